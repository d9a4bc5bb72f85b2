/**
 * Holds the game's on-screen text as static string fields and arrays, alongside a few shared
 * settings such as the sound flag, menu position and screen width. changeLanguage is the only
 * method. It stores the chosen code in language, then overwrites one fixed set of string fields
 * and array slots for German (0), French (2), Russian (3) or, for any other code, English. Before
 * the first call most texts are empty, helpTexts holds the placeholders "0" to "4", and only
 * creditsTexts and labels row 2 hold readable text, so changeLanguage has to run before translated
 * text is drawn. The fields are package-visible statics with no getters, so any read after a
 * switch sees the new language with no refresh step.
 */
class TEXT {

    /**
     * Jagged table of menu captions with rows of 5, 5, 4, 4, 1, 3, 4, 4 and 4 entries.
     * changeLanguage fills rows 0, 1, 3, 5, 6 and 7 in every branch. Rows 4 and 8 are never
     * written and stay empty. Row 2 is also never written: it lists each language in its own
     * script, and its index matches the codes changeLanguage acts on, with 0 German, 2 French and
     * 3 Russian, while 1 (English) reaches the final else branch.
     */
    static String[][] labels = {
        {"", "", "", "", ""},
        {"", "", "", "", ""},
        {"Deutsch", "English", "Français", "русский"},
        {"", "", "", ""},
        {""},
        {"", "", ""},
        {"", "", "", ""},
        {"", "", "", ""},
        {"", "", "", ""}
    };
    /**
     * The initial values match the text the English branch writes, so these two credit pages read
     * correctly even before changeLanguage runs. Every branch replaces both entries, and the line
     * breaks inside each entry split it into display lines.
     */
    static String[] creditsTexts = {"Kingdom Defense\ndeveloped by\nNorthwind Studio\n www.northwind-studio.example\n\ndistributed by\nPinecrest Media\n www.pinecrest-media.example",
        "\nAll rights reserved.\nHave fun with our games :)"};

    /**
     * -1 matches no branch code and marks that changeLanguage has not run yet. After a call it
     * holds the argument cast to a byte, so values outside -128 to 127 wrap around.
     */
    static byte language = -1;

    static boolean SOUND = true;

    static int menuX = 0, menuY = 0;

    /**
     * changeLanguage never writes this field, nor SOUND, menuX, menuY or shortA to shortD. A
     * language switch leaves them unchanged.
     */
    static int screenWidth = 208;

    /**
     * Only shortB has an explicit initializer, but Java starts shortA at 0 as a static short as
     * well, so both begin at zero. The same holds for shortC and shortD on the next line.
     */
    static short shortA, shortB = 0;
    static short shortC, shortD = 0;

    /**
     * Every one of these starts empty except highscoreText, whose lower-case default stands until
     * the first changeLanguage call; every branch assigns all of them. Several hold only part of a
     * phrase and are paired with another field: not with aviable, not_enough with gold or
     * crystals, cannot with buildHere.
     */
    static String current = "", missionFailed = "", missionSuccess = "", score = "", ground = "", air = "", wave = "", highscoreText="highscore", newHighscore = "", bonusGold = "", not = "", aviable = "", not_enough = "", gold = "", crystals = "", cannot = "", buildHere = "", upgrade = "", toWord = "", nothingToSell = "", soldFor = "", goldWord = "";

    /**
     * All three are message texts that may span several lines through embedded line breaks. In
     * every branch levelChanged ends with a line break, so any text placed after it starts on a
     * new line.
     */
    static String mapLocked = "", levelChanged = "", languageChanged = "";

    /**
     * begins and toArms are empty until a language is set. The Russian branch explicitly sets
     * begins to an empty string, so a value left over from an earlier language is not shown.
     */
    static String begins = "", toArms = "";
    //translateable texts help screen:

    static String[] helpTexts = {"0", "1", "2", "3", "4"};

    /**
     * Both tower arrays hold seven entries indexed the same way, so towerNames[i] and
     * towerDescriptions[i] describe the same tower; index 6 is the tower that combines all the
     * others. Every branch fills all seven slots of both arrays.
     */
    static String[] towerDescriptions = {"", "", "", "", "", "", ""};
    static String[] towerNames = {"", "", "", "", "", "", ""};

    /**
     * Four story passages, the same count as the four map names in labels row 1, slots 0 to 3.
     * Each branch writes all four.
     */
    static String[] storyTexts = {"", "", "", ""};
    
    static String crystalWord = "";

    /**
     * Sets every translatable field for one language code. The first test reads the parameter,
     * while the later tests read the field just cast from it; for 0 to 127 the two agree. For
     * example, 258 casts to byte 2 and takes the French branch. Any code other than 0, 2 or 3,
     * including 1 and -1, takes the English branch. Each branch assigns the same set of fields and
     * slots, so switching languages leaves no text from the previous one behind.
     */
    public static void changeLanguage(int nLanguage) {
        // The code is stored before branching, so language holds the new value even when the code
        // matches no branch and English text is loaded.
        language = (byte) nLanguage;
        // German branch. Its assignments run in a different order from the other branches, but the
        // set of fields written is the same.
        if (nLanguage == 0) {
            creditsTexts[0] = "Kingdom Defense\nEntwickelt von\nNorthwind Studio\n www.northwind-studio.example\n\nVertrieben von\nPinecrest Media\n www.pinecrest-media.example";
            // This second credits page adds line breaks of its own, so its line count differs from
            // the English and French versions.
            creditsTexts[1] = "\nAlle Rechte vorbehalten.\nViel Spaß mit unseren\nSpielen";
            bonusGold = "Bonusgold";
            crystalWord = "Kristalle";
            goldWord = "Gold";
            labels[0][0] = "Start";
            labels[0][1] = "Optionen";
            labels[0][2] = "Bestenliste";
            labels[0][3] = "Infos";
            labels[0][4] = "Ausgang";
            highscoreText="Highscore";
            // Row 1 holds the four map names in slots 0 to 3 and the back entry in slot 4.
            labels[1][0] = "Bauernhöfe";
            labels[1][1] = "Die Landstrasse";
            labels[1][2] = "Der Friedhof";
            labels[1][3] = "Finale Schlacht";
            labels[1][4] = "Zurück";
            // Row 3 has four slots, three entries and a back entry, and slot 3 is the back entry
            // in every language.
            labels[3][0] = "Einführung";
            labels[3][1] = "Die Türme";
            labels[3][2] = "Impressum";
            labels[3][3] = "Zurück";
            // Row 5 holds exactly three difficulty names, one per slot, from easiest to hardest.
            labels[5][0] = "Einfach";
            labels[5][1] = "Normal";
            labels[5][2] = "Heroisch";
            // Row 6 lists volume levels from low to loud, with off last at index 3, in the same
            // order in every language.
            labels[6][0] = "Leise";
            labels[6][1] = "Mittel";
            labels[6][2] = "Laut";
            labels[6][3] = "Aus";
            // Row 7 names the options in the same slot order in every branch: language, music,
            // difficulty, then back.
            labels[7][0] = "Sprache";
            labels[7][1] = "Musik";
            labels[7][2] = "Schwierigkeit";
            labels[7][3] = "zurück";
            current = "Aktuell";
            // score, ground and air end in a colon and space in every language, so a number can
            // follow them directly. wave has no trailing separator except in the Russian branch.
            score = "Punkte: ";
            ground = "Boden: ";
            air = "Luft: ";
            wave = "Welle";
            missionFailed = "Mission gescheitert!";
            missionSuccess = "Mission erfolgreich!";
            newHighscore = "Neuer Highscore";
            begins = "beginnt...";
            toArms = "Auf zu den Waffen!";
            // not and aviable form two halves of a single message. In German they read "Nicht
            // mehr" and "verfügbar!".
            not = "Nicht mehr";
            aviable = "verfügbar!";
            // not_enough is the opening shared by two messages and is completed by either gold or
            // crystals, as in "Du hast nicht" plus "genug Gold!".
            not_enough = "Du hast nicht";
            gold = "genug Gold!";
            crystals = "genug Kristalle!";
            // cannot and buildHere together form the message about building; the French and
            // Russian branches put the rule about building on trees into these halves.
            cannot = "Du kannst hier";
            buildHere = "nicht bauen";
            upgrade = "upgraden";
            toWord = "auf Level";
            nothingToSell = "Nichts zum";
            soldFor = "verkauft für";
            mapLocked = "Die Karte ist noch\nnicht freigeschaltet !";
            // Ends in a line break, as in every branch, so whatever follows lands on its own line.
            levelChanged = "Schwierigkeitsgrad\ngeändert auf\n";
            languageChanged = "Sprache geändert\nauf Deutsch";
            // The line breaks here wrap each description into short display lines, and the line
            // counts differ between languages.
            towerDescriptions[0] = "Der Pfeilturm greift\nBoden und Luft\nEinheiten an, verursacht\naber relativ wenig Schaden,\nbesonders bei fliegenden\nMonstern";
            towerDescriptions[1] = "Der Kanonenturm\nist ideal gegen Massen, an\nMonstern, da er mehrer\naufeinmal trifft!";
            towerDescriptions[2] = "Am besten geeignet\ngegen fliegende Biester\nist die Flugabwehr!";
            towerDescriptions[3] = "Der Elektroturm ignoriert\nRüstungen und macht\nenorm viel Schaden auf\neinzelne, fliegende oder\nlaufende Monster.";
            towerDescriptions[4] = "Der Mörser ist die\nmächtigere Variante des\nKanonenturms, da er\nweiter schießt und mehr\nSchaden verursacht.";
            towerDescriptions[5] = "Der Magierturm trifft\nmehrere fliegende und\nnicht fliegende Monster\nauf einmal und verringert\ndessen Rüstung.";
            towerDescriptions[6] = "Der Ultimaturm vereint\nalle anderen Türme in\neinem, kann aber nur\neinmal pro Karte gebaut\nwerden.";
            towerNames[0] = "Pfeilturm";
            towerNames[1] = "Kanonenturm";
            towerNames[2] = "Flugabwehr";
            towerNames[3] = "Elektroturm";
            towerNames[4] = "Mörser";
            towerNames[5] = "Magierturm";
            towerNames[6] = "Ultimaturm";
            // Help pages follow one another in order; this German text splits the word
            // "heran-nahende" across a line break within entry 0.
            helpTexts[0] = "Du kannst deine\nSpielfigur frei über das\nSpielfeld bewegen und\nüberall dort, wo ein Baum\nsteht einen Turm bauen.\nTürme können aufgewertet\nund, mit Verlust, verkauft\nwerden. Achte auf heran-\nnahende Monster, da du\nbei Berührung stirbst und\ndu einen Ritter weniger hast.";
            helpTexts[1] = "Wenn ein Monster das Dorf\nerreicht tötet es ebenfalls\neine bestimmte Anzahl an\nEinwohnern. Wenn du keine\nmehr hast, ist das Spiel\nverloren. Versuche taktisch\nvorzugehen, da die Monster\nunterschiedliche Stärken und\nSchwächen haben. ";
            helpTexts[2] = "Informiere dich über die\nEigenarten der Türme, um\nbesser darauf eingehen zu\nkönnen. Einige Türme\nbenötigen Kristalle, um\ngebaut werden zu können,\nwelche nur selten von\nbesonders schweren\nMonster hinterlassen\nwerden. Setze sie daher\nmit Bedacht ein.";
            helpTexts[3] = "Verwende seltene Kristalle,\num mächtige Türme zu\nbauen, wie z.B. den\nUltimaturm. Der beste\nWeg, um die Schilde zu\ndeaktivieren sind Türme\nmit einem hohen\nFeuerrate, wie z.B.\nSpeertürme. Auf dem \nBildschirm siehst du";
            helpTexts[4] = "jederzeit deine Vorräte an\nGold und Kristallen, sowie\ndie restlichen Leben.\nHinweis: Speertürme sind\nsehr vielseitig und günstig.\nIn den ersten Wellen sollten\nsie genug Schaden machen!";
            // Story passages, one per slot. As in the other branches they are written last, after
            // the tower and help texts.
            storyTexts[0] = "General! Ein Rudel Monster\nhat soeben unsere Grenze\nüberschritten!  Der König hat\neuch die Landesverteidigung\nin die Hände gelegt. Mögen\ndie Götter uns beistehen!";
            storyTexts[1] = "Oh nein! Nachdem wir die\nersten Angriffe erfolgreich\nabgewendet haben, schicken\nsie nun ihre fliegenden\nKampfverbände. Bereitet\neuch auf Luftangriffe vor!\nVergesst aber später nicht\ndie Verteidigung gegen\nBoden Einheiten.";
            storyTexts[2] = "Sir, unsere Scouts haben\nherausgefunden, dass unsere\nGegner auch Nekromanten\nhaben! Sie haben Massen\nan Zombies beschworen!\nSie sind bereits auf dem Weg\nhierher. Zu den Waffen!";
            storyTexts[3] = "General, seht! Dort bei den\nHügeln! Der Feind hat seine\ngesamte Armee für den\nfinalen Angriff gerüstet. Diese\nSchlacht wird bestimmt\nTage dauern! Ich versuche\nden Männern Mut zu machen.\nMöge eure Taktik uns\nzum Sieg führen!";
        } else if (language == 2) {
            // Reached only when language holds 2 after the cast and the argument was not 0. This
            // branch writes score, ground, air and wave at its end, not near the top.
            creditsTexts[0] = "Kingdom Defense\nDéveloppé par\nNorthwind Studio\n www.northwind-studio.example\n\nDistribué par\nPinecrest Media\n www.pinecrest-media.example";
            creditsTexts[1] = "\nTous droits réservés.\n";
            bonusGold = "D'or de bonus";
            crystalWord = "Cristaux";
            goldWord = "Or";
            highscoreText="Record";
            labels[0][0] = "Choisir une carte";
            labels[0][1] = "Options";
            labels[0][2] = "Meilleurs scores";
            labels[0][3] = "Infos";
            labels[0][4] = "Quitter";
            labels[1][0] = "Propriété";
            labels[1][1] = "Route de campagne";
            labels[1][2] = "Au cimetière";
            labels[1][3] = "Bataille finale";
            labels[1][4] = "Retour";
            labels[3][0] = "Introduction";
            labels[3][1] = "Les tours";
            labels[3][2] = "Credits";
            labels[3][3] = "Retour";
            labels[5][0] = "Facile";
            labels[5][1] = "Normale";
            labels[5][2] = "Difficile";
            labels[6][0] = "Faible";
            labels[6][1] = "Moyen";
            labels[6][2] = "Fort";
            labels[6][3] = "Off";
            labels[7][0] = "Langues";
            labels[7][1] = "Musique";
            labels[7][2] = "Niveau";
            labels[7][3] = "Retour";
            missionFailed = "Echec de la mission";
            missionSuccess = "Mission réussie!";
            newHighscore = "Nouveau record";
            current = "Actuellement";
            mapLocked = "Cette carte n'est\npas accessible";
            levelChanged = "Niveau modifié à\n";
            languageChanged = "Langue: Français";
            begins = "commence..";
            toArms = "Prenez vos armes!";
            not = "Non";
            aviable = "disponible";
            not_enough = "Vous n\'avez pas";
            gold = "suffisamment d\'or";
            // Unlike the other branches, crystals here contains its own line break, so it spans
            // two display lines.
            crystals = "suffisamment\nde cristaux";
            cannot = "Vous ne pouvez";
            // With cannot, this forms "Vous ne pouvez" plus "construire des tours que sur des
            // arbres", a full sentence across two lines.
            buildHere = "construire des tours\nque sur des arbres";
            upgrade = "Amélioration";
            toWord = "Niveau modifié à";
            nothingToSell = "Rien à vendre";
            soldFor = "Vendu pour";
            towerDescriptions[0] = "La tour-lancier attaque\nles unités au sol et dans les\nairs. Elle inflige cependant\ndes dégâts mineurs, surtout\ncontre les unités aériennes.";
            towerDescriptions[1] = "La tour-canon inflige des\ndégâts de zone contre les\nunités au sol uniquement!\nÀ n\'utiliser que contre des\nmonstres groupés.";
            towerDescriptions[2] = "Il s'agit de la meilleure\ntour contre les unités\naériennes.";
            towerDescriptions[3] = "La tour électrique annule\nl'effet des armures et inflige\nde lourds dégâts aux unités\nuniques, au sol ou bien\ndans les airs.";
            towerDescriptions[4] = "Le mortier est une version\naméliorée de la tour-canon,\navec des dommages plus\nimportants et une zone de\ndégâts plus vaste.";
            towerDescriptions[5] = "La tour magique frappe les\nunités au sol et dans les airs\navec un effet de zone. Elle\ndiminue également l\'effet\ndes armures.";
            towerDescriptions[6] = "La tour ultime combine les\neffets de toutes les autres\ntours. Vous ne pouvez\ncependant en construire\nqu\'une sur la carte.";
            towerNames[0] = "La tour-lancier";
            towerNames[1] = "La tour-canon";
            towerNames[2] = "La tour antiaérienne";
            towerNames[3] = "La tour électrique";
            towerNames[4] = "Mortier";
            towerNames[5] = "La tour magique";
            towerNames[6] = "La tour ultime";
            helpTexts[0] = "Mobilisez-votre armée et\ndéfendez votre patrie contre\ndes hordes d\'ennemis\nenragés. Construisez des\ntours-canon, des\ntours-lancier, des tours\nmagiques ou même la\nlégendaire tour ultime. Mais\nattention, seule votre tactique\ndécidera de votre destinée!";
            helpTexts[1] = "Servez-vous de votre héros\npour construire ou améliorer\ndes tours et faites surtout\nattention aux monstres ou\nvous perdrez une vie. Il sera\nparfois intéressant de mettre\nle jeu en pause pour améliorer\nvotre défense avant qu\'une\nnouvelle vague n\'attaque.\nLes ennemis morts au combat\nlâcheront de l\'or et des\ncristaux. N\'oubliez pas:";
            helpTexts[2] = "Vous ne pouvez construire\ndes tours que sur des arbres.\nLes monstres volants ne\npeuvent être touchés par les\ncanons ou les mortiers.\nConstruisez des tours\nantiaériennes pour les mettre\nà terre! Avant de commencer\nune partie, consultez le guide\nde la tour.";
            // Entry 3 ends in the middle of a sentence that entry 4 completes, so the two must
            // stay adjacent.
            helpTexts[3] = "Utilisez intelligemment les\ncristaux lâchés par les\nmonstres protégés par des\nboucliers. Vous en aurez\nbesoin pour construire les\ntours les plus puissantes,\ncomme la tour ultime. Le\nmeilleur moyen de\ndésactiver leurs\nprotections est d\'utiliser\ndes tours ayant une\ncadence de tir élevée,";
            helpTexts[4] = "comme la tour-lancier.\nDans le coin en haut à\ndroite de votre écran, vous\npouvez voir votre stock d\'or\net de cristaux ainsi que le\nnombre de vies restantes.\nAstuce: les tours-lancier sont\ntrès polyvalentes et peu\nchères. Elles seront très\nefficaces contre les premières\nvagues d\'ennemis de la\npremière carte.";
            storyTexts[0] = "Général! Une horde de\nmontres s\'attaque à nos\nfrontières! Le roi vous a\nconfié la charge de la\ndéfense du royaume. Nos\nsoldats sont prêts à\ncombattre et attendent\nvos ordres. Que les dieux\nsoient avec nous!";
            storyTexts[1] = "Après avoir anéanti les\npremières vagues de\nmonstres, ils nous envoient\ndes unités de combat a\u00e9rien!\nPréparez-vous mais n\'oubliez\npas également de construire\ndes unités de défense au sol\npour plus tard.";
            storyTexts[2] = "C\'est incroyable général!\nNos éclaireurs nous ont averti\nde la présence d\'un\nnécromancien dans l\'armée\nennemie. Ils ont déjà levé une\narmée complète de morts-\nvivants. Préparez le terrain\npour l\'attaque à venir!";
            storyTexts[3] = "Regardez! Notre ennemi\narrive avec une armée\ngigantesque et nos\néclaireurs n\'ont pas pu\nnous avertir. Cette bataille\nrisque de durer des jours.\nJe vais essayer de motiver\net soutenir nos soldats.\nJ\'espère que vous choisirez\nla bonne stratégie et qu\'elle\nconduira nos hommes\nà la victoire.";
            score = "Points: ";
            ground = "Sol: ";
            air = "Air: ";
            wave = "Vague";
        } else if (language == 3) {
            // Reached when language holds 3. The credits are split differently here: entry 0 ends
            // with two blank lines and entry 1 carries the distributor, with no rights notice.
            creditsTexts[0] = "Защита королевства\nразработанный\nNorthwind Studio\n www.northwind-studio.example\n\n";
            creditsTexts[1] = "распространяемых\nPinecrest Media\n www.pinecrest-media.example";
            highscoreText="Топ";
            bonusGold = "бонус золота";
            crystalWord = "кристаллов";
            goldWord = "золота";
            labels[0][0] = "Начать";
            labels[0][1] = "Опции";
            labels[0][2] = "Топ";
            labels[0][3] = "Инфо";
            labels[0][4] = "Выйти из игры";
            labels[1][0] = "Фермы";
            labels[1][1] = "Дорога";
            labels[1][2] = "Кладбище";
            labels[1][3] = "Финальная битва";
            labels[1][4] = "Назад";
            labels[3][0] = "Вступление";
            labels[3][1] = "Башни";
            labels[3][2] = "Выходные данные";
            labels[3][3] = "Назад";
            labels[5][0] = "Простой";
            labels[5][1] = "Средний";
            labels[5][2] = "Героический";
            labels[6][0] = "Тихо";
            labels[6][1] = "Средне";
            labels[6][2] = "Громко";
            labels[6][3] = "Выключить";
            labels[7][0] = "Язык";
            labels[7][1] = "Музыка";
            labels[7][2] = "Уровень сложности";
            labels[7][3] = "Назад";
            current = "Ныне";
            score = "Баллы: ";
            ground = "Земля: ";
            air = "Воздух: ";
            // The only wave value with a trailing space.
            wave = "волна ";
            missionFailed = "Миссия провалена!";
            missionSuccess = "Миссия удалась!";
            newHighscore = "Новый рекорд";
            // Set to empty on purpose rather than skipped, so the previous language's text is
            // cleared.
            begins = "";
            toArms = "Бери оружие";
            not = "Больше не";
            aviable = "доступен!";
            not_enough = "Не хватает";
            gold = "золота!";
            crystals = "кристаллов!";
            cannot = "Башни строятся";
            buildHere = "только на деревьях";
            upgrade = "Повысить уровень";
            toWord = "Уровень заменен на";
            nothingToSell = "Нечего продать";
            soldFor = "Продано";
            mapLocked = "Карта еще не доступна!";
            levelChanged = "Изменить уровень\nсложности на\n";
            languageChanged = "Язык: русский";
            towerDescriptions[0] = "Башня стрел ведет\nнападение как в воздухе\nтак и на земле. Уровень\nповреждений низкий.\nОсобенно, в воздушном\nбое.";
            towerDescriptions[1] = "Башня пушек идеально\nподойдет для массового\nпоражения. Используй\nее сразу против\nнескольких противников.";
            towerDescriptions[2] = "В бою с летающими\nпротивниками,\nБашняанти-воздух -\nлучший выбор";
            towerDescriptions[3] = "Электро-Башня разит\nне взирая на защиту\nврага. Используй ее\nдля уничтожения\nотдельных воинов.";
            towerDescriptions[4] = "Башня Миномет это\nследующая ступень\nБашни пушек. Удары\nэтой башни мощнее\nи дальше.";
            towerDescriptions[5] = "Башня мага атакует\nнесколько летящих\nи наземных воинов\nодновременно,\nснижая при этом\nуровень их защиты.";
            towerDescriptions[6] = "Башня башень\nвключает в себя все\nкачества других\nбашень. Доступна\nлишь одна башня\nна всю карту.";
            towerNames[0] = "Башня стрел";
            towerNames[1] = "Башня пушек";
            towerNames[2] = "Башня анти-воздух";
            towerNames[3] = "Электро-Башня";
            towerNames[4] = "Башня Миномет";
            towerNames[5] = "Башня мага";
            towerNames[6] = "Башня башень";
            helpTexts[0] = "Расставляй свою армию\nв рамках боевой карты и\nзащищай свои владенья.\nНа деревьях ты можешь\nвоздвигать башни разных\nвидов. Бережись монстров,\nбереги свои войска, бери\nсудьбу в свои руки.";
            helpTexts[1] = "Используй своего героя\nдля возведения башень. \nИзбегай монстров, если\nтебя дорога жизнь. Иногда\nимеет смысл приостоновить\nигру для повышения уровня\nзащиты и только потом\nдопустить атаку врага.\nУбив врага ты сможешь\nсобрать золото и\n";
            helpTexts[2] = "кристаллы. Башни ты\nможешь строить только\nна деревьях.\nЛетающие монстры не\nмогут быть убиты Башней\nпушек или минометов.\nВыстраивай Башни анти-\nвоздух, что бы сбить врага\nна землю. Изучи\nвозможные варианты\nбашен перед игрой.";
            helpTexts[3] = "Используй кристаллы с\nумом. Они пригодятся тебе,\nчто бы отстроить мощные\nбашни.  В верхнем правом\nуглу ты видешь сколько\nзолота и кристаллов у тебя\nосталось. Лучший способ\nобезоружить врага это,\nнапример, Башни стрел.";
            helpTexts[4] = "Совет: Этот тип башен\nспособен на многое и\nдешев. Используй их в\nпервичных схватках.";
            storyTexts[0] = "Мой генерал! Вражеский\nотряд вошел в наши\nвладения. Наши воины\nготовы к бою и ждут\nваших указаний.";
            storyTexts[1] = "Мой генерал, у нас\nвозникли сложности. Мы\nудачно отразили первые\nатаки, но враг готовит\nнаступление воздушного\nдесанта. Будьте готовы к\nбою, но не забудьте\nконтролировать\nназемные войска.";
            storyTexts[2] = "Сэр, наши разведчики\nпринесли новость о наличие\nзомби в рядах врага. Армия\nпротивника приближается.\nВелите нашим войскам\nготовиться к атаке.";
            storyTexts[3] = "Мой генерал, смотрите!\nВраг собрал все свои\nсилы для финальной атаки.\nЭта битва может длиться\nнесколько дней.\nВера и мощь наших отрядов\nвелика, но все решит\nправильно выбранная\nтактика борьбы.\nНадеюсь победа\nбудет на нашей стороне!";
        } else {
            // Fallback for code 1 and for any code that matched no branch. Its credit texts equal
            // the initial values, so a call with 1 restores them exactly.
            creditsTexts[0] = "Kingdom Defense\ndeveloped by\nNorthwind Studio\n www.northwind-studio.example\n\ndistributed by\nPinecrest Media\n www.pinecrest-media.example";
            creditsTexts[1] = "\nAll rights reserved.\nHave fun with our games :)";
            bonusGold = "Bonusgold";
            crystalWord = "Crystals";
            goldWord = "Gold";
            highscoreText="Highscore";
            labels[0][0] = "Choose Map";
            labels[0][1] = "Options";
            labels[0][2] = "Highscores";
            labels[0][3] = "Info";
            labels[0][4] = "Quit Game";
            // Only the English map names are wrapped in single quotes, and the quotes are part of
            // the displayed text.
            labels[1][0] = "'Homesteads'";
            labels[1][1] = "'Country Road'";
            labels[1][2] = "'The Cemetery'";
            labels[1][3] = "'The Final Battle'";
            labels[1][4] = "Back";
            labels[3][0] = "Introduction";
            labels[3][1] = "The Towers";
            labels[3][2] = "Credits";
            labels[3][3] = "Back";
            labels[5][0] = "Easy";
            labels[5][1] = "Normal";
            labels[5][2] = "Heroic";
            // The English volume labels repeat the word "Sound" in each entry, keeping the same
            // low, medium, loud, off order as the other branches.
            labels[6][0] = "Sound Low";
            labels[6][1] = "Sound Medium";
            labels[6][2] = "Sound Loud";
            labels[6][3] = "Sound Off";
            labels[7][0] = "Language";
            labels[7][1] = "Music";
            labels[7][2] = "Difficulty";
            labels[7][3] = "Back";
            current = "Current";
            missionFailed = "Mission failed!";
            missionSuccess = "Mission successful!";
            newHighscore = "New highscore!";
            mapLocked = "This map is locked!";
            levelChanged = "level changed\nto\n";
            languageChanged = "language changed\nto english";
            begins = "begins...";
            toArms = "to the arms";
            not = "not";
            aviable = "aviable";
            not_enough = "not enough";
            gold = "gold!";
            crystals = "crystals";
            cannot = "you cannot";
            buildHere = "build here";
            upgrade = "upgrade";
            toWord = "to level";
            nothingToSell = "nothing to";
            soldFor = "sold for";
            towerDescriptions[0] = "The spear tower\nattacks ground and\nair units, but only\ninflicts minor damage\nespecially against\nair units.";
            towerDescriptions[1] = "The cannon towe\ninflicts splash damage\nagainst all ground units!\nUse it against multiple\nmonsters!";
            towerDescriptions[2] = "This is the best tower\nagainst air.";
            towerDescriptions[3] = "The electro tower\nignores armor and deals\nhigh damage against\nsingle air or ground\ntargets.";
            towerDescriptions[4] = "The mortar is the\nimproved version of the\ncannon tower with higher\ndamage and a larger range.";
            towerDescriptions[5] = "The magic tower hits\nflying and ground units\nwith splash damage while\nalso decreasing their armor.";
            towerDescriptions[6] = "The ultimate tower\ncombines all other towers\nin one, but can only be\nbuilt once per map.";
            towerNames[0] = "speer tower";
            towerNames[1] = "cannon tower";
            towerNames[2] = "antiair tower";
            towerNames[3] = "electro tower";
            towerNames[4] = "mortar";
            towerNames[5] = "magetower";
            towerNames[6] = "ultimate weapon";
            helpTexts[0] = "Call to arms and\ndefend your homeland\nagainst the raging\nhordes. Build cannon\ntowers, spear towers,\nmagic towers or even the\nlegendary ultimate tower.\nBut be careful, your tactic\nwill decide your fate!";
            helpTexts[1] = "Use your hero to build or\nupgrade towers but try to\nevade the monster or you\nwill lose a life. Sometimes\nit might even be wise to\npause the game and\nupgrade your defense\nbefore the next wave\nattacks. Killed creeps will\ndrop gold and crystals.";
            // Entry 2 ends mid-sentence with "Use the rare crystals that", and entry 3 continues
            // it, so these pages must stay in order.
            helpTexts[2] = "Keep in mind: You can only \nbuild a tower on a tree.\nFlying monster cannot be\nhit by cannon towers or\nmortars. Build special\nanti-air towers to beat\nthem down. Before you\nstart the game take a\nlook at the tower guide.\nUse the rare crystals that\n";
            helpTexts[3] = "are dropped by shielded\nmonsters wisely. You'll\nneed them to build\nmighty towers, like the\nultimate tower. The best\nway to deactivate the\nshields are towers with\na high firing rate, like\nspear towers. In the\ncorner of the screen";
            helpTexts[4] = "you can see how much\ngold and crystals are\nleft and your remaining\nlives. Hint: Spear Towers\nare super versatile and\ncheap. Use them in the\nfirst waves on the\nfirst map.";
            storyTexts[0] = "A horde of monster is\nattacking our frontier!\nThe king gave the order\nthat you are responsible\nfor our country defense.\nOur soldiers are ready to\nfight and are awaiting\nyour orders. May the\ngods be with us!";
            storyTexts[1] = "General! After killing\nthe first waves of\nmonsters, they are about\nto send flying combat\nunits! Be prepared, but\ndon´t forget to also\nbuild ground defenses\nlater!";
            storyTexts[2] = "That´s unbelievable!\nOur scouts told me\nthat our enemy has\neven necromancer in\ntheir army. They already\nsummoned a whole\narmy of undead.\nPrepare the area for\nthe coming attack!";
            storyTexts[3] = "That's our end general!\nOur enemy has a\ntremendous army. Our\nscouts failed to inform\nus about this. This\nbattle may take many\ndays. I will try to\nbolster our soldiers.\nI hope you will choose\nthe right strategy to\nlead our way to victory.";
            // As in the French branch, score, ground, air and wave come last here, after the story
            // texts.
            score = "score: ";
            ground = "ground: ";
            air = "air: ";
            wave = "wave";
        }
    }
}
