/*
 * Plays the menus on the real MIDlet inside MicroEmulator through Emulator's helpers. Each test
 * starts a fresh game and walks the intro or the menus with key 5 for fire and key 8 for down. It
 * then reads board fields the way Emulator does: messageTimer as the screen number and spareC as
 * the open menu. The tests cover the intro, languages, sound, difficulty, map choice, high scores,
 * the info pages and saving on quit.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;

/** The jobs of the menus, played on the real MIDlet in MicroEmulator. */
public class MenuTest {

    private static board game() {
        return Emulator.game;
    }

    @Test
    public void introRunsToTheLanguageMenuAndFireSkipsAStep() throws Exception {
        Emulator.start(false);
        Emulator.frames(5);
        // Intro steps are negative numbers, starting at -6, and fire moves on to the next step.
        assertEquals(-6, game().messageTimer);
        Emulator.key('5');
        Emulator.frames(2);
        assertNotEquals(-6, game().messageTimer);
        Emulator.skipIntro();
        // After the intro the language menu is open, and it is menu 2.
        assertEquals(2, game().spareC);
        // By this point the first sprite sheet has been cut into frames of 16 by 24.
        assertEquals(16, game().sprites[0].frameWidth);
        assertEquals(24, game().sprites[0].frameHeight);
    }

    @Test
    public void eachLanguageChangesTheTextsAndSaysSo() throws Exception {
        Emulator.start(false);
        Emulator.skipIntro();
        // These are the expected labels[0][0] values for each language index.
        String[] start = { "Start", "Choose Map", "Choisir une carte", "Начать" };
        for (int language = 0; language < 4; language++) {
            // From the second round on, the language menu is reached through options, because the
            // first choice leads on to the main menu.
            if (language > 0) {
                Emulator.choose(1); // options
                Emulator.choose(0); // language
            }
            Emulator.choose(language);
            // Screen 600 is the notice, and its text ends with the chosen language's name from
            // labels[2].
            assertEquals(600, game().messageTimer);
            assertEquals(language, TEXT.language);
            assertEquals(start[language], TEXT.labels[0][0]);
            assertTrue(game().messageText, game().messageText.toLowerCase().endsWith(TEXT.labels[2][language].toLowerCase()));
            Emulator.key('5');
            // Sound and difficulty are asked only after the first language choice, as on a new
            // device.
            if (language == 0) {
                Emulator.choose(0); // sound, asked once
                Emulator.choose(0); // difficulty, asked once
                Emulator.key('5');
            }
            assertEquals(0, game().spareC);
        }
    }

    @Test
    public void aSoundLevelStartsTheThemeAtItsVolumeAndOffStopsIt() throws Exception {
        Emulator.toMainMenu();
        assertEquals(30, game().volume);
        assertEquals(Player.STARTED, game().themePlayer.getState());
        // Options, then sound, then the level: the first choice gave volume 30 and row 2 gives 90.
        Emulator.choose(1);
        Emulator.choose(1);
        Emulator.choose(2);
        assertEquals(90, game().volume);
        assertEquals(Player.STARTED, game().themePlayer.getState());
        Emulator.choose(1);
        Emulator.choose(1);
        // Row 3 turns sound off: themeCommand drops to 0 and the theme player leaves the started
        // state.
        Emulator.choose(3);
        assertEquals(0, game().themeCommand);
        assertNotEquals(Player.STARTED, game().themePlayer.getState());
    }

    @Test
    public void choosingADifficultySetsItAndSaysSo() throws Exception {
        Emulator.toMainMenu();
        // Options, then difficulty, then row 2; the notice joins levelChanged with the name of the
        // level.
        Emulator.choose(1);
        Emulator.choose(2);
        Emulator.choose(2);
        assertEquals(2, game().difficulty);
        assertEquals(TEXT.levelChanged + "Heroic", game().messageText);
        Emulator.key('5');
        assertEquals(0, game().spareC);
    }

    @Test
    public void theFirstMapStartsAndALockedOneSaysSo() throws Exception {
        Emulator.toMainMenu();
        Emulator.choose(0);
        // Map 1 is locked on a new start, so screen 600 shows the locked notice and fire returns
        // to the map menu, menu 1.
        Emulator.choose(1);
        assertEquals(600, game().messageTimer);
        assertEquals(TEXT.mapLocked, game().messageText);
        Emulator.key('5');
        assertEquals(1, game().spareC);
        Emulator.choose(0);
        // Map 0 opens the story on screen 500. Fire then starts play on screen 5 with 140 gold and
        // the cursor at 2,0, next to a tree at 3,0.
        assertEquals(500, game().messageTimer);
        Emulator.key('5');
        assertEquals(5, game().messageTimer);
        assertEquals(140, game().gold);
        assertEquals(2, game().cursorX);
        assertEquals(0, game().cursorY);
        assertTrue(game().isTreeAt(3, 0));
    }

    @Test
    public void theHighscoreScreenReturnsToTheMenu() throws Exception {
        Emulator.toMainMenu();
        Emulator.choose(2);
        // Screen 400 shows the high scores, and fire returns to screen 1, the main menu, with
        // spareB at 3.
        assertEquals(400, game().messageTimer);
        Emulator.key('5');
        assertEquals(1, game().messageTimer);
        assertEquals(0, game().spareC);
        assertEquals(3, game().spareB);
    }

    @Test
    public void theInfoPagesTowerGuideAndCreditsEachLeadBackToTheMenu() throws Exception {
        Emulator.toMainMenu();
        Emulator.choose(3);
        // These are the page screens of each series in order: 200 to 204, 300 to 306 and 350 to
        // 351. Fire steps through the pages, and after the last one the game is back on menu 3.
        int[][] pages = { { 200, 204 }, { 300, 306 }, { 350, 351 } };
        for (int series = 0; series < 3; series++) {
            Emulator.choose(series);
            for (int page = pages[series][0]; page <= pages[series][1]; page++) {
                assertEquals(page, game().messageTimer);
                Emulator.key('5');
            }
            assertEquals(1, game().messageTimer);
            assertEquals(3, game().spareC);
        }
        // Row 3 of that menu leads back to the main menu.
        Emulator.choose(3);
        assertEquals(0, game().spareC);
    }

    @Test
    public void quittingSavesWhatTheNextStartLoads() throws Exception {
        Emulator.toMainMenu();
        Emulator.choose(1);
        Emulator.choose(0);
        Emulator.choose(2); // French
        Emulator.key('5');
        Emulator.choose(1);
        Emulator.choose(1);
        Emulator.choose(1); // medium
        Emulator.choose(1);
        Emulator.choose(2);
        Emulator.choose(1); // normal
        Emulator.key('5');
        // The unlock and the score are set directly so the reloaded save can be checked against
        // them.
        game().unlocked[1][2] = true;
        game().highScores[1][0] = 123;
        Emulator.choose(4); // quit
        // start(true) keeps the saved record, so the language, volume 60, difficulty 1, the unlock
        // and the score must come back.
        Emulator.start(true);
        Emulator.skipIntro();
        assertEquals(2, TEXT.language);
        assertEquals("Choisir une carte", TEXT.labels[0][0]);
        assertEquals(60, game().volume);
        assertEquals(1, game().difficulty);
        assertTrue(game().unlocked[1][2]);
        assertEquals(123, game().highScores[1][0]);
        // With a saved language the intro ends on menu 6 instead of the language menu 2.
        assertEquals(6, game().spareC);
    }
}
