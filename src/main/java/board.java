/*
 * Keeps the whole state of a tower-defence board: the field grid, monster and tower tables, gold,
 * crystals, life, score, wave counter, cursor, visible clip window and theme music. Each field's
 * slots[0] holds a path code that steers monsters, and slots[1] holds what stands there: 0 to 9
 * counts as a tree, 100 to 199 a tower, 200 to 299 a monster, with the table index found by
 * subtracting 100 or 200. startMonsterWave picks a wave list, putWave and putMonster queue
 * monsters, chkMonster places them on the start field, checkMonsterMoving walks them along the
 * path codes, chkAttack and shootMonster hurt them, and chkMonsterLP drops loot that moveCursor
 * collects into gold and crystals. The per-frame methods count their timers down by one per call,
 * so their pace depends entirely on how often they are called.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

class board {

    /**
     * Indexed [difficulty][level], three difficulties by four levels; checkHS writes the score
     * into the entry for the current pair.
     */
    int[][] highScores = { { 0, 0, 0, 0 }, { 0, 0, 0, 0 }, { 0, 0, 0, 0 } };
    /**
     * Same shape as highScores; only the first level of each difficulty starts open, and winLevel
     * opens the next level of the current difficulty.
     */
    boolean[][] unlocked = { { true, false, false, false }, { true, false, false, false }, { true, false, false, false } };

    /**
     * Set to 600 by startMenuNachricht and to 101 by winLevel; this class never counts it down.
     */
    int messageTimer = -6;
    /**
     * moveCursor sets scrollX and scrollY to one tile's pixel size, pointing opposite to the move,
     * e.g. a move right gives scrollX = -tileWidth and scrollY = 0. The byte cast means tile sizes
     * above 127 would wrap.
     */
    byte scrollX;
    byte scrollY = 0;

    /**
     * Only horizontal cursor moves change this flag: true after moving right, false after moving
     * left.
     */
    boolean facingRight = true;
    /**
     * Set together with the cursor by setRestartPos; checkMonsterMoving places the life-loss popup
     * at this field.
     */
    byte restartX;
    byte restartY = 0;

    boolean spareU = false;
    boolean spareV = false;

    /**
     * While true, checkHS records no high score.
     */
    boolean cheated = false;
    int score = 0;

    /**
     * Starts at 100 and initBoard restores it to 100; checkMonsterMoving subtracts 5, 10 or 40 for
     * each monster that walks off the board.
     */
    int life = 100;
    /**
     * Life at the start of the previous wave; startMonsterWave pays its bonus only if life has not
     * fallen below this value since, except on level 0.
     */
    private int lastLife = life;
    /**
     * gold is the spendable amount and totalGold the running total; addGold and removeGold always
     * change both together, with score.
     */
    int gold = 0;
    int totalGold = 0;
    short crystals = 0;
    short totalCrystals = 0;
    int halfTileWidth = 0;
    /**
     * Index into the current level's wave table, advanced by one each time startMonsterWave
     * launches a wave; initBoard sets it to 0 and resetStats to -1.
     */
    int wave = 0;

    /**
     * Countdown in calls before the next wave may start; it is loaded with 20 + wave * 3 and only
     * counts down while the board is clear.
     */
    private short waveDelay = 0;
    /**
     * Number of entries in the wave table of the current level, refreshed each time a wave is
     * launched.
     */
    int waveCount = 0;
    /**
     * Current choice in the tower menu; putTower stores 100 + selectedTower in the field, and
     * autoMenuChoice switches between the tower range 0 to 6 and the value 7.
     */
    int selectedTower = 0;
    int cursorX;
    int cursorY = 1;
    /**
     * Tower choice remembered by autoMenuChoice while the menu shows 7, restored when the cursor
     * reaches a tree field.
     */
    private byte savedMenuChoice = 0;

    /**
     * Set to 15 on every cursor move; this class never counts it down.
     */
    short moveTimer = 0;

    String messageText = "";
    short messageType = 0;
    /**
     * Loops over monsters run from 0 to monsterCount - 2, so with 16 they visit indexes 0 to 14.
     */
    private int monsterCount = 16;
    int tileWidth = 0;
    int tileHeight = 0;
    int spriteHeight = 0;
    /**
     * Pixels a sprite rises above its field: spriteHeight - tileHeight, e.g. 24 - 16 = 8.
     */
    int spriteLift = 0;
    /**
     * rows and columns are stored as bytes, so board sizes above 127 would wrap; grid is fixed at
     * 10 by 10, so neither may exceed 10.
     */
    byte rows;
    /**
     * Size in fields of the visible window, set by setBoardClip and used by resetBoardClip and
     * chkBoardClip to restore or pin the window.
     */
    private byte clipColumn;
    private byte clipRow;
    byte columns;

    /**
     * The visible window spans clipOffsetX up to clipEndX (exclusive), and likewise for Y;
     * chkBoardClip always moves offset and end together so their difference stays clipColumn or
     * clipRow.
     */
    byte clipOffsetX;
    byte clipOffsetY;
    byte clipEndX;
    byte clipEndY = 0;
    /**
     * level selects the wave table (0, 1, 2, anything else uses the last one); difficulty indexes
     * highScores and unlocked and is also added to score for each kill, and stays -1 until set
     * elsewhere.
     */
    byte level = 0;
    byte difficulty = -1;
    int spawnTypeLimit = 10;
    /**
     * Size of the whole board in pixels, columns times tileWidth and rows times tileHeight.
     */
    short pixelWidth;
    short pixelHeight = 0;
    /**
     * Size of the visible window in pixels; setBoardClip recomputes it once tile sizes are known.
     */
    short clipPixelX;
    short clipPixelY = 0;
    int spareB = 0;
    int spareC = 0;

    /**
     * Indexed [column][row]; the constructor creates only columns by rows fields, the rest stay
     * null.
     */
    field[][] grid = new field[10][10];
    /**
     * The constructor creates entries 0 to 14; loops using monsterCount - 1 keep to the created
     * entries when monsterCount is 16.
     */
    monster[] monsters = new monster[16];
    /**
     * Nine towers are created and seven of them configured; a field's tower code minus 100 indexes
     * this array.
     */
    tower[] towers = new tower[10];
    /**
     * Slot 0 shows gold pickups, slot 1 crystal pickups and slot 2 life losses.
     */
    combatMessage[] combatMessages = new combatMessage[3];
    message[] messages = new message[1];
    spriteObject[] sprites = new spriteObject[10];

    /**
     * playTheme starts the theme only when this is 1.
     */
    byte themeCommand = -1;
    Player themePlayer;
    /**
     * Player last started by playWav; it is stopped before another one starts, so at most one
     * sound plays through playWav at a time.
     */
    private Player currentPlayer;
    /**
     * Last level passed to VolumeControl.setLevel, which takes 0 to 100.
     */
    int volume = 0;

    private boolean soundEnabled = true;
    private boolean spareAl = false;

    /**
     * Field and heading where new monsters enter; putMonster copies them on reset and chkMonster
     * waits for this field to be free. Directions are 0 up, 1 right, 2 down, 3 left.
     */
    private short startX = 0;
    private short startY = 1;
    private int startDirection = 1;


    /**
     * The constructor stores sizes, loads the theme, configures the tower table, creates the
     * message, monster and field objects, and gives each monster a default type at the start
     * field. Field initializers have already run, so startX and startY are still 0 and 1 here.
     */
    public board( int columns, int rows, int tileWidth, int tileHeight, int spriteHeight, int monsterCount ) {
        this.columns = (byte)columns;
        this.rows = (byte)rows;
        clipEndX = this.columns;
        clipEndY = this.rows;
        clipColumn = this.columns;
        clipRow = this.rows;
        // the tile size is not assigned yet, so these stay 0 until setBoardClip
        clipPixelX = (short)( clipColumn * this.tileWidth );
        clipPixelY = (short)( clipRow * this.tileHeight );
        // Tile sizes must be stored before the tower setup below, which reads this.tileWidth.
        this.tileWidth = tileWidth;
        halfTileWidth = tileWidth / 2;
        this.tileHeight = tileHeight;
        this.spriteHeight = spriteHeight;
        // With spriteHeight 24 and tileHeight 16 the lift is 8 pixels.
        spriteLift = spriteHeight - tileHeight;
        pixelWidth = (short)( columns * tileWidth );
        pixelHeight = (short)( rows * tileHeight );
        this.monsterCount = monsterCount;
        initSound();
        // Creates towers 0 to 8, but only 0 to 6 receive settings below.
        for( int i = 0; i < 9; i++ )
            towers[i] = new tower();
        // The second argument grows with tile width: at tileWidth 16 it is (16 + 2) << 1 = 36 for
        // tower 0 and 16 * 10 = 160 for tower 6.
        towers[0].initTower( 0, ( this.tileWidth + 2 ) << 1, 2, 0, 80, 14, 8, 0, false, false, 0 );
        towers[1].initTower( 1, this.tileWidth * 3, 1, 0, 140, 24, 0, 1, true, false, 0 );
        towers[2].initTower( 2, ( this.tileWidth - 2 ) << 1, 2, 0, 100, 0, 20, 2, false, false, 0 );
        towers[3].initTower( 3, ( this.tileWidth + 2 ) << 2, 1, 3, 180, 44, 44, 3, false, true, 0 );
        towers[4].initTower( 4, ( this.tileWidth + 2 ) << 3, 3, 5, 240, 44, 0, 5, true, false, 0 );
        towers[5].initTower( 5, ( this.tileWidth - 1 ) << 2, 1, 8, 260, 24, 24, 4, true, false, 2 );
        towers[6].initTower( 6, this.tileWidth * 10, 4, 10, 450, 26, 26, 7, true, true, 1 );
        // Tower 6 is marked available here and again in resetStats.
        towers[6].available = 1;
        messages[0] = new message();
        combatMessages[0] = new combatMessage();
        combatMessages[1] = new combatMessage();
        combatMessages[2] = new combatMessage();
        // The slot with index monsters.length - 1 is not created, matching the loops that stop at
        // monsterCount - 2.
        for( int i = 0; i < monsters.length - 1; i++ ) {
            monsters[i] = new monster();
            monsters[i].initMonster( "", 0, 7, 1, this.tileWidth, 100, 0, startX, startY );
        }
        // Only the fields inside columns by rows are created; larger boards than 10 by 10 would
        // overflow the grid.
        for( int i = 0; i < this.columns; i++ )
            for( int j = 0; j < this.rows; j++ )
                grid[i][j] = new field();
    }

    /**
     * When sound is disabled, themePlayer stays null and playTheme then returns at once through
     * playWav's null check.
     */
    public void initSound() {
        if( soundEnabled ) {
            themePlayer = loadMid("/theme.mid");
        }
    }
    /**
     * Plays the theme at the stored volume, so a later call keeps whatever level playWav last set.
     */
    public void playTheme() {
        if( themeCommand == 1 ) {
            playWav(themePlayer, volume );
        }
    }
    /**
     * Builds a MIDI player from a class-path resource, realizes and prefetches it so that start is
     * quick, and sets a loop count of -1, which in the Mobile Media API means endless looping. Any
     * exception is printed and turns into a null result.
     */
    protected Player loadMid(String name) {
        Player player;
    
          try {
            InputStream input = getClass().getResourceAsStream(name);
            player = Manager.createPlayer(input, "audio/midi");
            player.realize();
            player.setLoopCount(-1);
            player.prefetch();
          }
          catch(Exception e) {
            player = null;
            System.out.print("wavName "+name+" nicht gefunden");
          }
        return player;
    }
    /**
     * Same steps as loadMid for a WAV resource, but the sound plays once; a failure again yields
     * null.
     */
    protected Player loadWav(String name) {
        Player player;
    
        try {
            InputStream input = getClass().getResourceAsStream(name);
            player = Manager.createPlayer(input, "audio/x-wav");
            player.realize();
            player.setLoopCount(1);
            player.prefetch();
        }
        catch(Exception e) {
            player = null;
            System.out.print("wavName "+name+" nicht gefunden");
        }
    
        return player;
    }
    /**
     * A null player is ignored and any exception from stop is swallowed, so callers never need to
     * check.
     */
    protected void stopWav(Player wav)
    {
        if (wav == null) return;
        try
        {
        wav.stop();
        }
        catch(Exception e)
        { }
    }
    /**
     * Stops the previous player, starts the new one, then applies the volume. If any step throws,
     * an error is printed and volume and currentPlayer keep their old values even if the new
     * player already started.
     */
    protected final void playWav(Player wav, int volume)
    {
    if (wav == null)return;
    try
    {
      if (this.currentPlayer != null)
        stopWav(this.currentPlayer);
      wav.start();
      // The control is looked up after start; if the player has no VolumeControl the cast result
      // is null and setLevel throws into the catch below.
      VolumeControl vc = (VolumeControl)wav.getControl("VolumeControl");
      vc.setLevel(volume);
      this.volume = volume;
      this.currentPlayer = wav;
    }
    catch (Exception e) {
      System.out.println("FEHLER");
    }
    }

    /**
     * Sets the window size in fields and moves the window to the top-left corner; pixel sizes are
     * recomputed from the tile sizes stored by the constructor.
     */
    public void setBoardClip( int clipColumns, int clipRows ) {
        clipColumn = (byte)clipColumns;
        clipRow = (byte)clipRows;
        clipOffsetX = 0;
        clipOffsetY = 0;
        clipEndX = clipColumn;
        clipEndY = clipRow;
        clipPixelX = (short)( clipColumn * tileWidth );
        clipPixelY = (short)( clipRow * tileHeight );
    }

    /**
     * Moves the window back to the top-left corner without changing its size.
     */
    public void resetBoardClip() {
        clipOffsetX = 0;
        clipOffsetY = 0;
        clipEndX = clipColumn;
        clipEndY = clipRow;
    }

    /**
     * Called after the cursor has moved, with the same direction code. A cursor that wrapped to
     * the far edge pins the window to that edge; otherwise the window scrolls one field when the
     * cursor is more than three fields from the leading edge. Example with rows 10 and clipRow 6:
     * moving down onto row 4 gives offset 1 and end 7; wrapping up to row 9 gives offset 4 and end
     * 10.
     */
    public void chkBoardClip( int direction ) {
        switch( direction ) {
            case 0:
                // cursorY equals rows - 1 after an upward move only when it wrapped from row 0.
                if( cursorY == rows - 1 ) {
                    clipOffsetY = (byte)( rows - clipRow );
                    clipEndY = rows;
                } else if( clipOffsetY > 0 && cursorY < rows - 4 ) {
                    --clipOffsetY;
                    --clipEndY;
                }
                break;
            case 1:
                // cursorX is 0 after a move right only when it wrapped from the last column.
                if( cursorX == 0 ) {
                    clipOffsetX = 0;
                    clipEndX = clipColumn;
                } else if( clipEndX < columns && cursorX > 3 ) {
                    ++clipOffsetX;
                    ++clipEndX;
                }
                break;
            case 2:
                // cursorY is 0 after a move down only when it wrapped from the last row.
                if( cursorY == 0 ) {
                    clipOffsetY = 0;
                    clipEndY = clipRow;
                } else if( clipEndY < rows && cursorY > 3 ) {
                    ++clipOffsetY;
                    ++clipEndY;
                }
                break;
            case 3:
                // cursorX equals columns - 1 after a move left only when it wrapped from column 0.
                if( cursorX == columns - 1 ) {
                    clipOffsetX = (byte)( columns - clipColumn );
                    clipEndX = columns;
                } else if( clipOffsetX > 0 && cursorX < columns - 4 ) {
                    --clipOffsetX;
                    --clipEndX;
                }
                break;
            default:
                break;
        }
    }

    /**
     * type is cast to byte before being stored in the short field, so values outside -128 to 127
     * wrap.
     */
    public void startMenuNachricht( String text, int type ) {
        messageTimer = 600;
        messageText = text;
        messageType = (byte)type;
    }

    /**
     * Opens the next level of the current difficulty and records the score; the index uses level +
     * 1 and difficulty must already be 0 to 2.
     */
    public void winLevel() {
        messageTimer = 101;
        if( level < unlocked.length )
            unlocked[difficulty][level + 1] = true;
        checkHS();
    }

    /**
     * Only a strictly higher score replaces the stored one; an equal score leaves it unchanged.
     */
    public void checkHS() {
        if( score > highScores[difficulty][level] && !cheated )
            highScores[difficulty][level] = score;
    }

    /**
     * Moves the cursor one field and wraps at the edges, e.g. with 10 columns a move right from
     * column 9 lands on column 0. It then sets the scroll offset, collects loot on the new field
     * and updates the clip window.
     */
    public void moveCursor( int direction ) {
        switch( direction ) {
            case 0:
                if( cursorY > 0 )
                    --cursorY;
                else
                    cursorY = rows - 1;
                scrollX = 0;
                scrollY = (byte)tileHeight;
                break;
            case 1:
                if( cursorX < columns - 1 )
                    ++cursorX;
                else
                    cursorX = 0;
                scrollX = (byte)( -tileWidth );
                scrollY = 0;
                facingRight = true;
                break;
            case 2:
                if( cursorY < rows - 1 )
                    ++cursorY;
                else
                    cursorY = 0;
                scrollX = 0;
                scrollY = (byte)( -tileHeight );
                break;
            case 3:
                if( cursorX > 0 )
                    --cursorX;
                else
                    cursorX = columns - 1;
                scrollX = (byte)tileWidth;
                scrollY = 0;
                facingRight = false;
                break;
            default:
        }
        // Gold lying on the new field is picked up by moving onto it; with no gold, any field
        // overlay of 0 or more is cleared to -1.
        if( grid[cursorX][cursorY].loot[0] > 0 ) {
            addGold( grid[cursorX][cursorY].loot[0] );
            // The popup position is shifted back by the clip offset so it appears at the field's
            // place on screen.
            combatMessages[0].startMesage( "+" + grid[cursorX][cursorY].loot[0] + " " + TEXT.goldWord, ( cursorX * tileWidth ) + TEXT.shortA - ( clipOffsetX * tileWidth ), ( cursorY * tileHeight ) + TEXT.shortB - 14 - ( clipOffsetY * tileHeight ), 2 );
            grid[cursorX][cursorY].loot[0] = 0;
        } else if( grid[cursorX][cursorY].overlay >= 0 )
            grid[cursorX][cursorY].overlay = -1;
        // Crystals are collected independently of gold, so a field holding both pays out both on
        // the same move.
        if( grid[cursorX][cursorY].loot[1] > 0 ) {
            addCrystals( grid[cursorX][cursorY].loot[1] );
            combatMessages[1].startMesage( "+" + grid[cursorX][cursorY].loot[1] + " " + TEXT.crystalWord, ( cursorX * tileWidth ) + TEXT.shortA - ( clipOffsetX * tileWidth ), ( cursorY * tileHeight ) + TEXT.shortB - ( clipOffsetY * tileHeight ), 2 );
            grid[cursorX][cursorY].loot[1] = 0;
        }
        // Restarts the move timer on every move, including moves that collect nothing.
        moveTimer = 15;
        // Must run after cursorX and cursorY are updated, because chkBoardClip decides from the
        // new position.
        chkBoardClip( direction );
    }

    /**
     * Fills the single on-screen message; its position uses tileWidth for both axes, e.g.
     * tileWidth 16 gives x 8 and y 32.
     */
    public void startMessage( String line1, String line2, String line3, int counter ) {
        messages[0].lines[0] = line1;
        messages[0].lines[1] = line2;
        messages[0].lines[2] = line3;
        messages[0].x = (short)( tileWidth / 2 );
        messages[0].y = (short)( tileWidth << 1 );
        messages[0].timer = counter;
    }

    /**
     * Uses -1, -1 to test the cursor field. On a tower with a tower chosen, the choice is saved
     * and the menu switches to 7; on a tree field with 7 or more chosen, the saved choice returns.
     * Other fields leave the choice unchanged.
     */
    public void autoMenuChoice() {
        if( towerAt( -1, -1 ) >= 0 && selectedTower < 7 ) {
            savedMenuChoice = (byte)selectedTower;
            selectedTower = 7;
        } else if( isTreeAt( -1, -1 ) && selectedTower > 6 )
            selectedTower = savedMenuChoice;
    }

    /**
     * num is a monster index, towerIndex a tower table index, divisor 1 for a direct hit and 2 for
     * splash, and upgrades the tower field's upgrade count. Damage grows by a third per upgrade,
     * passes shield and armour, is divided, then taken from hp before the monster is checked for
     * death.
     */
    public void shootMonster( int num, int towerIndex, int divisor, int upgrades ) {
        int damage;
        // Ranged monsters are hurt by the tower's air damage instead of its ground damage.
        if( !monsters[num].ranged )
            damage = towers[towerIndex].groundDamage;
        else
            damage = towers[towerIndex].airDamage;
        // Integer division: 14 damage with 2 upgrades gives 14 + (14 / 3) * 2 = 22.
        if( upgrades > 0 )
            damage += ( damage / 3 ) * upgrades;
        // The effect type is copied from the tower whenever raw damage is positive, even if shield
        // or armour later absorb all of it.
        if( damage > 0 )
            monsters[num].effectType = towers[towerIndex].effectType;
        int hpLoss;
        // The shield absorbs damage first: with 30 shield and 22 damage, the
        // shield drops to 8 and nothing reaches the hit points.
        if( monsters[num].shield >= damage ) {
            monsters[num].shield -= damage;
            damage = 0;
        } else if( monsters[num].shield > 0 ) {
            damage -= monsters[num].shield;
            monsters[num].shield = 0;
        }
        // armour is subtracted from the remaining damage, and towers that ignore armour only face a
        // third of it; damage below armour does no harm at all.
        if( damage >= monsters[num].armour )
            if( !towers[towerIndex].ignoresArmour )
                hpLoss = damage - monsters[num].armour;
            else
                hpLoss = damage - ( monsters[num].armour / 3 );
        else
            hpLoss = 0;
        // Splash hits use divisor 2, so 19 points become 9.
        hpLoss /= divisor;
        // Flying monsters take half again: a splash hit of 9 on a flyer removes 4 hp.
        if( monsters[num].flying )
            hpLoss /= 2;
        monsters[num].hp -= hpLoss;
        // The armour cut applies after the damage, so it only helps later shots; 2 upgrades add 1
        // to the cut, and armour is floored at 0 below.
        if( towers[towerIndex].armourCut > 0 )
            monsters[num].armour -= towers[towerIndex].armourCut + ( upgrades / 2 );
        if( monsters[num].armour < 0 )
            monsters[num].armour = 0;
        // hitTimer is set to 12 after every shot and counted down each frame in checkMonsterAnim.
        monsters[num].hitTimer = 12;
        // The check runs after every shot, so a kill is handled at once and the grid is updated
        // before splash targets are looked up.
        chkMonsterLP( num );
    }

    /**
     * Only active monsters at 0 hp or below are handled. The gold and crystals are added to
     * whatever loot already lies on the field, so several deaths on one field stack.
     */
    public void chkMonsterLP( int num ) {
        if( monsters[num].active && monsters[num].hp <= 0 ) {
            // Loot is a tenth of max hit points plus half the remaining armour; flying monsters add
            // another tenth. The sum is cast to byte, so large values wrap around.
            byte loot = (byte)( monsters[num].maxHp / 10 + monsters[num].armour / 2 );
            // Example: a flyer with 160 max hp and 0 armour drops 16 + 16 = 32 gold.
            if( monsters[num].flying )
                loot += (byte)( monsters[num].maxHp / 10 );
            grid[monsters[num].posX][monsters[num].posY].loot[0] += loot;
            // The monster's crystals are dropped on the field where it dies.
            grid[monsters[num].posX][monsters[num].posY].loot[1] += monsters[num].crystals;
            // A blocked monster does not leave the board: the same slot is reset with its nextType
            // as the new type, so it continues as a different monster in place.
            if( monsters[num].blocked ) {
                // Leaves the dying sprite as the field overlay; putMonster without reset keeps
                // position, queue and active state, and gives the new type full hp.
                grid[monsters[num].posX][monsters[num].posY].overlay = (byte)monsters[num].spriteSet;
                putMonster( num, monsters[num].nextType, false );
            } else
                removeMonster( num, true );
        }
    }

    /**
     * Unlike shootMonster, this replaces the damage instead of adding to it: 14 damage with 2
     * upgrades gives (14 / 2) * 2 = 14, and with 1 upgrade gives 7.
     */
    public int upgradeDamage( int damage, int upgrades ) {
        if( upgrades > 0 )
            damage = ( damage / 2 ) * upgrades;
        return damage;
    }

    /**
     * Expects a tower on field (x, y) and returns the index of the monster it shot, or -1 when it
     * did not fire this call.
     */
    public int chkAttack( int x, int y ) {
        // A field's tower code minus 100 gives the tower table index, e.g. code 103 is tower 3.
        int towerIndex = grid[x][y].slots[1] - 100;
        int upgrades = grid[x][y].upgrades;
        // reload counts frames: 0 means ready to fire, a positive value counts down, and
        // after a shot it is set negative and counted back up toward 0.
        if( grid[x][y].reload == 0 ) {
            // Set to 5 before searching, so a tower that finds nothing waits 5 calls before it
            // looks again.
            grid[x][y].reload = 5;
            // The lowest-indexed active monster that monster.hit accepts is the only target; the
            // method returns right after that shot.
            for( int num = 0; num < monsterCount - 1; num++ ) {
                if( monsters[num].active && monsters[num].hit( towers[towerIndex].range, x, y, towers[towerIndex].airDamage, towers[towerIndex].groundDamage ) ) {
                    // Position is saved before the shot, because a kill moves the monster to -55,
                    // -55 or turns it into another type.
                    short mx = monsters[num].posX;
                    short my = monsters[num].posY;
                    shootMonster( num, towerIndex, 1, upgrades );
                    // splash damage to monsters on the neighbouring fields
                    if( towers[towerIndex].splash ) {
                        // Each neighbour is tested for a monster code above 199 and its index
                        // recovered by subtracting 200; board edges are skipped by the bounds
                        // checks.
                        if( mx > 0 && grid[mx - 1][my].slots[1] > 199 )
                            shootMonster( grid[mx - 1][my].slots[1] - 200, towerIndex, 2, upgrades );
                        if( mx < columns - 1 && grid[mx + 1][my].slots[1] > 199 )
                            shootMonster( grid[mx + 1][my].slots[1] - 200, towerIndex, 2, upgrades );
                        if( my > 0 && grid[mx][my - 1].slots[1] > 199 )
                            shootMonster( grid[mx][my - 1].slots[1] - 200, towerIndex, 2, upgrades );
                        if( my < rows - 1 && grid[mx][my + 1].slots[1] > 199 )
                            shootMonster( grid[mx][my + 1].slots[1] - 200, towerIndex, 2, upgrades );
                    }
                    // The firing field is set to minus the tower's reload, which then counts up
                    // to 0 before the tower can fire again; shotTimer is set to 8 and counted
                    // down on the same frames.
                    grid[x][y].reload = -towers[towerIndex].reload;
                    grid[x][y].shotTimer = 8;
                    // Returning here ends the search, so each ready tower fires at one monster per
                    // reload.
                    return num;
                }
            }
        } else if( grid[x][y].reload > 0 )
            --grid[x][y].reload;
        else {
            ++grid[x][y].reload;
            if( grid[x][y].shotTimer > 0 )
                --grid[x][y].shotTimer;
        }
        // Reached when the tower was not ready or found no target.
        return -1;
    }

    /**
     * Prints the object codes row by row, padded to three characters; codes below -1, such as -2
     * left by a kill, print nothing, so those rows come out shorter.
     */
    public void printTestBoard() {
        String line = "";
        for( int row = 0; row < rows; row++ ) {
            for( int column = 0; column < columns; column++ ) {
                if( grid[column][row].slots[1] > 199 )
                    line = line + "" + grid[column][row].slots[1];
                else if( grid[column][row].slots[1] > 9 )
                    line = line + " " + grid[column][row].slots[1];
                else if( grid[column][row].slots[1] >= 0 )
                    line = line + "  " + grid[column][row].slots[1];
                else if( grid[column][row].slots[1] == -1 )
                    line = line + " -1" + grid[column][row].slots[1];
            }
            System.out.println( "" + row + line );
            line = "";
        }
    }

    /**
     * Prints position, hit points and flags of each created monster slot.
     */
    public void printTestMonster() {
        for( int num = 0; num < monsters.length - 1; num++ ) {
            System.out.println( "Nr" + num + " X: " + monsters[num].posX + " Y: " + monsters[num].posY + " LP: " + monsters[num].hp + " Active: " + monsters[num].active + " Killed: " + monsters[num].removed );
        }
    }

    /**
     * The maps are indexed [row][column] while grid is [column][row], so the values are transposed
     * while copying. Wave and life are reset here; monsters, gold and score are not touched.
     */
    public void initBoard( short[][] paths, short[][] objects ) {
        wave = 0;
        life = 100;
        for( int column = 0; column < columns; column++ ) {
            for( int row = 0; row < rows; row++ ) {
                grid[column][row].slots[0] = paths[row][column];
                grid[column][row].slots[1] = objects[row][column];
                grid[column][row].reload = 0;
                grid[column][row].upgrades = 0;
                grid[column][row].overlay = -1;
                grid[column][row].shotTimer = 0;
                grid[column][row].loot[0] = 0;
                grid[column][row].loot[1] = 0;
            }
        }
    }

    /**
     * Reads one value of the cursor field: 0 path code, 1 object code, 2 reload counter, 3 upgrade
     * count, and -99 for any other slot number.
     */
    public int whatIsAdd( int slot ) {
        if( slot == 0 )
            return grid[cursorX][cursorY].slots[0];
        if( slot == 1 )
            return grid[cursorX][cursorY].slots[1];
        if( slot == 2 )
            return grid[cursorX][cursorY].reload;
        if( slot == 3 )
            return grid[cursorX][cursorY].upgrades;
        else
            return -99;
    }

    /**
     * Passing -1 as x selects the cursor field and y is then ignored; the result is -1 when no
     * tower stands there.
     */
    public int chkUpgrade( int x, int y ) {
        if( x == -1 ) {
            x = cursorX;
            y = cursorY;
        }
        if( towerAt( x, y ) >= 0 )
            return grid[cursorX][cursorY].upgrades;
        else
            return -1;
    }

    /**
     * kind 0 gives ground damage and any other value air damage, with the same third-per-upgrade
     * rule as shootMonster, e.g. 24 damage with 1 upgrade shows 32; without a tower the result is
     * 0.
     */
    public int chkDamageAt( int x, int y, int kind ) {
        int damage = 0;
        if( x == -1 ) {
            x = cursorX;
            y = cursorY;
        }
        if( towerAt( x, y ) >= 0 ) {
            if( kind == 0 )
                damage = towers[ grid[x][y].slots[1] - 100 ].groundDamage;
            else
                damage = towers[ grid[x][y].slots[1] - 100 ].airDamage;
            if( grid[x][y].upgrades > 0 )
                damage += ( damage / 3 ) * grid[x][y].upgrades;
        }
        return damage;
    }

    /**
     * Returns -1 when there is no tower on the chosen field.
     */
    public int chkUpgradeCost( int x, int y ) {
        if( x == -1 ) {
            x = cursorX;
            y = cursorY;
        }
        if( towerAt( x, y ) >= 0 ) {
            int nextUpgrade = grid[cursorX][cursorY].upgrades + 1;
            // The next upgrade costs its number times half the tower's price: the first upgrade of
            // an 80 gold tower costs 1 * 80 / 2 = 40.
            return nextUpgrade * towers[ towerAt( x, y ) ].goldCost / 2;
        } else
            return -1;
    }

    /**
     * Example: an 80 gold tower with one upgrade sells for 40 + (2 * 80 / 2) / 2 = 80; without
     * upgrades it sells for 40.
     */
    public int chkSellPrice( int x, int y ) {
        if( x == -1 ) {
            x = cursorX;
            y = cursorY;
        }
        if( towerAt( x, y ) >= 0 ) {
            // A tower sells for half its price, plus half the price of its next upgrade if it has
            // been upgraded.
            int price = towers[ towerAt( x, y ) ].goldCost / 2;
            if( grid[cursorX][cursorY].upgrades > 0 )
                price += chkUpgradeCost( x, y ) / 2;
            return price;
        } else
            return -1;
    }

    /**
     * Monster codes are 200 to 299; the result is the monster index, or -1 for anything else.
     */
    public int monsterAt( int x, int y ) {
        if( x == -1 ) {
            x = cursorX;
            y = cursorY;
        }
        if( grid[x][y].slots[1] > 199 && grid[x][y].slots[1] < 300 )
            return grid[x][y].slots[1] - 200;
        else
            return -1;
    }

    /**
     * Tower codes are 100 to 199; the result is the tower table index, or -1 for anything else.
     */
    public int towerAt( int x, int y ) {
        if( x == -1 ) {
            x = cursorX;
            y = cursorY;
        }
        if( grid[x][y].slots[1] > 99 && grid[x][y].slots[1] < 200 )
            return grid[x][y].slots[1] - 100;
        else
            return -1;
    }

    /**
     * Codes 0 to 9 count as trees; -1 as x again means the cursor field.
     */
    public boolean isTreeAt( int x, int y ) {
        if( x == -1 ) {
            x = cursorX;
            y = cursorY;
        }
        return grid[x][y].slots[1] >= 0 && grid[x][y].slots[1] < 10;
    }

    /**
     * With reset true the monster goes back to the start field, inactive and not removed, with
     * queue equal to its index, so later entries of a wave enter later. The type then sets its
     * stats, level and wave raise armour, difficulty lowers hp and shield, and hp is filled to the
     * new maximum.
     */
    public void putMonster( int num, int type, boolean reset ) {
        if( reset ) {
            monsters[num].active = false;
            monsters[num].removed = false;
            monsters[num].posX = startX;
            monsters[num].posY = startY;
            monsters[num].direction = startDirection;
            // queue holds the place in line; chkMonster counts it down and places the monster
            // once it reaches 0.
            monsters[num].queue = num;
            // delay and stepTimer both start at tileWidth, the number of calls between steps in
            // checkMonsterMoving.
            monsters[num].delay = tileWidth;
            monsters[num].stepTimer = tileWidth;
            // Only start directions 0 and 1 set an entry offset; other directions keep the offsets
            // the slot already had.
            switch( startDirection ) {
                case 0:
                    monsters[num].offsetX = 0;
                    monsters[num].offsetY = tileWidth;
                    break;
                case 1:
                    monsters[num].offsetX = -tileWidth;
                    monsters[num].offsetY = 0;
                    break;
                default:
            }
        }
        // These defaults are written for every type before the switch, so each type only sets what
        // differs.
        monsters[num].looping = true;
        monsters[num].forward = true;
        monsters[num].nextType = 0;
        monsters[num].type = type;
        monsters[num].frozen = true;
        monsters[num].shield = 0;
        monsters[num].effectType = 0;
        monsters[num].crystals = 0;
        monsters[num].flying = false;
        monsters[num].blocked = false;
        monsters[num].ranged = false;
        // Types not listed fall to default and keep spriteSet, maxHp and armour from whatever the
        // slot held before.
        switch( type ) {
            case 0:
                monsters[num].spriteSet = 0;
                monsters[num].maxHp = 60;
                monsters[num].armour = 0;
                monsters[num].frozen = false;
                break;
            case 1:
                monsters[num].spriteSet = 2;
                monsters[num].maxHp = 120;
                monsters[num].armour = 3;
                break;
            case 2:
                monsters[num].spriteSet = 8;
                monsters[num].maxHp = 160;
                monsters[num].ranged = false;
                monsters[num].flying = true;
                monsters[num].blocked = true;
                monsters[num].nextType = 3;
                monsters[num].armour = 0;
                break;
            case 3:
                monsters[num].spriteSet = 9;
                monsters[num].maxHp = 80;
                monsters[num].ranged = false;
                monsters[num].flying = true;
                monsters[num].armour = 0;
                break;
            case 4:
                monsters[num].spriteSet = 7;
                monsters[num].maxHp = 300;
                monsters[num].armour = 18;
                monsters[num].ranged = false;
                monsters[num].looping = false;
                break;
            case 5:
                monsters[num].spriteSet = 10;
                monsters[num].maxHp = 240;
                monsters[num].armour = 6;
                break;
            case 6:
                monsters[num].spriteSet = 12;
                monsters[num].maxHp = 200;
                monsters[num].ranged = false;
                monsters[num].blocked = true;
                monsters[num].looping = false;
                monsters[num].nextType = 7;
                monsters[num].armour = 1;
                break;
            case 7:
                monsters[num].spriteSet = 13;
                monsters[num].maxHp = 100;
                monsters[num].ranged = false;
                monsters[num].looping = false;
                monsters[num].armour = 0;
                break;
            case 10:
                monsters[num].spriteSet = 3;
                monsters[num].maxHp = 80;
                monsters[num].ranged = true;
                monsters[num].frozen = false;
                monsters[num].looping = false;
                monsters[num].armour = 0;
                break;
            case 11:
                monsters[num].spriteSet = 5;
                monsters[num].maxHp = 160;
                monsters[num].ranged = true;
                monsters[num].armour = 4;
                break;
            case 12:
                monsters[num].spriteSet = 6;
                monsters[num].maxHp = 240;
                monsters[num].ranged = true;
                monsters[num].armour = 0;
                monsters[num].flying = true;
                monsters[num].looping = false;
                break;
            case 13:
                monsters[num].spriteSet = 5;
                monsters[num].maxHp = 180;
                monsters[num].ranged = true;
                monsters[num].armour = 5;
                monsters[num].blocked = true;
                monsters[num].nextType = 5;
                break;
            case 14:
                monsters[num].spriteSet = 6;
                monsters[num].maxHp = 240;
                monsters[num].ranged = true;
                monsters[num].armour = 0;
                monsters[num].flying = true;
                monsters[num].blocked = true;
                monsters[num].looping = false;
                monsters[num].nextType = 2;
                break;
            // Cases 50 to 63 set one crystal and fall through into the case twenty lower, so they
            // share its stats; 310 and 301 do the same with 300 and 311.
            case 50:
                monsters[num].crystals = 1;
            case 30:
                monsters[num].frozen = false;
                monsters[num].spriteSet = 0;
                monsters[num].maxHp = 60;
                monsters[num].armour = 0;
                monsters[num].shield = 240;
                break;
            case 51:
                monsters[num].crystals = 1;
            case 31:
                monsters[num].spriteSet = 2;
                monsters[num].maxHp = 120;
                monsters[num].armour = 3;
                monsters[num].shield = 420;
                break;
            case 52:
                monsters[num].crystals = 1;
            case 32:
                monsters[num].spriteSet = 8;
                monsters[num].maxHp = 160;
                monsters[num].ranged = false;
                monsters[num].flying = true;
                monsters[num].blocked = true;
                monsters[num].nextType = 33;
                monsters[num].armour = 0;
                monsters[num].shield = 800;
                break;
            case 53:
                monsters[num].crystals = 1;
            case 33:
                monsters[num].spriteSet = 9;
                monsters[num].maxHp = 80;
                monsters[num].ranged = false;
                monsters[num].flying = true;
                monsters[num].armour = 0;
                monsters[num].shield = 400;
                break;
            case 54:
                monsters[num].crystals = 1;
            case 34:
                monsters[num].spriteSet = 7;
                monsters[num].maxHp = 350;
                monsters[num].armour = 16;
                monsters[num].ranged = false;
                monsters[num].looping = false;
                monsters[num].shield = 1050;
                break;
            case 55:
                monsters[num].crystals = 1;
            case 35:
                monsters[num].spriteSet = 10;
                monsters[num].maxHp = 220;
                monsters[num].armour = 6;
                monsters[num].shield = 660;
                break;
            case 56:
                monsters[num].crystals = 1;
            case 36:
                monsters[num].spriteSet = 12;
                monsters[num].maxHp = 400;
                monsters[num].ranged = false;
                monsters[num].blocked = true;
                monsters[num].looping = false;
                monsters[num].shield = 200;
                monsters[num].nextType = 57;
                monsters[num].armour = 2;
                break;
            case 57:
                monsters[num].crystals = 1;
            case 37:
                monsters[num].spriteSet = 13;
                monsters[num].maxHp = 200;
                monsters[num].ranged = false;
                monsters[num].looping = false;
                monsters[num].shield = 100;
                monsters[num].armour = 1;
                break;
            case 60:
                monsters[num].crystals = 1;
            case 40:
                monsters[num].spriteSet = 3;
                monsters[num].maxHp = 80;
                monsters[num].ranged = true;
                monsters[num].frozen = false;
                monsters[num].looping = false;
                monsters[num].armour = 0;
                monsters[num].shield = 320;
                break;
            case 61:
                monsters[num].crystals = 1;
            case 41:
                monsters[num].spriteSet = 5;
                monsters[num].maxHp = 180;
                monsters[num].ranged = true;
                monsters[num].armour = 4;
                monsters[num].shield = 540;
                break;
            case 62:
                monsters[num].crystals = 1;
            case 42:
                monsters[num].spriteSet = 6;
                monsters[num].maxHp = 240;
                monsters[num].ranged = true;
                monsters[num].armour = 0;
                monsters[num].flying = true;
                monsters[num].looping = false;
                monsters[num].shield = 1200;
                break;
            case 63:
                monsters[num].crystals = 1;
            case 43:
                monsters[num].spriteSet = 5;
                monsters[num].maxHp = 180;
                monsters[num].ranged = true;
                monsters[num].armour = 5;
                monsters[num].blocked = true;
                monsters[num].nextType = 35;
                monsters[num].shield = 540;
                break;
            case 64:
                monsters[num].spriteSet = 6;
                monsters[num].maxHp = 240;
                monsters[num].ranged = true;
                monsters[num].armour = 0;
                monsters[num].flying = true;
                monsters[num].blocked = true;
                monsters[num].looping = false;
                monsters[num].nextType = 52;
                monsters[num].shield = 1200;
                monsters[num].crystals = 1;
                break;
            case 200:
                monsters[num].spriteSet = 1;
                monsters[num].maxHp = 550;
                monsters[num].armour = 4;
                monsters[num].crystals = 3;
                break;
            case 201:
                monsters[num].spriteSet = 4;
                monsters[num].maxHp = 1300;
                monsters[num].armour = 15;
                monsters[num].crystals = 5;
                break;
            case 202:
                monsters[num].spriteSet = 11;
                monsters[num].maxHp = 1000;
                monsters[num].armour = 10;
                monsters[num].ranged = true;
                monsters[num].blocked = true;
                monsters[num].nextType = 310;
                monsters[num].shield = 800;
                monsters[num].crystals = 4;
                break;
            // Type 310 falls into 300 with 4 crystals, and type 301 below falls into 311 with 7
            // crystals.
            case 310:
                monsters[num].crystals = 4;
            case 300:
                monsters[num].spriteSet = 1;
                monsters[num].maxHp = 550;
                monsters[num].armour = 4;
                monsters[num].shield = 1100;
                break;
            case 301:
                monsters[num].crystals = 7;
            case 311:
                monsters[num].spriteSet = 4;
                monsters[num].maxHp = 1400;
                monsters[num].armour = 15;
                monsters[num].shield = 2400;
                break;
            default:
                break;
        }
        // On the first two levels armour grows more slowly with the wave (wave / 8 on foot, wave /
        // 12 flying) and shields get 25 percent more: 240 becomes 300.
        if( level < 2 ) {
            // Example on a later level: at wave 20 a walker gains 20 / 5 = 4 armour and a flyer 20
            // / 8 = 2.
            if( !monsters[num].flying )
                monsters[num].armour += wave / 8;
            else
                monsters[num].armour += wave / 12;
            monsters[num].shield = (short)( monsters[num].shield * 10 / 8 );
        } else if( !monsters[num].flying )
            monsters[num].armour += wave / 5;
        else
            monsters[num].armour += wave / 8;
        // Difficulty 0 removes an eighth of max hp and a seventh of the shield, difficulty 1 a
        // twentieth and a fifteenth, higher values nothing. Example on level 0: type 31 with 120
        // hp and 420 shield becomes 525 shield, then 105 hp and 450 shield at difficulty 0.
        if( difficulty == 0 ) {
            monsters[num].maxHp -= monsters[num].maxHp / 8;
            if( monsters[num].shield > 0 )
                monsters[num].shield -= monsters[num].shield / 7;
        } else if( difficulty == 1 ) {
            monsters[num].maxHp -= monsters[num].maxHp / 20;
            if( monsters[num].shield > 0 )
                monsters[num].shield -= monsters[num].shield / 15;
        }
        // hp starts full, so a blocked monster reborn through chkMonsterLP also starts its new
        // type at full health.
        monsters[num].hp = monsters[num].maxHp;
    }

    /**
     * Takes effect for monsters reset afterwards and for chkMonster's test of the start field.
     */
    public void setStartPos( int x, int y, int direction ) {
        startX = (short)x;
        startY = (short)y;
        startDirection = direction;
    }

    /**
     * Also moves the cursor, which keeps int coordinates while the restart position is stored as
     * bytes.
     */
    public void setRestartPos( int x, int y ) {
        restartX = (byte)x;
        restartY = (byte)y;
        cursorX = x;
        cursorY = y;
    }

    /**
     * Each call places at most the monsters whose queue has reached 0 and whose field is free.
     * Example: a wave of three gets queues 0, 1 and 2; monster 0 enters, then the others stop
     * counting while it blocks the start field and resume once it has stepped away.
     */
    public void chkMonster() {
        for( int i = 0; i < monsterCount - 1; i++ ) {
            // A placed monster gets queue -1, and the else branch keeps lowering it while the
            // start is free, so it never matches 0 again.
            if( monsters[i].queue == 0 && monsterAt( monsters[i].posX, monsters[i].posY ) < 0 ) {
                monsters[i].active = true;
                grid[monsters[i].posX][monsters[i].posY].slots[1] = (short)( i + 200 );
                monsters[i].queue = -1;
            } else if( monsterAt( startX, startY ) < 0 )
                monsters[i].queue--;
        }
    }

    /**
     * value true means the monster was killed: a -2 code, its sprite as overlay and score plus
     * difficulty. value false means it escaped and the field gets code 21.
     */
    public void removeMonster( int num, boolean value ) {
        if( value ) {
            // A killed monster leaves code -2 and its spriteSet as the field overlay; score grows
            // by the difficulty index, so difficulty 0 adds nothing.
            grid[monsters[num].posX][monsters[num].posY].slots[1] = (short)-2;
            grid[monsters[num].posX][monsters[num].posY].overlay = (byte)monsters[num].spriteSet;
            score += difficulty;
        } else
            grid[monsters[num].posX][monsters[num].posY].slots[1] = (short)21;
        // -55 marks the monster as off the board; startMonsterWave treats it as cleared once it is
        // inactive and removed.
        monsters[num].posX = -55;
        monsters[num].posY = -55;
        monsters[num].active = false;
        monsters[num].removed = true;
    }

    /**
     * Takes every monster off the board without loot or score and sets queue to -1 so chkMonster
     * will not place them.
     */
    public void removeAllMonster() {
        for( int i = 0; i < monsterCount - 1; i++ ) {
            // Grid codes are cleared only for monsters in column 1 or above and row 1 or above.
            if( monsters[i].posX > 0 && monsters[i].posY > 0 && monsterAt( monsters[i].posX, monsters[i].posY ) >= 0 )
                grid[monsters[i].posX][monsters[i].posY].slots[1] = (short)-1;
            monsters[i].posX = -55;
            monsters[i].posY = -55;
            monsters[i].active = false;
            monsters[i].queue = -1;
            monsters[i].removed = true;
        }
    }

    /**
     * Only sets hp; active monsters are removed, with loot, when chkMonsterLP next runs for them.
     */
    public void killAllMonster() {
        for( int i = 0; i < monsterCount - 1; i++ )
            monsters[i].hp = 0;
    }

    /**
     * The stored tower code comes from selectedTower, so the menu choice must be set before
     * calling.
     */
    public void putTower( int type, int x, int y ) {
        // reload and upgrades start at tileWidth and -tileWidth, then act as the reload counter and
        // the upgrade count once the tower is placed.
        grid[x][y].reload = tileWidth;
        grid[x][y].upgrades = -tileWidth;
        grid[x][y].slots[1] = (short)( 100 + selectedTower );
    }

    /**
     * Entry i of the list becomes monster slot i with queue i; negative entries leave their slot
     * untouched. The list must not be longer than the created monster slots.
     */
    public void putWave( int[] types ) {
        for( int i = 0; i < types.length; i++ )
            if( types[i] >= 0 )
                putMonster( i, types[i], true );
    }

    /**
     * A wave starts only when every monster slot in use is inactive and removed and waveDelay has
     * run out. It then pays a bonus, prints the state, shows the wave message and queues the next
     * wave of the current level, or calls winLevel once the table is used up.
     */
    public void startMonsterWave() {
        String bonusText = "no extra Gold";
        int bonus = 0;
        boolean allCleared = true;
        // putMonster with reset sets removed to false, so monsters still queued keep the board
        // from counting as clear.
        for( int i = 0; i < monsterCount - 1; i++ )
            if( monsters[i].active || !monsters[i].removed )
                allCleared = false;
        if( allCleared && waveDelay <= 0 ) {
            // Example: at wave 5 holding 70 gold the bonus is 5 + 5 + 70 / 14 = 15, plus 4 on
            // level 0 gives 19; wave 0 pays nothing.
            if( wave > 0 )
                bonus = 5 + wave + ( gold / 14 );
            // On level 0 the bonus is paid even after life was lost; on other levels any loss
            // since the last wave cancels it.
            if( life >= lastLife || level == 0 ) {
                if( level == 0 && wave > 0 )
                    bonus += 4;
                else if( level == 1 && wave > 0 )
                    bonus += 2;
                bonusText = TEXT.bonusGold + " (" + bonus + ")";
                addGold( bonus );
            }
            // Updated whether or not the bonus was paid, so each wave is judged only by its own
            // losses.
            lastLife = life;
            // Only a request to the runtime; collection is not guaranteed.
            System.gc();
            if( wave == 0 )
                System.out.println( "#########################################################################" );
            System.out.println( "Level (" + level + ") Wave " + wave + " gold: " + totalGold + " crystals :" + totalCrystals + " LP: " + life );
            // Wave 0 shows no message; later waves show the wave number and the bonus text.
            if( wave > 0 )
                startMessage( TEXT.wave + wave, bonusText, "", 2 );
            if( level == 0 ) {
                // Each inner list is one wave, each number a putMonster type; the list order gives
                // the order of entry.
                int[][] waves = new int[][] { {
                        0
                    }, {
                        0
                    }, {
                        0, 0
                    }, {
                        0, 0
                    }, {
                        0, 0, 0
                    }, {
                        0, 0, 0
                    }, {
                        0, 0, 0, 0
                    }, {
                        0, 0, 0, 0
                    }, {
                        0, 0, 0, 0, 0
                    }, {
                        0, 0, 0, 0, 0, 0
                    }, {
                        0, 0, 0, 0, 0, 0, 0
                    }, {
                        50
                    }, {
                        10, 10
                    }, {
                        10, 10, 10
                    }, {
                        10, 10, 10, 10
                    }, {
                        10, 10, 10, 10, 10
                    }, {
                        60, 10
                    }, {
                        10, 10, 10, 10, 10, 10, 10
                    }, {
                        10, 10, 10, 10, 10, 10, 10, 10
                    }, {
                        10, 10, 10, 10, 10, 10, 10, 10, 10
                    }, {
                        10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10
                    }, {
                        60, 10, 60, 10
                    }, {
                        1, 0, 0
                    }, {
                        1, 0, 0, 1, 0, 0
                    }, {
                        1, 0, 0, 1, 0, 0, 1, 0, 0
                    }, {
                        1, 1, 1, 0, 0, 0, 0
                    }, {
                        51
                    }, {
                        1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0
                    }, {
                        1, 1, 1, 1, 1, 1, 1
                    }, {
                        1, 1, 1, 1, 1, 1, 1, 1
                    }, {
                        1, 1, 1, 1, 1, 1, 1, 1, 1
                    }, {
                        1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1
                    }, {
                        200
                    }
                };
                waveCount = waves.length;
                // After the last wave, winLevel runs on every call that finds the board clear,
                // since wave keeps growing past the table.
                if( wave < waves.length )
                    putWave( waves[wave] );
                else
                    winLevel();
                // Incremented after the wave is queued, so the delay computed below uses the next
                // wave number.
                ++wave;
            } else if( level == 1 ) {
                // Level 1 waves, read the same way as level 0.
                int[][] waves = new int[][] { {
                        10
                    }, {
                        10
                    }, {
                        10, 10
                    }, {
                        10, 10, 10
                    }, {
                        10, 10, 10
                    }, {
                        10, 10, 10, 10
                    }, {
                        10, 10, 10, 10, 10
                    }, {
                        0, 10, 10, 10, 10, 10
                    }, {
                        10, 10, 10, 10, 10, 10
                    }, {
                        0, 0
                    }, {
                        60, 10, 10
                    }, {
                        0, 0, 0, 10, 10, 10, 10, 10, 10
                    }, {
                        0, 0, 0, 0, 10, 10, 10, 10, 10, 10, 10
                    }, {
                        0, 0, 0, 0, 0, 10, 10, 10, 10, 10, 10, 10, 10
                    }, {
                        0, 0, 0, 0, 0, 0, 10, 10, 60, 10
                    }, {
                        11, 10, 11, 10, 11, 10
                    }, {
                        11, 11, 11, 11, 60, 10, 10
                    }, {
                        11, 11, 11, 11, 11, 11, 10, 10
                    }, {
                        13, 11, 11, 11, 11, 11, 10, 10
                    }, {
                        13, 10, 11, 10, 11, 10, 11, 10, 11, 10
                    }, {
                        61, 10, 10, 10, 10
                    }, {
                        11, 13, 11
                    }, {
                        5, 0, 0, 0, 0, 0, 0, 0
                    }, {
                        13, 11, 10, 10, 10, 13, 11, 10, 10
                    }, {
                        5, 0, 0, 0, 0, 5, 0, 0, 0, 0
                    }, {
                        50, 5
                    }, {
                        13, 13, 13, 11, 10, 10, 10, 10
                    }, {
                        50, 0, 0, 0, 5, 0, 0, 0
                    }, {
                        13, 5, 13, 5, 13, 11
                    }, {
                        13, 13, 13, 13, 11
                    }, {
                        60, 40, 10, 10, 10
                    }, {
                        13, 5, 13, 5, 13, 5
                    }, {
                        40, 40, 60, 40, 40
                    }, {
                        11, 13, 11, 13, 11, 13, 11, 11, 11
                    }, {
                        5, 5, 5, 5, 5, 5
                    }, {
                        61, 40, 40
                    }, {
                        2, 2, 2, 5
                    }, {
                        2, 2, 2, 5, 5
                    }, {
                        2, 2, 2, 5, 5, 5, 5
                    }, {
                        55, 5, 5, 5
                    }, {
                        55, 5, 5, 5, 5, 5
                    }, {
                        2, 2, 2, 2, 2, 2
                    }, {
                        2, 2, 5, 5, 2, 2, 5, 5
                    }, {
                        55, 2, 2, 2, 2, 2
                    }, {
                        2, 5, 2, 5, 2, 5, 2, 5, 2, 5
                    }, {
                        63, 61
                    }, {
                        13, 13, 13, 13, 13, 13, 11, 11
                    }, {
                        43, 61, 13
                    }, {
                        41, 41, 61, 11
                    }, {
                        43, 41, 13, 13
                    }, {
                        52, 2, 2, 2, 2, 2
                    }, {
                        13, 13, 55, 5, 5, 5, 13, 13
                    }, {
                        52, 2, 5, 5, 5, 5, 5
                    }, {
                        30, 30, 50, 30, 30, 50, 30, 30, 50, 30, 30
                    }, {
                        43, 63, 11, 11, 11
                    }, {
                        63, 11, 11, 13, 11, 11, 13, 11, 11
                    }, {
                        52, 2, 2, 2, 2, 2, 2, 2
                    }, {
                        35, 5, 5, 5, 2, 2, 5, 5, 5, 2, 2
                    }, {
                        63, 13, 13, 11, 55, 5, 5, 5
                    }, {
                        63, 61, 13, 5, 5, 5, 5, 13, 13, 11, 5, 5
                    }, {
                        201
                    }
                };
                waveCount = waves.length;
                if( wave < waves.length ) {
                    putWave( waves[wave] );
                } else {
                    winLevel();
                }
                ++wave;
            } else if( level == 2 ) {
                // Level 2 waves.
                int[][] waves = new int[][] { {
                        1
                    }, {
                        10
                    }, {
                        10, 10
                    }, {
                        1, 10
                    }, {
                        10, 1
                    }, {
                        1, 10, 10
                    }, {
                        10, 10, 10
                    }, {
                        10, 10, 10, 10
                    }, {
                        1, 10, 10, 10
                    }, {
                        10, 10, 10, 10, 10
                    }, {
                        1, 10
                    }, {
                        6
                    }, {
                        10, 10, 10, 10, 10
                    }, {
                        6, 10
                    }, {
                        10, 6, 10
                    }, {
                        10, 10, 6, 10, 10
                    }, {
                        6, 7
                    }, {
                        6, 10, 10, 10, 10, 10, 10
                    }, {
                        6, 7, 7
                    }, {
                        6, 10, 10, 10, 10, 10, 10
                    }, {
                        10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10
                    }, {
                        6, 1, 10, 10, 10, 10, 10
                    }, {
                        6, 7, 7, 10, 10, 10, 10, 10
                    }, {
                        60, 10, 10, 10, 10, 10
                    }, {
                        40, 60
                    }, {
                        6, 6, 7
                    }, {
                        6, 10, 10, 7, 10, 10, 7, 10, 10
                    }, {
                        10, 10, 12, 10, 10
                    }, {
                        6, 6, 7, 1
                    }, {
                        6, 6, 1, 1
                    }, {
                        6, 7, 6, 7, 1, 1
                    }, {
                        6, 7, 6, 7, 6
                    }, {
                        6, 12, 6, 12, 6
                    }, {
                        7, 6, 7, 6, 7, 6, 7
                    }, {
                        12, 10, 10, 10, 12, 10, 10, 10
                    }, {
                        51, 1, 1, 1, 1, 1, 1, 1
                    }, {
                        6, 6, 7, 6, 6, 7
                    }, {
                        6, 7, 6, 7, 6, 7, 6
                    }, {
                        6, 7, 6, 7, 6, 7, 6, 7
                    }, {
                        6, 6, 6, 6, 6
                    }, {
                        12, 6, 6, 12, 6, 6
                    }, {
                        12, 12, 12
                    }, {
                        12, 10, 10, 12, 10, 10, 12, 10, 10
                    }, {
                        12, 12, 12, 12
                    }, {
                        12, 12, 12, 12, 12
                    }, {
                        14, 14, 12, 12
                    }, {
                        60, 40, 40
                    }, {
                        51, 31, 31
                    }, {
                        62
                    }, {
                        60, 31, 40, 31
                    }, {
                        56
                    }, {
                        12, 12, 12, 12, 12, 12
                    }, {
                        6, 6, 6, 6, 6, 6
                    }, {
                        12, 12, 12, 12, 12, 12, 12
                    }, {
                        6, 6, 6, 6, 6, 6, 6
                    }, {
                        6, 12, 6, 12, 6, 12, 6, 12, 6, 12, 6
                    }, {
                        62, 60
                    }, {
                        56, 56
                    }, {
                        62, 62
                    }, {
                        62, 56
                    }, {
                        200, 200, 200
                    }
                };
                waveCount = waves.length;
                if( wave < waves.length ) {
                    putWave( waves[wave] );
                } else {
                    winLevel();
                }
                ++wave;
            } else {
                // Waves for level 3 and any higher level.
                int[][] waves = new int[][] { {
                        0
                    }, {
                        0, 0
                    }, {
                        0, 0, 0
                    }, {
                        0, 0, 0, 0
                    }, {
                        0, 0, 0, 0, 0
                    }, {
                        0, 0, 0, 0, 0, 0
                    }, {
                        1, 0, 0, 0, 0, 0
                    }, {
                        1, 1, 0, 0
                    }, {
                        1, 1, 1, 0, 0, 0
                    }, {
                        1, 1, 1, 0, 0, 0, 0, 0
                    }, {
                        50, 1, 0, 0
                    }, {
                        1, 1, 1, 0, 0, 0, 10, 10
                    }, {
                        1, 10, 10, 1, 10, 10
                    }, {
                        1, 10, 10, 10, 1, 10, 10, 10
                    }, {
                        1, 10, 10, 10, 10, 1, 10, 10, 10, 10
                    }, {
                        60, 10, 10, 10, 10, 10
                    }, {
                        3, 3, 1, 1, 0, 0, 0, 0
                    }, {
                        3, 3, 1, 1
                    }, {
                        1, 1, 1, 1, 1, 1
                    }, {
                        1, 1, 1, 1, 1, 1, 1
                    }, {
                        0, 0, 0, 50, 0, 0, 0
                    }, {
                        3, 3, 3, 3, 3, 3, 3, 1, 1, 1
                    }, {
                        3, 1, 3, 1, 3, 1, 3, 1, 1
                    }, {
                        1, 1, 3, 3, 3, 1, 1, 3, 3, 3
                    }, {
                        30, 0, 0, 0, 1, 1, 1, 1
                    }, {
                        51, 1, 1, 1, 0, 0, 0
                    }, {
                        11, 60
                    }, {
                        11, 11
                    }, {
                        11, 11, 40
                    }, {
                        13, 11, 11, 11
                    }, {
                        200
                    }, {
                        2, 2
                    }, {
                        2, 2, 2
                    }, {
                        2, 2, 2, 1, 1
                    }, {
                        2, 2, 2, 2, 1, 1
                    }, {
                        53
                    }, {
                        41
                    }, {
                        5, 5, 1, 1, 1
                    }, {
                        13, 11, 13, 11
                    }, {
                        5, 5, 5, 1, 1, 1, 1
                    }, {
                        61, 11
                    }, {
                        5, 5, 5, 5, 1, 1, 1
                    }, {
                        13, 11, 13, 11, 11
                    }, {
                        5, 5, 5, 5, 5, 5, 1
                    }, {
                        13, 13, 13, 11, 11
                    }, {
                        61, 35
                    }, {
                        30, 30, 30, 30, 30
                    }, {
                        51, 31, 31
                    }, {
                        31, 1, 1, 1, 31, 1, 1, 1, 31, 1, 1, 1
                    }, {
                        30, 30, 30, 30, 30, 30, 30, 0, 0, 0, 0, 0, 0, 0
                    }, {
                        200, 30, 30, 30, 30, 30
                    }, {
                        12, 40, 12, 40
                    }, {
                        12, 5, 12, 5, 12, 5
                    }, {
                        12, 12, 12, 12
                    }, {
                        12, 12, 40, 12, 12
                    }, {
                        12, 12, 40, 60, 12, 12, 40, 60
                    }, {
                        12, 12, 2, 12, 2, 12, 2, 2, 2, 2
                    }, {
                        2, 2, 2, 2, 33
                    }, {
                        2, 2, 33, 2, 2, 33
                    }, {
                        4, 2, 2, 2, 2
                    }, {
                        52, 2
                    }, {
                        4, 4, 2, 2, 2
                    }, {
                        4, 4, 4, 4
                    }, {
                        4, 53, 2, 4
                    }, {
                        4, 33, 4, 33, 4
                    }, {
                        55, 35, 4, 4
                    }, {
                        31, 31, 31, 31, 31
                    }, {
                        30, 30, 30, 30, 30, 30, 30, 30
                    }, {
                        31, 31, 31, 31, 31, 31, 31, 31, 31, 31
                    }, {
                        30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30
                    }, {
                        310
                    }, {
                        12, 13, 12, 13, 12
                    }, {
                        13, 13, 12, 13, 13, 12
                    }, {
                        63, 13
                    }, {
                        41, 40, 41, 40, 41
                    }, {
                        61, 63, 31, 13, 31, 13
                    }, {
                        4, 4, 31, 4, 4, 31
                    }, {
                        34, 4, 4, 4
                    }, {
                        4, 4, 4, 4, 4, 4
                    }, {
                        54, 4, 4, 4, 4
                    }, {
                        201
                    }, {
                        12, 40, 12, 40, 12, 40, 12
                    }, {
                        12, 40, 40, 10, 10, 12, 40, 40, 10, 10
                    }, {
                        62, 40, 40, 60, 10, 10, 10
                    }, {
                        12, 12, 12, 12, 12, 12, 12, 12, 12, 12
                    }, {
                        62, 63
                    }, {
                        42, 41, 42
                    }, {
                        42, 12, 13, 42, 12, 13, 5
                    }, {
                        63, 13, 13, 13, 13, 13, 5, 5
                    }, {
                        43, 13, 13, 13, 13, 13, 13, 13
                    }, {
                        14, 14, 14
                    }, {
                        54, 4, 4, 4, 35, 35, 35
                    }, {
                        34, 35, 4, 35, 4, 5, 4, 5
                    }, {
                        34, 4, 4, 54, 4, 4
                    }, {
                        4, 5, 4, 5, 4, 5, 4, 5, 4, 5, 4, 5, 4, 5
                    }, {
                        54, 34, 54
                    }, {
                        54, 2, 4, 2, 4, 2, 4, 2
                    }, {
                        34, 2, 54, 2, 4, 2, 4, 2
                    }, {
                        34, 52
                    }, {
                        34, 4, 2, 4, 52, 4, 2, 4
                    }, {
                        202
                    }, {
                        64, 40, 40, 40, 40, 14, 40, 40, 40, 40
                    }, {
                        42, 62, 40, 40, 40, 40, 40, 40, 40
                    }, {
                        62, 14, 14, 14
                    }, {
                        64, 62, 40, 40, 40
                    }, {
                        64, 14, 14
                    }, {
                        54, 34, 4, 4, 4, 4, 4, 4, 35
                    }, {
                        54, 34, 4, 4, 4, 4, 4, 4, 35, 35
                    }, {
                        54, 34, 54, 4, 4, 4, 4, 4, 35, 35
                    }, {
                        54, 34, 54, 34
                    }, {
                        311
                    }, {
                        300, 30, 30, 30, 30, 30, 30, 30
                    }, {
                        300, 30, 30, 30, 310, 30, 30, 30, 30, 30
                    }, {
                        300, 30, 30, 30, 300, 30, 30, 30, 310, 30, 30, 30
                    }, {
                        54, 34, 54, 4, 4, 4, 4, 4, 4, 4, 4, 5, 5, 5
                    }, {
                        63, 34, 43, 14
                    }, {
                        64, 63, 64
                    }, {
                        63, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13, 13
                    }, {
                        64, 63, 64, 64
                    }, {
                        64, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14, 14
                    }, {
                        311, 310, 310
                    }
                };
                waveCount = waves.length;
                if( wave < waves.length )
                    putWave( waves[wave] );
                else
                    winLevel();
                ++wave;
            }
        }
        // allCleared was computed before the wave was queued, so the delay is loaded right after a
        // launch: launching wave 4 leaves wave 5 and a delay of 35, lowered to 34 in this same
        // call.
        if( allCleared && waveDelay == 0 )
            waveDelay = (short)( 20 + wave * 3 );
        // The delay only counts while the board is clear, so time spent fighting does not shorten
        // it.
        if( allCleared && waveDelay > 0 )
            --waveDelay;
    }

    /**
     * Advances each monster's animation and counts down the hit flash set by shootMonster.
     */
    public void checkMonsterAnim() {
        for( int i = 0; i < monsterCount - 1; i++ ) {
            monsters[i].animMonster();
            if( monsters[i].hitTimer > 0 )
                --monsters[i].hitTimer;
        }
    }

    /**
     * Clears money, score and wave state and removes all monsters; life and the board fields are
     * left for initBoard.
     */
    public void resetStats() {
        gold = 0;
        totalGold = 0;
        crystals = 0;
        totalCrystals = 0;
        score = 0;
        // -1 differs from the 0 that initBoard sets.
        wave = -1;
        waveDelay = 0;
        removeAllMonster();
        towers[6].available = 1;
    }

    /**
     * Score gains half the gold with integer division, so 5 gold adds 2.
     */
    public void addGold( int adds ) {
        gold += adds;
        totalGold += adds;
        score += adds / 2;
    }

    /**
     * Each crystal is worth 10 score.
     */
    public void addCrystals( int adds ) {
        crystals += adds;
        totalCrystals += adds;
        score += adds * 10;
    }

    /**
     * Mirrors addGold, so adding and then removing the same amount leaves score unchanged.
     */
    public void removeGold( int removes ) {
        gold -= removes;
        totalGold -= removes;
        score -= removes / 2;
    }

    /**
     * Mirrors addCrystals.
     */
    public void removeCrystals( int removes ) {
        crystals -= removes;
        totalCrystals -= removes;
        score -= removes * 10;
    }

    /**
     * Moves one active monster: offsets shrink by one per call and stepTimer counts down from
     * delay. With tileWidth 16 the timer needs 16 calls to reach 0 and the 17th call moves the
     * monster, just as the entry offset has shrunk to 0.
     */
    public void checkMonsterMoving( int num ) {
        if( monsters[num].active ) {
            // offsetX and offsetY hold the pixel offset toward the next field and move one step
            // toward 0 per frame.
            if( monsters[num].offsetY > 0 )
                --monsters[num].offsetY;
            else if( monsters[num].offsetY < 0 )
                ++monsters[num].offsetY;
            if( monsters[num].offsetX > 0 )
                --monsters[num].offsetX;
            else if( monsters[num].offsetX < 0 )
                ++monsters[num].offsetX;
            // stepTimer counts the frames until the next step; once it reaches 0 the monster moves
            // a whole field and the count restarts at delay.
            if( monsters[num].stepTimer == 0 ) {
                // Position and heading are read before the switch, which may change the heading.
                short curX = monsters[num].posX;
                short curY = monsters[num].posY;
                short nextX = curX;
                short nextY = curY;
                short direction = (short)monsters[num].direction;
                // the path tile decides where the monster goes next
                switch( grid[curX][curY].slots[0] ) {
                    // Path 0: any heading except up turns down, heading up turns right.
                    case 0:
                        if( direction != 0 ) {
                            nextY = (short)( curY + 1 );
                            monsters[num].direction = 2;
                            monsters[num].offsetY = -tileWidth;
                        } else {
                            nextX = (short)( curX + 1 );
                            monsters[num].direction = 1;
                            monsters[num].offsetX = -tileWidth;
                        }
                        break;
                    // Path 1 is a horizontal straight: heading right continues right, any other
                    // heading goes left.
                    case 1:
                        if( direction == 1 ) {
                            nextX = (short)( curX + 1 );
                            monsters[num].offsetX = -tileWidth;
                        } else {
                            nextX = (short)( curX - 1 );
                            monsters[num].offsetX = tileWidth;
                        }
                        break;
                    // Path 2: heading right turns down, any other heading turns left.
                    case 2:
                        if( direction == 1 ) {
                            nextY = (short)( curY + 1 );
                            monsters[num].direction = 2;
                            monsters[num].offsetY = -tileWidth;
                        } else {
                            nextX = (short)( curX - 1 );
                            monsters[num].direction = 3;
                            monsters[num].offsetX = tileWidth;
                        }
                        break;
                    // Path 3 is a vertical straight: heading up continues up, any other heading
                    // goes down.
                    case 3:
                        if( direction == 0 ) {
                            nextY = (short)( curY - 1 );
                            monsters[num].offsetY = tileHeight;
                        } else {
                            nextY = (short)( curY + 1 );
                            monsters[num].offsetY = -tileHeight;
                        }
                        break;
                    // Path 4: heading right turns up, any other heading turns left.
                    case 4:
                        if( direction == 1 ) {
                            nextY = (short)( curY - 1 );
                            monsters[num].direction = 0;
                            monsters[num].offsetY = tileHeight;
                        } else {
                            nextX = (short)( curX - 1 );
                            monsters[num].direction = 3;
                            monsters[num].offsetX = tileWidth;
                        }
                        break;
                    // Path 5: heading left turns up, any other heading turns right.
                    case 5:
                        if( direction == 3 ) {
                            nextY = (short)( curY - 1 );
                            monsters[num].direction = 0;
                            monsters[num].offsetY = tileHeight;
                        } else {
                            nextX = (short)( curX + 1 );
                            monsters[num].direction = 1;
                            monsters[num].offsetX = -tileWidth;
                        }
                        break;
                    // Other path codes leave the next field equal to the current one, so the
                    // monster stays where it is.
                    default:
                        break;
                }
                // The old field is cleared before the new one is written, so a monster that stays
                // in place rewrites its own code.
                grid[curX][curY].slots[1] = -1;
                // A next field outside the board means the monster has escaped.
                if( nextX <= columns - 1 && nextX >= 0 && nextY <= rows - 1 && nextY >= 0 ) {
                    grid[nextX][nextY].slots[1] = (short)( num + 200 );
                    monsters[num].posX = nextX;
                    monsters[num].posY = nextY;
                } else {
                    // the monster left the board and costs life points
                    int lifeLoss;
                    // Types 0 and 10 cost 5 life, other types below 200 cost 10, and types 200 and
                    // up cost 40.
                    if( monsters[num].type != 0 && monsters[num].type != 10 )
                        if( monsters[num].type < 200 )
                            lifeLoss = 10;
                        else
                            lifeLoss = 40;
                    else
                        lifeLoss = 5;
                    life -= lifeLoss;
                    // The popup is drawn at the restart field shifted by the clip offset, like the
                    // loot popups in moveCursor.
                    combatMessages[2].startMesage( "-" + lifeLoss + "LP", ( restartX * tileWidth ) + TEXT.shortA - ( clipOffsetX * tileWidth ), ( restartY * tileHeight ) + TEXT.shortB - 14 - ( clipOffsetY * tileHeight ), 2 );
                    // Called while posX and posY still name the last field, so that field receives
                    // the escape code.
                    removeMonster( num, false );
                }
                // Reloaded after every step, whether the monster moved on or escaped.
                monsters[num].stepTimer = monsters[num].delay;
            } else
                --monsters[num].stepTimer;
        }
    }
}
