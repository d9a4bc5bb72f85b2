import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

class GameCanvas extends Canvas implements CommandListener {

    //Main Class
    private KingdomDefense game;
    // Map Class
    private board gameBoard;
    //Images
    private Image terrainImage;//holds Terrain map for drawing
    /**
     * Side frame strip, drawn once left and once right of the board in the play view; the clip
     * picks which part shows on each side.
     */
    private Image frameImage;
    private Image frameBottomImage;
    /**
     * Glyph atlases for print: small is used when the size argument is 1, big otherwise. Both stay
     * null until state −5 loads them.
     */
    private Image smallFontImage;
    private Image bigFontImage;
    private Image lockImage;
    /**
     * Row 0 is filled from spriteSet_0 to spriteSet_11 in state −5, so its last two slots stay
     * null; row 1 gets all 14 monsterSet sheets. A sprite's sheet field is a [row, column] pair
     * into this array.
     */
    private Image[][] spriteSets = new Image[2][14]; //holds Tiles
    /**
     * Index 0 is a normal menu row and index 1 the highlighted one. The height of index 0 plus 1
     * px is the row pitch, used both when drawing the menu and when matching touches to rows.
     */
    private Image[] menuBackgrounds = new Image[2];
    /**
     * Replaced several times as the intro goes on: logo_sg at construction, logo_bfg in state −5,
     * cover.jpg at the end of −3 and cover_clear.jpg through setBgr before the menu opens.
     */
    private Image coverImage;
    /**
     * Backdrop of every result, info, high-score and message screen; its width and height also set
     * where the text box on those screens goes.
     */
    private Image blurredCover;

    //timestamps
    public long gameTimer = 0; //counts up each game tick
    /**
     * Counts doGamePlay ticks up to tileWidth + 1 and then resets, so message countdowns and cheat
     * checks run once every tileWidth + 2 ticks; with a tileWidth of 16 that would be every 18th
     * tick.
     */
    public int ticker = 0;
    /**
     * Cycles 0 to 7, one step every third tick. paint uses steps 0 and 1 to flash the build
     * preview and steps 3 to 7 to show the pause text.
     */
    public byte genAnimTicker = 0;
    /**
     * Counts 0, 1, 2 and resets on the next tick, so decorative sprites advance one frame every
     * third doGamePlay tick.
     */
    public short animTicker = 0;
    /**
     * Set to 0 by every key press and pointer event.
     */
    public int tastendruck = 0;

    // slide counter for the logo
    public short colFader = 0;
    /**
     * Frames left on the current splash screen. It starts at 200, is reset to 200 and 50 for later
     * splash states, and the fire key sets it to 1 to cut a splash short.
     */
    public int logoCounter = 200;
    /**
     * While true, state 1 turns the main menu (spareC 0) into the sound menu (6). Any choice in
     * the sound menu clears it.
     */
    private boolean firstRun = true;

    //Cheatcode
    private int hashPressCount = 0;
    /**
     * Number of message-countdown periods since the last key press during cheat entry; keyPressed
     * zeroes it, and more than 5 periods end the entry. Its parity also blinks the underscore
     * after the shown code.
     */
    private int cheatFrames = 0;
    private boolean cheatMode = false;
    /**
     * Only the value 1 turns on the monster list in the play view; nothing in this class changes
     * it from −1.
     */
    private int debugMode = -1;
    /**
     * Always begins with "#"; while cheatMode is set, each digit key 0 to 9 is appended and
     * checkCheat compares the whole string.
     */
    private String cheatCode = "#";
    //pen coordinates
    private int penX;
    /**
     * Last touch position from pointerPressed or pointerDragged; chkZone and the steering logic
     * compare against these two fields.
     */
    private int penY;
    /**
     * Screen-pixel position of the cursor sprite as last painted, including the scroll offset.
     * These differ from gameBoard.cursorX and cursorY, which are tile indices.
     */
    private int cursorX;
    private int cursorY;

    /**
     * Only the splash cover and the blurred backdrop are loaded here; every other image waits for
     * state −5. A failed load is printed and leaves that image null.
     */
    public GameCanvas(KingdomDefense game) {
        this.game = game;

        // Set before any size is read, so the getWidth and getHeight calls in state −4 see the
        // full-screen area.
        setFullScreenMode(true);
        gameBoard = new board(10, 10, 16, 16, 24, 16); // Create Gameboard

        try {
            coverImage = Image.createImage("/logo_sg.jpg");
            blurredCover = Image.createImage("/cover_blurr.jpg");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //register Touchmovement 
    protected void pointerDragged(int x, int y) {
        // Only stores the position; no action is taken until the next press, which calls
        // checkPenStatus.
        this.penX = x;
        this.penY = y;
        System.gc();
        tastendruck = 0;
    }

    protected void pointerPressed(int x, int y) {
        this.penX = x;
        this.penY = y;
        tastendruck = 0;
        checkPenStatus();
    }

    //direction 0 right, 1 left, 2 down
    protected void drawArrow(Graphics g, int pivotX, int pivotY, int h, int w, int color, int direction) {
        // Each shape is drawn twice: first a black copy shifted 1 px right and down as a shadow,
        // then the same outline in the given colour. For direction 0 the tip sits at (pivotX + h,
        // pivotY + w/2); any direction other than 0, 1 or 2 draws nothing.
        if (direction == 0) {
            g.setColor(0x000);
            g.drawLine(pivotX + 1, pivotY + 1, pivotX + h + 1, pivotY + w / 2 + 1);
            g.drawLine(pivotX + h + 1, pivotY + w / 2 + 1, pivotX + 1, pivotY + w + 1);
            g.drawLine(pivotX + 1, pivotY + w + 1, pivotX + 1, pivotY + 1);
            g.setColor(color);
            g.drawLine(pivotX, pivotY, pivotX + h, pivotY + w / 2);
            g.drawLine(pivotX + h, pivotY + w / 2, pivotX, pivotY + w);
            g.drawLine(pivotX, pivotY + w, pivotX, pivotY);
        } else if (direction == 1) {
            g.setColor(0x000);
            g.drawLine(pivotX + 1, pivotY + w / 2 + 1, pivotX + h + 1, pivotY + 1);
            g.drawLine(pivotX + h + 1, pivotY + 1, pivotX + h + 1, pivotY + w + 1);
            g.drawLine(pivotX + h + 1, pivotY + w + 1, pivotX + 1, pivotY + w / 2 + 1);
            g.setColor(color);
            g.drawLine(pivotX, pivotY + w / 2, pivotX + h, pivotY);
            g.drawLine(pivotX + h, pivotY, pivotX + h, pivotY + w);
            g.drawLine(pivotX + h, pivotY + w, pivotX, pivotY + w / 2);

        } else if (direction == 2) {
            g.setColor(0x000);
            g.drawLine(pivotX + 1, pivotY + 1, pivotX + h + 1, pivotY + 1);
            g.drawLine(pivotX + h + 1, pivotY + 1, pivotX + h / 2, pivotY + w + 1);
            g.drawLine(pivotX + h / 2, pivotY + w + 1, pivotX + 1, pivotY + 1);
            g.setColor(color);
            g.drawLine(pivotX + 1, pivotY + 1, pivotX + h + 1, pivotY + 1);
            g.drawLine(pivotX + h + 1, pivotY + 1, pivotX + h / 2, pivotY + w + 1);
            g.drawLine(pivotX + h / 2, pivotY + w + 1, pivotX + 1, pivotY + 1);
        }
    }

    // Handles touch input
    public void checkPenStatus() {
        // Touch handling depends on the screen state: in the menu a touch picks a row and acts on
        // it, in play it first checks the pause buttons and then steers the cursor, and on any
        // other screen it behaves like the fire key.
        System.out.println("Pen: " + penX + "/" + penY);
        switch (gameBoard.messageTimer) {
            case 1://Menu: pick the touched entry
                // Each check grows in height by one menu row and its 1 px gap from the top of the
                // first row, so the first match gives the row index. A touch below row 8 selects 8.
                if (chkZone(TEXT.menuX, TEXT.menuY, menuBackgrounds[0].getWidth(), menuBackgrounds[0].getHeight() + 1)) {
                    // Every test starts at menuX, menuY, so a touch above the first row or outside
                    // the row width fails all eight tests and falls through to spareB 8.
                    gameBoard.spareB = 0;
                } else if (chkZone(TEXT.menuX, TEXT.menuY, menuBackgrounds[0].getWidth(), (menuBackgrounds[0].getHeight() + 1) * 2)) {
                    gameBoard.spareB = 1;
                } else if (chkZone(TEXT.menuX, TEXT.menuY, menuBackgrounds[0].getWidth(), (menuBackgrounds[0].getHeight() + 1) * 3)) {
                    gameBoard.spareB = 2;
                } else if (chkZone(TEXT.menuX, TEXT.menuY, menuBackgrounds[0].getWidth(), (menuBackgrounds[0].getHeight() + 1) * 4)) {
                    gameBoard.spareB = 3;
                } else if (chkZone(TEXT.menuX, TEXT.menuY, menuBackgrounds[0].getWidth(), (menuBackgrounds[0].getHeight() + 1) * 5)) {
                    gameBoard.spareB = 4;
                } else if (chkZone(TEXT.menuX, TEXT.menuY, menuBackgrounds[0].getWidth(), (menuBackgrounds[0].getHeight() + 1) * 6)) {
                    gameBoard.spareB = 5;
                } else if (chkZone(TEXT.menuX, TEXT.menuY, menuBackgrounds[0].getWidth(), (menuBackgrounds[0].getHeight() + 1) * 7)) {
                    gameBoard.spareB = 6;
                } else if (chkZone(TEXT.menuX, TEXT.menuY, menuBackgrounds[0].getWidth(), (menuBackgrounds[0].getHeight() + 1) * 8)) {
                    gameBoard.spareB = 7;
                } else {
                    gameBoard.spareB = 8;
                }
                // The chosen row is acted on at once, as if the fire key had been pressed with it
                // highlighted; a row index past a menu's last entry reaches that menu's default
                // branch, if it has one.
                useMenu(gameBoard.selectedTower, gameBoard.cursorX, gameBoard.cursorY);
                break;
            case 5://Run Game

                // check pause buttons
                if (gameBoard.spareV) {

                    // The zones match the two buttons drawn while paused, 50 × 20 px at the
                    // top-left and top-right corners and inclusive on every edge. The touch goes
                    // on to the steering checks below either way.
                    if (chkZone(0, 0, 50, 20)) {
                        gameBoard.spareV = false;
                    } else if (chkZone(TEXT.screenWidth - 50, 0, 50, 20)) {
                        gameBoard.checkHS(); // End mission
                        gameBoard.messageTimer = 100;
                    }
                }
                // PenDragged at Cursor
                if (chkZone(cursorX, cursorY, gameBoard.sprites[0].frameWidth, gameBoard.sprites[0].frameHeight)) {
                    // touching the cursor itself falls through to the menu action
                } else {
                    // Distance from the pen to the cursor's centre on each axis. For example, with
                    // frameWidth 16, cursorX 100 and penX 150: 100 − 150 + 8 = −42, which becomes
                    // 42 below.
                    int distX = cursorX - penX + gameBoard.sprites[0].frameWidth / 2;
                    int distY = cursorY - penY + gameBoard.sprites[0].frameHeight / 2;
                    // Integer abs
                    if (distX < 0) {
                        distX = -distX;
                    }
                    if (distY < 0) {
                        distY = -distY;
                    }
                    // The horizontal move wins only when it is strictly larger; a tie goes to the
                    // vertical branch.
                    if (distX > distY) {
                        // A touch right of the cursor's right edge means right; anything else in
                        // this branch means left.
                        if (penX > cursorX + gameBoard.sprites[0].frameWidth) {
                            // With the build menu closed the cursor moves; with it open, left and
                            // right cycle selectedTower instead, wrapping at spawnTypeLimit just
                            // like keys 4 and 6.
                            if (!gameBoard.spareU) {
                                gameBoard.moveCursor(1);
                                gameBoard.autoMenuChoice();
                                break;
                            } else if (gameBoard.spareU) {
                                //change building
                                if (gameBoard.selectedTower < gameBoard.spawnTypeLimit - 1) {
                                    // Wraps to 0 after the last type; with a limit of 10, type 9
                                    // goes to 0.
                                    gameBoard.selectedTower++;
                                } else {
                                    gameBoard.selectedTower = 0;
                                }
                                break;
                            }
                        } else {
                            if (!gameBoard.spareU) {
                                gameBoard.moveCursor(3);
                                gameBoard.autoMenuChoice();
                                break;
                            } else if (gameBoard.spareU) {
                                //change building
                                if (gameBoard.selectedTower > 0) {
                                    gameBoard.selectedTower--;
                                } else {
                                    // Wraps from 0 to the last type, spawnTypeLimit − 1.
                                    gameBoard.selectedTower = gameBoard.spawnTypeLimit - 1;
                                }
                                break;
                            }
                        }
                    }

                    // Below the cursor's bottom edge means down, anything else means up. A
                    // vertical touch with the build menu open only closes the menu. Every branch
                    // here ends with break, so only a touch on the cursor itself reaches the
                    // default case.
                    if (penY > (cursorY + gameBoard.sprites[0].frameHeight)) {
                        if (!gameBoard.spareU) {
                            gameBoard.moveCursor(2);
                            gameBoard.autoMenuChoice();
                            break;
                        } else {
                            gameBoard.spareU = false;
                            break;
                        }
                    } else {
                        if (!gameBoard.spareU) {
                            gameBoard.moveCursor(0);
                            gameBoard.autoMenuChoice();
                            break;
                        } else {
                            gameBoard.spareU = false;
                            break;
                        }
                    }
                }// endif out of cursor area


            // For the splash, help, info, result and story screens a touch advances just as the
            // fire key does. Unlike that key, it does not shorten the intro splash, because
            // logoCounter is left unchanged.
            default:
                useMenu(gameBoard.selectedTower, gameBoard.cursorX, gameBoard.cursorY);
                break;
        }
    }



    // Set all Backgrounds  
    public void setBgr(int cmd) {
        // Loads cover_clear.jpg as the cover shown at the top of the menu; if the load fails, the
        // previous cover stays.
        try {
            coverImage = Image.createImage("/cover_clear.jpg");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //Zonecheck
    public boolean chkZone(int x1, int y1, int w, int h) {
        // Both edges are inclusive, so a width w covers w + 1 pixels: chkZone(0, 0, 50, 20)
        // matches penX 0 to 50 and penY 0 to 20.
        boolean rtrn = false;
        if (penX >= x1 && penY >= y1) {
            if (penX <= x1 + w && penY <= y1 + h) {
                rtrn = true;
            }
        }
        return rtrn;
    }


    // Saves settings, unlocked levels and highscores to the record store
    public void saveData() {
        // The record layout is three ints (language, volume, difficulty), then every unlocked flag
        // row by row, then every high score row by row. loadGame reads the same order, so a change
        // here has to be made there too. With 3 × 4 tables that would be 12 + 12 + 48 = 72 bytes.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream DOS_Speicher = new DataOutputStream(baos);
        try {

            // Each value is written as a 4-byte int; loadGame narrows language and difficulty back
            // to byte.
            DOS_Speicher.writeInt(TEXT.language);
            DOS_Speicher.writeInt(gameBoard.volume);
            DOS_Speicher.writeInt(gameBoard.difficulty);

            // Every row is walked with the length of row 0, so all rows are expected to be that
            // length; loadGame makes the same assumption.
            for (int i = 0; i < gameBoard.unlocked.length; i++) {
                for (int j = 0; j < gameBoard.unlocked[0].length; j++) {
                    DOS_Speicher.writeBoolean(gameBoard.unlocked[i][j]);
                }
            }

            for (int i = 0; i < gameBoard.highScores.length; i++) {
                for (int j = 0; j < gameBoard.highScores[0].length; j++) {
                    DOS_Speicher.writeInt(gameBoard.highScores[i][j]);
                }
            }

        } catch (IOException e) {
        }
        RecordStore Datensatz = null;
        
        try{
            // Deleting first means the store is rebuilt from scratch on each save. If there is
            // nothing to delete, the exception is printed and saving goes on.
            RecordStore.deleteRecordStore("work");
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            byte[] aktuell = baos.toByteArray();
            // After a successful delete, opening without create throws, which moves to the catch
            // below. There the store is created and addRecord gives the first record ID 1, which
            // is the ID loadGame reads.
            Datensatz = RecordStore.openRecordStore("work", false);
            Datensatz.setRecord(1, aktuell, 0, aktuell.length);
        }
        catch (RecordStoreException e) {
            try {
                byte[] aktuell = baos.toByteArray();
                Datensatz = RecordStore.openRecordStore("work", true);
                Datensatz.addRecord(aktuell, 0, aktuell.length);
            }
            catch (RecordStoreException e2) {
                e2.printStackTrace();
            }
        }
        finally {
            // Streams and store are closed whatever happened above; any close error is only
            // printed.
            try {
                DOS_Speicher.close();
                baos.close();                  //ByteArray schliessen
                if (Datensatz != null)
                    Datensatz.closeRecordStore();
            }
            catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }
    

    // Loads settings, unlocked levels and highscores from the record store
    public void loadGame() {
        // Reads record 1 of the "work" store in the order saveData wrote it. With no store, the
        // RecordStoreException is printed and every field keeps its value. A record that ends
        // early stops at the IOException, leaving the fields after that point unchanged.
        RecordStore Datensatz = null;
        try {

            Datensatz = RecordStore.openRecordStore("work", false);
            byte[] aktuellerDatensatzInhalt = Datensatz.getRecord(1);

            ByteArrayInputStream meinGewaehlterDatensatz = new ByteArrayInputStream(aktuellerDatensatzInhalt); //Inhalt liegt als InputStream

            DataInputStream meineInputStream = new DataInputStream(meinGewaehlterDatensatz); //InputStream wird in einen DatenStream umgewandelt.

            try {

                // Stored as an int and narrowed to byte; state 0 of paint takes a negative value
                // to mean that no language has been chosen yet.
                TEXT.language = (byte) meineInputStream.readInt();
                gameBoard.volume = meineInputStream.readInt();
                gameBoard.difficulty = (byte) meineInputStream.readInt();
                for (int i = 0; i < gameBoard.unlocked.length; i++) {
                    for (int j = 0; j < gameBoard.unlocked[0].length; j++) {
                        gameBoard.unlocked[i][j] = meineInputStream.readBoolean();
                    }
                }

                for (int i = 0; i < gameBoard.highScores.length; i++) {
                    for (int j = 0; j < gameBoard.highScores[0].length; j++) {
                        gameBoard.highScores[i][j] = meineInputStream.readInt();
                    }
                }
            }
            catch (IOException e) {

            }
        }
        catch (RecordStoreException e) {
            e.printStackTrace();
        }
        finally {
            try {

                if (Datensatz != null)
                    Datensatz.closeRecordStore();
            }
            catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }


   
    /**
     * One update tick. moveTimer counts down in every state, and everything else runs only in play
     * (state 5), in this order: scroll easing, life check, cursor collision, animation, wave
     * spawning, message countdowns with cheat entry, then monster actions.
     */
    public void doGamePlay() {

        // Stops at 0; paint shows a tower's range and stats under the cursor only once it has
        // reached 0.
        if (gameBoard.moveTimer > 0) {
            gameBoard.moveTimer--;
        }

        switch (gameBoard.messageTimer) {

            case 5:
                //increase timers
                gameTimer++;
                // move scroll offsets back towards 0
                if (gameBoard.scrollY > 0) {
                    // The scroll offsets ease back by 4 px per tick. After a respawn sets scrollY
                    // to −16, for example, it goes −12, −8, −4, 0 over four ticks.
                    gameBoard.scrollY -= 4;
                } else if (gameBoard.scrollY < 0) {
                    gameBoard.scrollY += 4;
                }

                if (gameBoard.scrollX > 0) {
                    gameBoard.scrollX -= 4;
                } else if (gameBoard.scrollX < 0) {
                    gameBoard.scrollX += 4;
                }

                // The switch has already chosen this case, so the rest of the tick still runs
                // after the state turns to the failure screen (100).
                if (gameBoard.life <= 0) {
                    gameBoard.checkHS(); // Mission failed
                    gameBoard.messageTimer = 100;
                }


                // Cursor hit by a monster: drop loot and respawn
                if (gameBoard.monsterAt(-1, -1) >= 0) {
                    //Goldschatzteil auf Feld verschieben
                    gameBoard.grid[gameBoard.cursorX][gameBoard.cursorY].loot[0] = (short) gameBoard.gold;
                    // Everything the cursor carries is dropped on its tile as loot, and overlay 16
                    // makes paint draw a marker there. Gold is cast to short to fit the loot slot.
                    gameBoard.grid[gameBoard.cursorX][gameBoard.cursorY].loot[1] = gameBoard.crystals;
                    gameBoard.grid[gameBoard.cursorX][gameBoard.cursorY].overlay = 16;
                    // The carried amounts are then removed through the board's own methods rather
                    // than set to zero directly.
                    gameBoard.resetBoardClip();
                    gameBoard.removeGold(gameBoard.gold);
                    gameBoard.removeCrystals(gameBoard.crystals);
                    // Position auf Ursprung Resetten 
                    gameBoard.cursorX = gameBoard.restartX;
                    // The cursor returns to the level's restart tile, set by setRestartPos in
                    // startLevel.
                    gameBoard.cursorY = gameBoard.restartY;
                    //Combat Damage Text Amount 
                    gameBoard.combatMessages[2].startMesage("- 10 LP", TEXT.shortA + gameBoard.cursorX * gameBoard.tileWidth - (gameBoard.clipOffsetX * gameBoard.tileWidth), TEXT.shortB + gameBoard.cursorY * gameBoard.tileHeight - 14 - (gameBoard.clipOffsetY * gameBoard.tileHeight), 2);
                    // The HUD shows life / 10, so this costs one displayed life point; the "- 10
                    // LP" text above is placed one tile row above the restart tile, shifted by the
                    // clip offset.
                    gameBoard.life -= 10;
                    // The cursor is drawn one tile higher than its tile and eases down by 4 px a
                    // tick, so it appears to slide into the restart tile. The value is cast to
                    // byte, so tileHeight must fit in −128.
                    gameBoard.scrollY = (byte) -gameBoard.tileHeight;
                    gameBoard.scrollX = 0;
                    gameBoard.spareU = false; //reset Tower Build Cursor when Monster crosses
                }

                // animTicker goes 0, 1, 2; only at 2 do all decorative sprites step a frame and
                // genAnimTicker move on, so genAnimTicker cycles 0 to 7 and restarts after 7.
                if (animTicker > 1) {
                    if (genAnimTicker > 6) {
                        genAnimTicker = 0;
                    } else {
                        genAnimTicker++;
                    }

                    animTicker = 0;
                    for (int i = 0; i < gameBoard.sprites.length; i++) {
                        gameBoard.sprites[i].anim();
                    }

                } else {

                    animTicker++;

                }

                //Spawn Wait Timer
                if (gameTimer > 40) {
                    // Nothing spawns during the first 40 ticks after startLevel. From tick 41,
                    // monster animation runs every tick even while paused, but new waves start
                    // only when spareV is not set.
                    gameBoard.checkMonsterAnim();
                    if (!gameBoard.spareV) {
                        gameBoard.startMonsterWave();
                    }
                }


                //Message Counter Update
                if (ticker > gameBoard.tileWidth) {
                    // Main Board Message counter   
                    gameBoard.messages[0].chkMessageCounter();
                    // This block runs once every tileWidth + 2 ticks, when ticker has passed
                    // tileWidth.
                    for (int i = 0; i < gameBoard.combatMessages.length; i++) {
                        // Single Square Monstercombat Messages
                        gameBoard.combatMessages[i].chkMessageCounter();
                    }

                    ticker = 0;


                    // CHEAT Button Handling  Check Cheat Code
                    if (cheatMode) {
                        // Each period the code is checked first, so a 7-character entry such as
                        // "#928350" is still matched once before the length limit ends the entry.
                        // Entry ends after 5 periods with no key press or once the code is 7
                        // characters long.
                        checkCheat();
                        if (cheatFrames < 5 && cheatCode.length() < 7) {
                            cheatFrames++;
                        } else {
                            resetCheat();
                        }
                    }// endif Cheat Code

                } else {
                    ticker++;  //relativ ticker
                }


                // While spareV is set, monsters neither move nor attack here, and the paint pass
                // skips their movement and tower attacks as well.
                if (!gameBoard.spareV) {
                    gameBoard.chkMonster();//Moving;Attack
                }



                break;

        }
    }

    /**
     * Draws the current state and also changes it: splash counters, image loading, layout, upgrade
     * rise animations, and monster moves with tower attacks all happen inside paint. Startup runs
     * −6 → −5 → −4 → −3 → −2 → 0 → 1, with at most one step per paint call.
     */
    protected void paint(Graphics g) {

        switch (gameBoard.messageTimer) {

            // Shows the first cover on an orange background for 200 paints, then moves to image
            // loading.
            case -6: // Show logo
                g.setColor(254, 128, 43);
                g.fillRect(0, 0, getWidth(), getHeight());

                g.drawImage(coverImage, (getWidth() / 2), (getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
                if (logoCounter > 0) {
                    logoCounter--;
                } else {
                    gameBoard.messageTimer = -5;
                }
                break;

            // The cover is drawn once more, and then every image is loaded within this single
            // paint. An exception stops loading at the failing image, leaving it and the ones
            // after it null, and the state moves to −4 regardless.
            case -5:
                g.setColor(254, 128, 43);
                g.fillRect(0, 0, getWidth(), getHeight());

                g.drawImage(coverImage, (getWidth() / 2), (getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);

                try {
                    g.setColor(0, 255, 0);


                    // Only slots 0 to 11 of row 0 are filled here; slots 12 and 13 are never
                    // loaded.
                    for (int i = 0; i < 12; i++) {
                        spriteSets[0][i] = Image.createImage("/spriteSet_" + i + ".png");
                    }

                    // Row 1 is filled over its full length of 14.
                    for (int m = 0; m < spriteSets[1].length; m++) {
                        spriteSets[1][m] = Image.createImage("/monsterSet_" + m + ".png");
                    }

                    coverImage = Image.createImage("/logo_bfg.jpg");
                    Image.createImage("/border_top.png");

                    terrainImage = Image.createImage("/hgr0.png");

                    //Frame images
                    frameImage = Image.createImage("/frame_0.png");
                    frameBottomImage = Image.createImage("/frame_1.png");


                    smallFontImage = Image.createImage("/font_small.png");
                    bigFontImage = Image.createImage("/font_big.png");

                    menuBackgrounds[0] = Image.createImage("/menu_bgr_0.png");
                    menuBackgrounds[1] = Image.createImage("/menu_bgr_1.png");
                    lockImage = Image.createImage("/lock.png");

                } catch (Exception e) {

                    System.out.println("Fehler beim Laden des Bildes");
                    e.printStackTrace();
                }


                // Images have to exist before −4 runs, because −4 sizes every decorative sprite
                // from its sheet.
                gameBoard.messageTimer = -4;
                break;

            // Layout is computed once from the canvas size: the board origin (shortA, shortB), the
            // status bar origin (shortC, shortD) and the start of every decorative sprite.
            case -4:  //Set Width Dynamic

                // The right pause button uses screenWidth.
                TEXT.screenWidth = getWidth();
                getHeight();


                // Screens narrower than 176 px play on a 7 × 7 visible part of the board, which
                // scrolls through the clip offsets.
                if (TEXT.screenWidth < 176) {
                    gameBoard.setBoardClip(7, 7); // Mini Play
                }



                // On wide enough screens the board is centred; with a width of 240 and a
                // pixelWidth of 160, shortA would be (240 − 160) / 2 = 40. Screens 130 px wide or
                // less use a fixed 5 px margin, and screens 210 px tall or less a fixed 10 px.
                if (getWidth() > 130) {
                    TEXT.shortA = (short) ((getWidth() - gameBoard.pixelWidth) / 2);
                } else {
                    TEXT.shortA = 5;
                }

                if (getHeight() > 210) {
                    TEXT.shortB = (short) ((getHeight() - gameBoard.pixelHeight) / 2);
                } else {
                    TEXT.shortB = 10;
                }


                // A board wider or taller than the screen would give a negative margin, so it is
                // clamped to 0.
                if (TEXT.shortA < 0) {
                    TEXT.shortA = 0;
                }
                if (TEXT.shortB < 0) {
                    TEXT.shortB = 0;
                }

                // Centres a 176 px status bar: a width of 240 gives 32, a width of 128 gives −24.
                // Play recomputes both values each frame, and narrow screens reset shortC to 0
                // there.
                TEXT.shortC = (short) ((getWidth() - 176) / 2);
                // The bar sits 35 px above the bottom on screens under 320 px tall and 40 px above
                // it otherwise.
                if (getHeight() < 320) {
                    TEXT.shortD = (short) (getHeight() - 35);
                } else {

                    TEXT.shortD = (short) (getHeight() - 40);
                }



                TEXT.screenWidth = getWidth();
                getHeight();

                System.out.println("PivotX: " + TEXT.shortA + "PivotY: " + TEXT.shortB);
                // Init Sprite Slots in SpriteObject from Spriteset
                for (int i = 0; i < gameBoard.sprites.length; i++) {
                    // Every decorative sprite gets the same fixed constructor values. Its movement
                    // is held between minPos and maxPos, one tile in from each side of the board,
                    // and it starts at a random point in that range, 5 px above the board's top.
                    gameBoard.sprites[i] = new spriteObject(7, 2, (byte) 0, (byte) 5);
                    // Each sprite is sized from the sheet it points to. This needs the
                    // images loaded in step −5.
                    gameBoard.sprites[i].init(spriteSets[gameBoard.sprites[i].sheet[0]][gameBoard.sprites[i].sheet[1]].getWidth(), spriteSets[gameBoard.sprites[i].sheet[0]][gameBoard.sprites[i].sheet[1]].getHeight());
                    // With shortA 40, tileWidth 16 and pixelWidth 160 this gives minPos 56 and
                    // maxPos 40 + 160 − 32 = 168.
                    gameBoard.sprites[i].minPos = (short) (TEXT.shortA + gameBoard.tileWidth);
                    gameBoard.sprites[i].maxPos = (short) (TEXT.shortA + gameBoard.pixelWidth - (2 * gameBoard.tileWidth));
                    gameBoard.sprites[i].position = (short) (TEXT.shortA + gameBoard.tileWidth + getRandom.number(gameBoard.pixelWidth - (2 * gameBoard.tileWidth)));
                    gameBoard.sprites[i].y = (short) (TEXT.shortB - 5);
                }
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, getWidth(), getHeight());

                // The slide-in starts with colFader 30 and 200 frames on screen.
                gameBoard.messageTimer = -3;
                colFader = 30;
                logoCounter = 200;
                break;



            case -3:
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, getWidth(), getHeight());

                // The cover starts colFader × 10 = 300 px above centre and moves 10 px per paint,
                // so it reaches centre after 30 paints.
                g.drawImage(coverImage, (getWidth() / 2), (getHeight() / 2) - (colFader * 10), Graphics.HCENTER | Graphics.VCENTER);
                if (colFader > 0) {
                    colFader--;
                }


                // Once the counter runs out, the cover switches to cover.jpg, which −2 shows for
                // 50 paints.
                if (logoCounter > 0) {
                    logoCounter--;
                } else {
                    try {
                        coverImage = Image.createImage("/cover.jpg");
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                    gameBoard.messageTimer = -2;
                    logoCounter = 50;
                }
                break;
            case -2:
                g.setColor(254, 128, 43);
                g.fillRect(0, 0, getWidth(), getHeight());

                g.drawImage(coverImage, (getWidth() / 2), (getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
                if (logoCounter > 0) {
                    logoCounter--;
                } else {
                    // setBgr swaps in the menu cover before state 0 opens the menu.
                    setBgr(0);
                    gameBoard.messageTimer = 0;
                }
                break;
            // A pause state that draws nothing.
            case -1://Pause

                break;

            // Runs a single time, on entry to the menu. Saved settings are loaded first; a
            // negative language means none was saved, so language 0 is used and the language menu
            // (spareC 2) opens. Otherwise the saved language is applied and the sound menu (6)
            // opens.
            case 0: // Zeige MainMenu
                System.out.println("v: " + TEXT.language);
                loadGame();
                System.out.println("d: " + TEXT.language);
                if (TEXT.language < 0) {
                    TEXT.changeLanguage(0);
                    gameBoard.spareC = 2;
                } else {
                    TEXT.changeLanguage(TEXT.language);
                    gameBoard.spareC = 6;
                }
                // The theme starts once here, and then the state moves on to the menu.
                gameBoard.playTheme();
                gameBoard.messageTimer = 1;
                break;

            case 1://Menu
                // The main menu (spareC 0) is held back: first the sound menu is forced until
                // firstRun is cleared, then the difficulty menu is forced while no difficulty is
                // set.
                if (gameBoard.spareC == 0 && firstRun) {
                    gameBoard.spareC = 6;
                } else if (gameBoard.difficulty < 0 && gameBoard.spareC == 0) {
                    gameBoard.spareC = 5;
                }
                g.setClip(0, 0, getWidth(), getHeight());
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, getWidth(), getHeight());

                g.drawImage(coverImage, (getWidth() / 2), 0, Graphics.HCENTER | Graphics.TOP);


                // Menus are 126 px wide, centred, and start a third of the way down. On a 240 ×
                // 320 screen that gives x 57 and y 106. Screens narrower than 129 px pin the menu
                // to (2, 7), and landscape screens start it at 1/15 of the height.
                int offSetX = (getWidth() - 126) / 2;
                int offSetY = getHeight() / 3;

                if (getWidth() < 129) {
                    offSetX = 2;
                    offSetY = 7;
                }
                if (getWidth() > getHeight()) {
                    offSetY = (getHeight() / 15);
                }
                g.setColor(0, 0, 255);
                TEXT.menuX = offSetX;
                // Title
                if (gameBoard.spareC == 6) {

                    // The sound and difficulty menus get a title line. On normal widths the rows
                    // move 25 px lower (20 before the title, 5 after), and on narrow ones 10 px.
                    if (getWidth() < 129) {
                        print(g, TEXT.labels[7][1], offSetX, (offSetY - 8), 200, 12, 2, 0xFFFFFF);
                        offSetY += 10;
                    } else {
                        offSetY += 20;
                        print(g, TEXT.labels[7][1], offSetX, (offSetY - 16), 200, 12, 2, 0xFFFFFF);
                        offSetY += 5;
                    }

                }


                if (gameBoard.spareC == 5) {
                    if (getWidth() < 129) {
                        print(g, TEXT.labels[7][2], offSetX, (offSetY - 8), 200, 12, 2, 0xFFFFFF);
                        offSetY += 10;
                    } else {
                        offSetY += 20;
                        print(g, TEXT.labels[7][2], offSetX, (offSetY - 16), 200, 12, 2, 0xFFFFFF);
                        offSetY += 5;
                    }
                }

                // Stored so that checkPenStatus tests touches against the rows exactly where they
                // are drawn.
                TEXT.menuY = offSetY;
                // Row j is drawn at offSetY + j × (h + 1), where h is the height of the menu
                // background; with h = 20, row 2 sits 42 px down. The text starts h/5 below the
                // row's top, and the row equal to spareB gets the highlighted background.
                for (int j = 0; j < TEXT.labels[gameBoard.spareC].length; j++) {
                    if (gameBoard.spareB == j) {
                        g.setColor(0, 0, 255);
                        g.drawImage(menuBackgrounds[1], getWidth() / 2, offSetY + (j * (menuBackgrounds[0] .getHeight() + 1)), Graphics.HCENTER | Graphics.TOP);
                        if (getWidth() < 129) {
                            print(g, TEXT.labels[gameBoard.spareC][j], offSetX + 10, offSetY + (j * (menuBackgrounds[0] .getHeight() + 1)) + (menuBackgrounds[0] .getHeight() / 5), 200, 12, 2, 0xFFFFFF);
                        } else {
                               print(g, TEXT.labels[gameBoard.spareC][j], offSetX , offSetY + (j * (menuBackgrounds[0] .getHeight() + 1)) + (menuBackgrounds[0] .getHeight() / 5), 200, 12, 2, 0xFFFFFF);
                        }
                    } else {

                        g.drawImage(menuBackgrounds[0], getWidth() / 2, offSetY + (j * (menuBackgrounds[0] .getHeight() + 1)), Graphics.HCENTER | Graphics.TOP);
                        if (getWidth() < 129) {
                            print(g, TEXT.labels[gameBoard.spareC][j], (offSetX + 10), (offSetY + (j * (menuBackgrounds[0] .getHeight() + 1)) + (menuBackgrounds[0] .getHeight() / 5)), 200, 100, 2, 0xFFFFFF);
                        } else {
                               print(g, TEXT.labels[gameBoard.spareC][j], offSetX, (offSetY + (j * (menuBackgrounds[0] .getHeight() + 1)) + (menuBackgrounds[0] .getHeight() / 5)), 200, 100, 2, 0xFFFFFF);
                        }

                    }
                    //check Unlocked
                    if (gameBoard.spareC == 1 && j < 4 && !gameBoard.unlocked[gameBoard.difficulty][j]) {
                        // In the mission menu the first four rows show a lock when
                        // unlocked[difficulty][row] is false. The lock goes at the right edge on
                        // narrow screens and half outside the text start otherwise.
                        if (getWidth() < 129) {
                            g.drawImage(lockImage, getWidth() - lockImage.getWidth(), offSetY + (j * (menuBackgrounds[0] .getHeight() + 1)), Graphics.HCENTER | Graphics.TOP);
                        } else {
                            g.drawImage(lockImage, offSetX - (lockImage.getWidth() / 2), offSetY + (j * (menuBackgrounds[0] .getHeight() + 1)), Graphics.HCENTER | Graphics.TOP);
                        }
                    }

                }

                // The difficulty menu also shows the current difficulty at the bottom. A negative
                // difficulty is raised to 0 here, so just opening this menu sets one and ends the
                // forced redirect in the check above.
                if (gameBoard.spareC == 5) {
                    if (gameBoard.difficulty < 0) {
                        gameBoard.difficulty = 0;
                    }
                    print(g, TEXT.current + ": " + TEXT.labels[5][gameBoard.difficulty], 10, getHeight() - menuBackgrounds[0].getHeight(), 200, 16, 2, 0xFFFFFF);
                }
                if (TEXT.SOUND) {
                    break;
                }
                break;

            // Draws the play view in this order: background, decorative sprites, frames, ground
            // pass, object pass, then the monster and tower logic pass, range outline, build
            // preview, status bar, cheat entry and messages.
            case 5://Run InGame
                //clear canvas
                g.setColor(0, 0, 0);
                // On wide screens the terrain image is anchored by its bottom edge at the board's
                // top-left corner, so it lies above the board, and the green fill then covers the
                // board area itself. Narrow screens fill only the clipped visible area.
                g.fillRect(0, 0, getWidth(), getHeight());
                g.setColor(120, 160, 0);
                if (getWidth() > 170) {
                    g.drawImage(terrainImage, TEXT.shortA, TEXT.shortB, Graphics.BOTTOM | Graphics.LEFT);
                    //Gesamt Terrain Background
                    g.fillRect(TEXT.shortA, TEXT.shortB, gameBoard.pixelWidth, gameBoard.pixelHeight);
                } else {
                    g.fillRect(TEXT.shortA, TEXT.shortB, gameBoard.clipPixelX, gameBoard.clipPixelY);
                }

                if (getHeight() > 208) {
                    // Screens taller than 208 px show one decorative sprite per 10 life points,
                    // rounded up and at least one: with life 35, sprites 0 to 3 are drawn and the
                    // loop stops when (3 + 1) × 10 ≥ 35.
                    for (int i = 0; i < gameBoard.sprites.length; i++) {
                        //Set Clip temporary to  Sprite width&height
                        g.setClip(gameBoard.sprites[i].position, gameBoard.sprites[i].y - gameBoard.sprites[i].frameHeight, gameBoard.sprites[i].frameWidth, gameBoard.sprites[i].frameHeight);
                        // The clip is one frame tall and wide, and the sheet is shifted left by
                        // frame × frameWidth so only the current frame shows, bottom-aligned at
                        // the sprite's y.
                        g.drawImage(spriteSets[gameBoard.sprites[i].sheet[0]][gameBoard.sprites[i].sheet[1]], gameBoard.sprites[i].position - (gameBoard.sprites[i].frame * gameBoard.sprites[i].frameWidth), gameBoard.sprites[i].y, Graphics.BOTTOM | Graphics.LEFT);
                        // The move happens inside paint, so the sprites drift at the paint rate
                        // rather than the tick rate.
                        gameBoard.sprites[i].randomMove();
                        // one sprite per 10 life points
                        if ((i + 1) * 10 >= gameBoard.life) {
                            break;
                        }

                    }
                }
                // draw Ornaments & Frames 
                if (getWidth() > 128) {//Big Board drawing
                    // Wide boards get 32 px frame strips left and right and a bottom strip 160 px
                    // below the board origin. Narrow boards get 5 px strips around the clipped
                    // area, with the bottom strip right under it.
                    g.setClip(TEXT.shortA - 32, TEXT.shortB - 32, 32, 224);
                    g.drawImage(frameImage, TEXT.shortA - 32, TEXT.shortB, Graphics.TOP | Graphics.LEFT);
                    g.setClip(TEXT.shortA + 160, TEXT.shortB - 32, 32, 224);
                    g.drawImage(frameImage, TEXT.shortA + 128, TEXT.shortB, Graphics.TOP | Graphics.LEFT);
                    g.setClip(0, 0, getWidth(), getHeight());
                    g.drawImage(frameBottomImage, TEXT.shortA, TEXT.shortB + 160, Graphics.TOP | Graphics.LEFT);
                } else {//Small Board drawing
                    g.setClip(TEXT.shortA - 5, TEXT.shortB - 32, 5, 224);
                    g.drawImage(frameImage, TEXT.shortA - 5, TEXT.shortB, Graphics.TOP | Graphics.LEFT);
                    g.setClip(TEXT.shortA + gameBoard.clipPixelX, TEXT.shortB, 16, 224);
                    g.drawImage(frameImage, TEXT.shortA + gameBoard.clipPixelX - 5, TEXT.shortB, Graphics.TOP | Graphics.LEFT);
                    g.setClip(0, 0, getWidth(), getHeight());
                    g.drawImage(frameBottomImage, TEXT.shortA, TEXT.shortB + gameBoard.clipPixelY, Graphics.TOP | Graphics.LEFT);
                }

                // GRID Visual ScrollRegion Offset
                TEXT.shortA -= gameBoard.clipOffsetX * gameBoard.tileWidth;
                // The board origin is shifted back by the clip offset so the first visible tile
                // lands on the real origin; with shortA 40, clipOffsetX 2 and tileWidth 16, shortA
                // becomes 8 and column 2 draws at 8 + 32 = 40. The shift is undone further down,
                // and everything in between relies on the shifted values.
                TEXT.shortB -= gameBoard.clipOffsetY * gameBoard.tileHeight;

                // ###############
                //     RENDER BACKGROUND 1st  
                // ###############
                for (int i = gameBoard.clipOffsetY; i < gameBoard.clipEndY; i++) {
                    // First pass: ground, overlays and loot for every visible tile, so that
                    // objects drawn in the second pass can overlap neighbouring tiles. The grid is
                    // indexed [column][row].
                    for (int j = gameBoard.clipOffsetX; j < gameBoard.clipEndX; j++) {
                        int sprPosX = (j * gameBoard.tileWidth) + TEXT.shortA;
                        int sprPosY = (i * gameBoard.tileHeight) + TEXT.shortB;
                        // Basic Autotile  
                        if (gameBoard.grid[j][i].slots[0] >= 0) {
                            // A negative slots[0] leaves the tile empty; otherwise it picks the
                            // frame of sheet [0][0]. The clip starts spriteLift above the tile and
                            // is spriteHeight tall, so tiles may rise above their row.
                            g.setClip(sprPosX, sprPosY - gameBoard.spriteLift, gameBoard.tileWidth, gameBoard.spriteHeight);
                            g.drawImage(spriteSets[0][0], sprPosX - (gameBoard.grid[j][i].slots[0] * gameBoard.tileWidth), sprPosY, Graphics.TOP | Graphics.LEFT);
                        }

                        //rangeCircles
                        if (gameBoard.grid[j][i].overlay >= 0) {
                            // Overlay 0 to 6 draws that frame from the first row of sheet [0][11];
                            // 7 to 15 draw frame overlay − 7 from the row 16 px lower, so 9 gives
                            // frame 2 of that row. 16 and above draw frame 6 of sheet [0][3],
                            // lifted two sprite heights.
                            g.setClip(sprPosX, sprPosY, gameBoard.tileWidth, gameBoard.spriteHeight);
                            if (gameBoard.grid[j][i].overlay < 7) {
                                g.drawImage(spriteSets[0][11], sprPosX - (gameBoard.grid[j][i].overlay * gameBoard.tileWidth), sprPosY, Graphics.TOP | Graphics.LEFT);
                            } else if (gameBoard.grid[j][i].overlay < 16) {
                                g.drawImage(spriteSets[0][11], sprPosX - ((gameBoard.grid[j][i].overlay - 7) * gameBoard.tileWidth), sprPosY - 16, Graphics.TOP | Graphics.LEFT);
                            } else {
                                g.drawImage(spriteSets[0][3], sprPosX - (6 * gameBoard.tileWidth), sprPosY - gameBoard.spriteLift - (gameBoard.spriteHeight * 2), Graphics.TOP | Graphics.LEFT);
                            }
                        }

                        //Gold Bars
                        if (gameBoard.grid[j][i].loot[0] > 30) {
                            // Loot is drawn as two 7 px strips of sheet [0][6]: gold on the left
                            // half and crystals on the right. More than 30 gold uses the strip 42
                            // px into the sheet and 1 to 30 gold the one at 28 px.
                            g.setClip(sprPosX, sprPosY - gameBoard.spriteLift, 7, gameBoard.spriteHeight);
                            g.drawImage(spriteSets[0][6], sprPosX - 42, sprPosY, Graphics.TOP | Graphics.LEFT);
                        } else if (gameBoard.grid[j][i].loot[0] > 0) {
                            g.setClip(sprPosX, sprPosY - gameBoard.spriteLift, 7, gameBoard.spriteHeight);
                            g.drawImage(spriteSets[0][6], sprPosX - 28, sprPosY, Graphics.TOP | Graphics.LEFT);
                        }
                        //Crystals
                        if (gameBoard.grid[j][i].loot[1] > 1) {
                            // The crystal clip starts 7 px further right with the same image
                            // offsets, so it shows sheet columns 49 to 55 (or 35 to 41) where gold
                            // shows 42 to 48 (or 28 to 34); more than one crystal picks the first
                            // of these.
                            g.setClip(sprPosX + 7, sprPosY - gameBoard.spriteLift, 7, gameBoard.spriteHeight);
                            g.drawImage(spriteSets[0][6], sprPosX - 42, sprPosY, Graphics.TOP | Graphics.LEFT);
                        } else if (gameBoard.grid[j][i].loot[1] > 0) {
                            g.setClip(sprPosX + 7, sprPosY - gameBoard.spriteLift, 7, gameBoard.spriteHeight);
                            g.drawImage(spriteSets[0][6], sprPosX - 28, sprPosY, Graphics.TOP | Graphics.LEFT);
                        }
                    }  //endfor j
                }  // endfor i
                // ###############
                //     Render Grid Sprites Tower Levels  
                // ###############
                for (int i = gameBoard.clipOffsetY; i < gameBoard.clipEndY; i++) {
                    for (int j = gameBoard.clipOffsetX; j < gameBoard.clipEndX; j++) {
                        int sprPosX = (j * gameBoard.tileWidth) + TEXT.shortA;
                        int sprPosY = (i * gameBoard.tileHeight) + TEXT.shortB;
                        // Trees use sheet [0][1], with slots[1] as the frame.
                        if (gameBoard.isTreeAt(j, i)) {
                            g.setClip(sprPosX, sprPosY - gameBoard.spriteLift, gameBoard.tileWidth, gameBoard.spriteHeight);
                            g.drawImage(spriteSets[0][1], sprPosX - (gameBoard.grid[j][i].slots[1] * gameBoard.tileWidth), sprPosY - gameBoard.spriteLift, Graphics.TOP | Graphics.LEFT);


                        } else {
                            // slots[1] ranges: below 20 use the sheet at offset −10, below 49 the
                            // sheet at −20, 49–98 draw nothing, and 99 and up go through the
                            // tower/monster lookup.
                            if (gameBoard.grid[j][i].slots[1] < 20) {
                                g.setClip(sprPosX, sprPosY - gameBoard.spriteLift, gameBoard.tileWidth, gameBoard.spriteHeight);
                                g.drawImage(spriteSets[0][4], sprPosX - ((gameBoard.grid[j][i].slots[1] - 10) * gameBoard.tileWidth), sprPosY - gameBoard.spriteLift, Graphics.TOP | Graphics.LEFT);
                            } else if (gameBoard.grid[j][i].slots[1] < 49) {
                                g.setClip(sprPosX, sprPosY - gameBoard.spriteLift, gameBoard.tileWidth, gameBoard.spriteHeight);
                                g.drawImage(spriteSets[0][10], sprPosX - ((gameBoard.grid[j][i].slots[1] - 20) * gameBoard.tileWidth), sprPosY, Graphics.TOP | Graphics.LEFT);
                            } else if (gameBoard.grid[j][i].slots[1] < 99) {
                            } else {
                                // Tower Lvl Class
                                if (gameBoard.towerAt(j, i) >= 0) {
                                    // A tower's sheet column is slots[1] − 100, and the vertical
                                    // offset picks its resting, firing or rising row.
                                    int prjYCounter = 0;
                                    // shotTimer picks the firing frame by moving the sheet up one
                                    // or two spriteHeight rows: above 4 gives the first row, 1–4
                                    // the second.
                                    if (gameBoard.grid[j][i].shotTimer > 0) {
                                        // For example, shotTimer 6 shifts the sheet up one
                                        // spriteHeight and shotTimer 2 shifts it up two.
                                        if (gameBoard.grid[j][i].shotTimer > 4) {
                                            prjYCounter = gameBoard.spriteHeight;
                                        } else {
                                            prjYCounter = gameBoard.spriteHeight * 2;
                                        }
                                        //Laser Special Effect
                                        if (gameBoard.towers[gameBoard.grid[j][i].slots[1] - 100].effectType == 7) {
                                            // Effect type 7 draws a yellow line from the top of
                                            // the screen down to the tower's tile, using a
                                            // full-screen clip.
                                            g.setClip(0, 0, getWidth(), getHeight());
                                            g.setColor(255, 255, 0);
                                            g.drawLine(sprPosX + (gameBoard.tileWidth / 2), 0, sprPosX + (gameBoard.tileWidth / 2), sprPosY);
                                        }
                                    }


                                    // A negative upgrades value is a rise-in animation. It is added
                                    // to the draw offset and counts up toward 0 once per paint.
                                    if (gameBoard.grid[j][i].upgrades < 0) {
                                        // For example, upgrades −10 draws the tower 10 px lower on
                                        // this paint and 9 px lower on the next, until it reaches
                                        // 0. The count runs in paint, so the rise speed follows
                                        // the paint rate.
                                        prjYCounter += gameBoard.grid[j][i].upgrades;
                                        gameBoard.grid[j][i].upgrades++;
                                    }

                                    g.setClip(sprPosX, sprPosY - gameBoard.spriteLift, gameBoard.tileWidth, gameBoard.spriteHeight);
                                    // The clip is reset to the tile here because the laser line
                                    // above widened it to the full screen.
                                    g.drawImage(spriteSets[0][2], sprPosX - ((gameBoard.grid[j][i].slots[1] - 100) * (gameBoard.tileWidth)), sprPosY - prjYCounter - gameBoard.spriteLift, Graphics.TOP | Graphics.LEFT);
                                } else if (gameBoard.monsterAt(j, i) >= 0) {
                                    // Values of 200 and up in slots[1] encode a monster index,
                                    // and 100 and up a tower index.
                                    int mId = gameBoard.grid[j][i].slots[1] - 200;

                                    // offsetY lifts the monster within its tile, and offsetX
                                    // slides it towards the next tile.
                                    int mYLift = gameBoard.monsters[mId].offsetY;


                                    //LP bar
                                    int lpBaseX = sprPosX + gameBoard.monsters[mId].offsetX;
                                    // The life bar sits 1 px above the monster: a red line
                                    // barWidth long, with a green line pxLP(tileWidth) long drawn
                                    // over it, so the visible red part shows the life lost.
                                    int lpBaseY = sprPosY - gameBoard.spriteLift + mYLift - 1;
                                    g.setClip(0, 0, getWidth(), getHeight());
                                    g.setColor(155, 0, 0);
                                    g.drawLine(lpBaseX, lpBaseY, lpBaseX + gameBoard.monsters[mId].barWidth, lpBaseY);
                                    g.setColor(0, 255, 0);
                                    g.drawLine(lpBaseX, lpBaseY, lpBaseX + gameBoard.monsters[mId].pxLP(gameBoard.tileWidth), lpBaseY);

                                    // The clip is one tile wide at the monster's current position,
                                    // so only the monster's current frame of its sheet shows.
                                    g.setClip(lpBaseX, lpBaseY, gameBoard.tileWidth, gameBoard.spriteHeight + 1);
                                    //Monster Drawing
                                    g.drawImage(spriteSets[1][gameBoard.monsters[mId].spriteSet], sprPosX + gameBoard.monsters[mId].offsetX - (gameBoard.monsters[mId].frame * gameBoard.tileWidth), sprPosY - gameBoard.spriteLift + mYLift, Graphics.TOP | Graphics.LEFT);
                                    // Hit effect
                                    if (gameBoard.monsters[mId].hitTimer > 0) {
                                        //Laser Special
                                        if (gameBoard.monsters[mId].effectType == 7) {
                                            // After the full-screen laser line, the clip goes back
                                            // to the monster's tile for the effect frames that
                                            // follow.
                                            g.setClip(0, 0, getWidth(), getHeight());
                                            g.setColor(255, 255, 0);
                                            g.drawLine(lpBaseX + gameBoard.halfTileWidth, 0, lpBaseX + gameBoard.halfTileWidth, lpBaseY);
                                            g.setClip(lpBaseX, lpBaseY, gameBoard.tileWidth, gameBoard.spriteHeight + 1);
                                        }
                                        // BurnZone  
                                        if (gameBoard.monsters[mId].shield > 0) {
                                            // A positive shield adds frame 6 of sheet [0][3] over
                                            // the monster.
                                            g.drawImage(spriteSets[0][3], sprPosX + gameBoard.monsters[mId].offsetX - (6 * gameBoard.tileWidth), sprPosY - gameBoard.spriteLift + mYLift, Graphics.TOP | Graphics.LEFT);
                                        }
                                        int sprJumpCounterX = 0;
                                        // The hit frame row comes from hitTimer: below 3 shifts
                                        // the sheet 72 px up, below 6 shifts it 48, below 9 shifts
                                        // it 24, and 9 or more uses the top row. hitTimer 4, for
                                        // example, gives 48. The column is the monster's
                                        // effectType.
                                        if (gameBoard.monsters[mId].hitTimer < 3) {
                                            sprJumpCounterX = 72;
                                        } else if (gameBoard.monsters[mId].hitTimer < 6) {
                                            sprJumpCounterX = 48;
                                        } else if (gameBoard.monsters[mId].hitTimer < 9) {
                                            sprJumpCounterX = 24;
                                        }
                                        g.drawImage(spriteSets[0][3], sprPosX + gameBoard.monsters[mId].offsetX - (gameBoard.monsters[mId].effectType * gameBoard.tileWidth), sprPosY - gameBoard.spriteLift + mYLift - sprJumpCounterX, Graphics.TOP | Graphics.LEFT);
                                    }
                                }
                            }
                        }
                        // draw Cursor
                        if (j == gameBoard.cursorX && i == gameBoard.cursorY) {
                            // The drawn position, including the scroll offset, is stored for touch
                            // steering in checkPenStatus.
                            cursorX = sprPosX + gameBoard.scrollX;
                            cursorY = sprPosY - gameBoard.spriteLift + gameBoard.scrollY;

                            g.setClip(sprPosX + gameBoard.scrollX, sprPosY - gameBoard.spriteLift + gameBoard.scrollY, gameBoard.sprites[0].frameWidth, gameBoard.sprites[0].frameHeight);
                            // On a tile without a tower the cursor uses sprites[0]'s sheet, and
                            // when not facing right the sheet is drawn one frame higher, so the
                            // clip shows its next row down. On a tower tile, frame 6 of sheet
                            // [0][3] is drawn one spriteHeight up instead.
                            if (gameBoard.towerAt(-1, -1) < 0) {
                                if (!gameBoard.facingRight) {
                                    sprPosY -= gameBoard.sprites[0].frameHeight;
                                }
                                g.drawImage(spriteSets[gameBoard.sprites[0].sheet[0]][gameBoard.sprites[0].sheet[1]], sprPosX - (gameBoard.sprites[0].frame * gameBoard.sprites[0].frameWidth) + gameBoard.scrollX, sprPosY - gameBoard.spriteLift + gameBoard.scrollY, Graphics.TOP | Graphics.LEFT);
                            } else {
                                g.drawImage(spriteSets[0][3], sprPosX - (6 * gameBoard.tileWidth) + gameBoard.scrollX, sprPosY - gameBoard.spriteLift + gameBoard.scrollY - gameBoard.spriteHeight, Graphics.TOP | Graphics.LEFT);
                            }
                        }


                    }  //endfor j
                }  // endfor i



                // ###################
                // Monster movement and tower attacks
                // ###################
                for (int i = 0; i < gameBoard.rows; i++) {
                    // Logic pass over the whole grid, not just the visible part: monsters move and
                    // towers attack, except while paused. It runs inside paint, so these actions
                    // happen once per paint call.
                    for (int j = 0; j < gameBoard.columns; j++) {
                        //Normal Monster Handling   
                        if (gameBoard.monsterAt(j, i) >= 0) {
                            // The monster index comes from slots[1] − 200, as in the drawing pass
                            // above.
                            int mId = gameBoard.grid[j][i].slots[1] - 200;


                            if (!gameBoard.spareV) {
                                gameBoard.checkMonsterMoving(mId);
                            }
                        } else {
                            //Tower Attack Check Valid Target
                            if (gameBoard.towerAt(j, i) >= 0) {
                                if (!gameBoard.spareV) {
                                    gameBoard.chkAttack(j, i);
                                }
                            }
                        }

                    }  //endfor j
                }  // endfor i


                // Debug monster list
                if (debugMode == 1) {
                    // One line per monster, 12 px apart, showing position, hit points and active
                    // flag.
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    for (int i = 0; i < gameBoard.monsters.length - 1; i++) {
                        g.drawString("(" + i + ":(" + gameBoard.monsters[i].posX + "/" + gameBoard.monsters[i].posY + ")" + "LP:" + gameBoard.monsters[i].hp + "A: " + gameBoard.monsters[i].active, 5, (i * 12), Graphics.TOP | Graphics.LEFT);
                    }





                }

                // The range outline below is clipped to the board area.
                g.setClip(TEXT.shortA, TEXT.shortB, gameBoard.pixelWidth, gameBoard.pixelHeight);

                // Tower range at cursor
                if (gameBoard.moveTimer == 0 && gameBoard.towerAt(-1, -1) >= 0) {
                    // The range outline is a rounded rectangle spanning range tiles on every side
                    // of the cursor. With range 2 and tileWidth 16 it is 16 + 64 = 80 px wide and
                    // starts two tiles left of the cursor. A black copy offset 1 px right and 1 px
                    // up sits behind it.
                    int TMP_RANGE_VALUE = gameBoard.towers[gameBoard.towerAt(-1, -1)].range;
                    // Red marks a tower already on the cursor tile, shown only once moveTimer is
                    // 0. Blue previews the selected tower type while the build menu is open on a
                    // tile where isTreeAt is true.
                    g.setColor(0, 0, 0);
                    g.drawRoundRect(gameBoard.cursorX * gameBoard.tileWidth - TMP_RANGE_VALUE * gameBoard.tileWidth + 1 + TEXT.shortA, gameBoard.cursorY * gameBoard.tileHeight - (TMP_RANGE_VALUE * gameBoard.tileHeight) - 1 + TEXT.shortB, gameBoard.tileWidth + (TMP_RANGE_VALUE * 2 * gameBoard.tileWidth), gameBoard.tileHeight + (TMP_RANGE_VALUE * 2 * gameBoard.tileHeight), 30, 30);
                    g.setColor(255, 0, 0);
                    g.drawRoundRect(gameBoard.cursorX * gameBoard.tileWidth - TMP_RANGE_VALUE * gameBoard.tileWidth + TEXT.shortA, gameBoard.cursorY * gameBoard.tileHeight - (TMP_RANGE_VALUE * gameBoard.tileHeight) + TEXT.shortB, gameBoard.tileWidth + (TMP_RANGE_VALUE * 2 * gameBoard.tileWidth), gameBoard.tileHeight + (TMP_RANGE_VALUE * 2 * gameBoard.tileHeight), 30, 30);
                } else if (gameBoard.isTreeAt(-1, -1) && gameBoard.spareU && gameBoard.selectedTower < 7) {//Blue
                    int TMP_RANGE_VALUE = gameBoard.towers[gameBoard.selectedTower].range;
                    g.setColor(0, 0, 0);
                    g.drawRoundRect(gameBoard.cursorX * gameBoard.tileWidth - TMP_RANGE_VALUE * gameBoard.tileWidth + 1 + TEXT.shortA, gameBoard.cursorY * gameBoard.tileHeight - (TMP_RANGE_VALUE * gameBoard.tileHeight) - 1 + TEXT.shortB, gameBoard.tileWidth + (TMP_RANGE_VALUE * 2 * gameBoard.tileWidth), gameBoard.tileHeight + (TMP_RANGE_VALUE * 2 * gameBoard.tileHeight), 30, 30);
                    g.setColor(0, 0, 255);
                    g.drawRoundRect(gameBoard.cursorX * gameBoard.tileWidth - TMP_RANGE_VALUE * gameBoard.tileWidth + TEXT.shortA, gameBoard.cursorY * gameBoard.tileHeight - (TMP_RANGE_VALUE * gameBoard.tileHeight) + TEXT.shortB, gameBoard.tileWidth + (TMP_RANGE_VALUE * 2 * gameBoard.tileWidth), gameBoard.tileHeight + (TMP_RANGE_VALUE * 2 * gameBoard.tileHeight), 30, 30);
                }

                //Tower building menu
                g.setClip(0, 0, getWidth(), getHeight());
                // Build preview: sheet [0][7] is drawn 13 px left of and 10 px below the cursor
                // tile, with the selected tower's frame over it. genAnimTicker steps 0 and 1 shift
                // that frame one or two rows, giving a short flash in every 8-step cycle.
                if (gameBoard.spareU) {
                    int drwX = (TEXT.shortA + (gameBoard.cursorX * gameBoard.tileWidth)); //px
                    int drwY = (TEXT.shortB + (gameBoard.cursorY * gameBoard.tileHeight)); //px
                    g.drawImage(spriteSets[0][7], drwX - 13, drwY + 10, Graphics.TOP | Graphics.LEFT);

                    g.setClip(drwX, drwY, gameBoard.tileWidth, gameBoard.spriteHeight);
                    int prjCounter = 0;
                    if (genAnimTicker == 0) {
                        prjCounter = gameBoard.spriteHeight;
                    } else if (genAnimTicker == 1) {
                        prjCounter = gameBoard.spriteHeight * 2;
                    } else {
                        prjCounter = 0;
                    }
                    g.drawImage(spriteSets[0][2], drwX - (gameBoard.selectedTower * gameBoard.tileWidth), drwY - prjCounter, Graphics.TOP | Graphics.LEFT);
                }

                // Status bar
                if (getWidth() < 176) {
                    // Narrow status bar. On screens under 160 px tall it moves to the top when the
                    // cursor is in the lower half of the rows and sits at the bottom otherwise:
                    // with 10 rows, cursor row 4 keeps it at the bottom and row 5 moves it to the
                    // top.
                    TEXT.shortC = 0;
                    if (getHeight() < 160) {
                        if (gameBoard.cursorY < gameBoard.rows / 2) {
                            TEXT.shortD = (short) (getHeight() - 23);
                        } else {
                            TEXT.shortD = 0;
                        }
                    }
                    short hudX = TEXT.shortC;
                    short hudY = TEXT.shortD;

                    g.setClip(0, 0, getWidth(), getHeight());

                    g.drawImage(spriteSets[0][9], hudX, hudY, Graphics.TOP | Graphics.LEFT);
                    
                    // Gold shows the pending change: −cost for a tower type (0 to 6), −upgrade
                    // cost for selection 7 on a tower when that cost is positive, and +sell price
                    // for selection 8 on a tower.
                    if (gameBoard.spareU && gameBoard.selectedTower < 7) {
                        print(g, (gameBoard.gold) + "(-" + gameBoard.towers[gameBoard.selectedTower].goldCost + ")", TEXT.shortC + 8, TEXT.shortD - 1, 150, 100, 1, 0xFFFFFF);
                    } else if (gameBoard.spareU && gameBoard.selectedTower == 7 && gameBoard.towerAt(-1, -1) >= 0 && gameBoard.chkUpgradeCost(-1, -1) > 0) {
                        print(g, (gameBoard.gold) + "(-" + gameBoard.chkUpgradeCost(-1, -1) + ")", TEXT.shortC + 8, TEXT.shortD - 1, 150, 100, 1, 0xFFFFFF);
                    } else if (gameBoard.spareU && gameBoard.selectedTower == 8 && gameBoard.towerAt(-1, -1) >= 0) {
                        print(g, (gameBoard.gold) + "(+" + gameBoard.chkSellPrice(-1, -1) + ")", TEXT.shortC + 8, TEXT.shortD - 1, 150, 100, 1, 0xFFFFFF);
                    } else {
                        print(g, (gameBoard.gold) + "", TEXT.shortC + 8, TEXT.shortD - 1, 150, 100, 1, 0xFFFFFF);
                    }
                    // Crystals show the selected type's crystal cost whenever that type costs
                    // crystals, even with the build menu closed.
                    if (gameBoard.selectedTower < 7 && gameBoard.towers[gameBoard.selectedTower].crystalCost > 0) {
                        print(g, (gameBoard.crystals) + "(-" + gameBoard.towers[gameBoard.selectedTower].crystalCost + ")", TEXT.shortC + 8, TEXT.shortD + 9, 150, 100, 1, 0xFFFFFF);
                    } else {
                        print(g, (gameBoard.crystals) + "", TEXT.shortC + 8, TEXT.shortD + 9, 150, 100, 1, 0xFFFFFF);
                    }
                    // The right side shows, in order of priority: stats of a tower under a settled
                    // cursor, the preview of the selected type while building, or else score, life
                    // / 10 and the wave count. The wave shown is wave − 1.
                    if (gameBoard.moveTimer == 0 && gameBoard.towerAt(-1, -1) >= 0) {
                        print(g, TEXT.towerNames[gameBoard.towers[gameBoard.towerAt(-1, -1)].nameIndex] + " (+ " + gameBoard.chkUpgrade(-1, -1) + ")", TEXT.shortC + 50, TEXT.shortD - 1, 150, 100, 1, 0xFFFFFF);
                        print(g, TEXT.ground + (gameBoard.chkDamageAt(-1, -1, 0)) + " " + TEXT.air + (gameBoard.chkDamageAt(-1, -1, 1)), TEXT.shortC + 50, TEXT.shortD + 9, 150, 100, 1, 0xFFFFFF);
                    } else if (gameBoard.spareU && gameBoard.selectedTower < 7) {

                        print(g, (TEXT.towerNames[gameBoard.towers[gameBoard.selectedTower].nameIndex]) + "", TEXT.shortC + 50, TEXT.shortD - 1, 150, 100, 1, 0xFFFFFF);
                        print(g, TEXT.ground + (gameBoard.towers[gameBoard.selectedTower].groundDamage) + " " + TEXT.air + (gameBoard.towers[gameBoard.selectedTower].airDamage), TEXT.shortC + 50, TEXT.shortD + 9, 150, 100, 1, 0xFFFFFF);
                    } else {
                        print(g, TEXT.score + (gameBoard.score), TEXT.shortC + 52, TEXT.shortD - 1, 150, 100, 1, 0xFFFFFF);

                        print(g, (gameBoard.life / 10) + " " + "LP", TEXT.shortC + 95, TEXT.shortD + 9, 150, 100, 1, 0xFFFFFF);
                        print(g, TEXT.wave + ":" + " " + (gameBoard.wave - 1) + "/" + gameBoard.waveCount, TEXT.shortC + 52 , TEXT.shortD + 9, 150, 100, 1, 0xFFFFFF);
                    }
                    
                } else {
                    // Wide status bar, centred when the screen is wider than 176 px. Only screens
                    // under 239 px tall move it by cursor row; taller ones keep the position set
                    // in state −4.
                    if (getWidth() > 176) {
                        TEXT.shortC = (short) ((getWidth() - 176) / 2);
                    } else {
                        TEXT.shortC = 0;
                    }

                    if (getHeight() < 239) {
                        if (gameBoard.cursorY < gameBoard.rows / 2) {
                            TEXT.shortD = (short) (getHeight() - 35);
                        } else {
                            TEXT.shortD = 0;
                        }
                    }
                    short hudX = TEXT.shortC;
                    short hudY = TEXT.shortD;

                    g.setClip(0, 0, getWidth(), getHeight());
                    
                    g.drawImage(spriteSets[0][9], hudX , hudY , Graphics.TOP | Graphics.LEFT);
                
                    if (gameBoard.spareU && gameBoard.selectedTower < 7) {
                        print(g, ((gameBoard.gold) + "(-" + gameBoard.towers[gameBoard.selectedTower].goldCost + ")"), TEXT.shortC + 10, TEXT.shortD + 1, 150, 100, 1, 0xFFFFFF);
                    } else if (gameBoard.spareU && gameBoard.selectedTower == 7 && gameBoard.towerAt(-1, -1) >= 0 && gameBoard.chkUpgradeCost(-1, -1) > 0) {
                        print(g, (gameBoard.gold) + "(-" + gameBoard.chkUpgradeCost(-1, -1) + ")", TEXT.shortC + 10, TEXT.shortD + 1, 150, 100, 1, 0xFFFFFF);
                    } else if (gameBoard.spareU && gameBoard.selectedTower == 8 && gameBoard.towerAt(-1, -1) >= 0) {
                        print(g, (gameBoard.gold) + "(+" + gameBoard.chkSellPrice(-1, -1) + ")", TEXT.shortC + 10, TEXT.shortD + 1, 150, 100, 1, 0xFFFFFF);
                    } else {
                        print(g, (gameBoard.gold) + "", TEXT.shortC + 10, TEXT.shortD + 1, 150, 100, 1, 0xFFFFFF);
                    }
                    if (gameBoard.selectedTower < 7 && gameBoard.towers[gameBoard.selectedTower].crystalCost > 0) {
                        print(g, (gameBoard.crystals) + "(-" + gameBoard.towers[gameBoard.selectedTower].crystalCost + ")", TEXT.shortC + 10, TEXT.shortD + 14, 150, 100, 1, 0x000000);
                    } else {
                        print(g, (gameBoard.crystals) + "", TEXT.shortC + 10, TEXT.shortD + 14, 150, 100, 1, 0xFFFFFF);
                    }
                    if (gameBoard.moveTimer == 0 && gameBoard.towerAt(-1, -1) >= 0) {
                        // The icon is clipped to the bar's last 24 × 30 px and anchored at its
                        // right edge. In the plain score view the image is shifted another 24 px
                        // right, so the clip shows the 24 px column before the last one.
                        g.setClip(hudX + 150, hudY, 24, 30);
                        g.drawImage(spriteSets[0][8], hudX + 174, hudY + 28, Graphics.BOTTOM | Graphics.RIGHT);
                        g.setClip(0, 0, getWidth(), getHeight());
                        print(g, (TEXT.towerNames[gameBoard.towers[gameBoard.towerAt(-1, -1)].nameIndex]) + " (+ " + gameBoard.chkUpgrade(-1, -1) + ")", TEXT.shortC + 63, TEXT.shortD + 1, 150, 100, 1, 0xFFFFFF);
                        print(g, TEXT.ground + (gameBoard.chkDamageAt(-1, -1, 0)) + " " + TEXT.air + (gameBoard.chkDamageAt(-1, -1, 1)), TEXT.shortC + 63, TEXT.shortD + 14, 150, 100, 1, 0xFFFFFF);
                    } else if (gameBoard.spareU && gameBoard.selectedTower < 7) {

                        g.setClip(hudX + 150, hudY, 24, 30);
                        g.drawImage(spriteSets[0][8], hudX + 174, hudY + 28, Graphics.BOTTOM | Graphics.RIGHT);
                        g.setClip(0, 0, getWidth(), getHeight());
                        print(g, (TEXT.towerNames[gameBoard.towers[gameBoard.selectedTower].nameIndex]) + "", TEXT.shortC + 63, TEXT.shortD + 1, 150, 100, 1, 0xFFFFFF);
                        print(g, TEXT.ground + (gameBoard.towers[gameBoard.selectedTower].groundDamage) + " " + TEXT.air + (gameBoard.towers[gameBoard.selectedTower].airDamage), TEXT.shortC + 63, TEXT.shortD + 14, 150, 100, 1, 0xFFFFFF);
                    } else {
                        g.setClip(hudX + 150, hudY, 24, 30);
                        g.drawImage(spriteSets[0][8], hudX + 174 + 24, hudY + 28, Graphics.BOTTOM | Graphics.RIGHT);
                        g.setClip(0, 0, getWidth(), getHeight());
                    
                        
                        print(g, (TEXT.score) + (gameBoard.score), TEXT.shortC + 63, TEXT.shortD + 1, 150, 100, 1, 0xFFFFFF);
                        print(g, (gameBoard.life / 10) + "x", TEXT.shortC + 132, TEXT.shortD + 14, 150, 100, 1, 0xFFFFFF);
                        print(g, TEXT.wave + ": " + (gameBoard.wave - 1) + "/" + gameBoard.waveCount, TEXT.shortC + 63, TEXT.shortD + 14, 150, 100, 1, 0xFFFFFF);
                    }
                }
                // The entered code is drawn at a fixed height, with an underscore on odd
                // cheatFrames counts so it blinks once per message period.
                if (cheatMode) {
                    String cheatString = this.cheatCode;
                    if (cheatFrames % 2 > 0) {
                        cheatString += "_";
                    }
                    g.drawString(cheatString, 3, 122, Graphics.BOTTOM | Graphics.LEFT);

                }





                // Restores the board origin shifted earlier in this state, so layout-based code
                // elsewhere sees the unshifted values.
                TEXT.shortA += gameBoard.clipOffsetX * gameBoard.tileWidth;
                TEXT.shortB += gameBoard.clipOffsetY * gameBoard.tileHeight;

                // Board messages
                g.setClip(0, 0, getWidth(), getHeight());
                if (gameBoard.messages[0].timer > 0) {
                    print(g, gameBoard.messages[0].lines[0], gameBoard.messages[0].x + 1 + TEXT.shortA, gameBoard.messages[0].y + TEXT.shortB, 150, 100, 2, 0xFFFFFF);
                    print(g, gameBoard.messages[0].lines[1], gameBoard.messages[0].x + 1 + TEXT.shortA, gameBoard.messages[0].y + 15 + TEXT.shortB, 150, 100, 2, 0xFFFFFF);
                    print(g, gameBoard.messages[0].lines[2], gameBoard.messages[0].x + 1 + TEXT.shortA, gameBoard.messages[0].y + 30 + TEXT.shortB, 150, 100, 2, 0xFFFFFF);
                } else {
                    if(gameBoard.spareV){ 
                
                        // The pause text blinks, visible on genAnimTicker steps 3 to 7 of each 0
                        // to 7 cycle.
                        if(genAnimTicker>2){
                        print(g, "-- pause --", TEXT.shortA + gameBoard.tileWidth, 30, 150, 150, 2, 0xFFFFFF);
                        }
                        
                        
                        // Tall screens get two 80 px buttons at the top corners, over the touch
                        // zones checked in checkPenStatus; short screens get one full-width bar.
                        // The labels name keys 9 and 7, which end the mission and toggle pause
                        // from the keypad.
                        if(getHeight()>208){ 
                        
                          draw3DRect(getWidth() - 81,1, 80, 20,15,15, 200,50,0, g);
                          draw3DRect(1,1, 80, 20,15,15, 200,50,0, g);
                       
                       }else{ 
                          draw3DRect(1,1, getWidth(), 20,15,15, 200,50,0, g);
                       
                       }
                            print(g, "9) " + TEXT.labels[0][4] , getWidth() - 80, 2, 150, 100, 1, 0xFFFFFF);
               
                            print(g, "7) " + TEXT.labels[1][4] , 5, 2, 150, 100, 1, 0xFFFFFF);
                    
                        
                    }        
                    
                }

                // Combat texts are placed in absolute screen coordinates and shown while their
                // timer is positive.
                for (int i = 0; i < gameBoard.combatMessages.length; i++) {

                    if (gameBoard.combatMessages[i].timer > 0) {
                        print(g, gameBoard.combatMessages[i].text, gameBoard.combatMessages[i].x, gameBoard.combatMessages[i].y, 150, 100, 2, 0xFFFFFF);
                    }
                }


                break;

                // the Menues
            case 100: //Mission failed
                // Failure screen. The text box starts 1/12 into the blurred cover, and each line
                // is one big-font glyph height lower: with a 240 px screen and a 200 px cover, sX
                // = 20 + 16 = 36.
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, getWidth(), getHeight());

                g.drawImage(blurredCover, (getWidth() / 2), (getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
                int sX = getWidth() / 2 - (blurredCover.getWidth() / 2) + (blurredCover.getWidth() / 12);
                int sY = getHeight() / 2 - (blurredCover.getHeight() / 2) + (blurredCover.getHeight() / 12);
                int sW = getWidth() - sX;
                int sH = getHeight() - sY;
                g.setColor(100, 100, 100);

                print(g, TEXT.missionFailed, sX + 2, sY, sW, (sH - gameBoard.spriteHeight), 2, 0);
                print(g, TEXT.wave + ":" + " " + (gameBoard.wave), sX + 2, sY + FNT_BIG.glyphHeight, sW, (sH - gameBoard.spriteHeight), 2, 0);
                print(g, TEXT.score + ":" + " " + (gameBoard.score), sX + 2, sY + FNT_BIG.glyphHeight * 2, sW, (sH - gameBoard.spriteHeight), 2, 0);
                print(g, TEXT.highscoreText + ":" + " " + (gameBoard.highScores[gameBoard.difficulty][gameBoard.level]), sX + 2, sY + FNT_BIG.glyphHeight * 3, sW, (sH - gameBoard.spriteHeight), 2, 0);
                if (gameBoard.cheated) {
                    print(g, "CHEATER !", sX + 2, sY + FNT_BIG.glyphHeight * 4, sW, (sH - gameBoard.spriteHeight), 2, 0);
                } else if (gameBoard.score > 0 && gameBoard.score == gameBoard.highScores[gameBoard.difficulty][gameBoard.level]) {
                    print(g, TEXT.newHighscore + " !", sX + 2, sY + FNT_BIG.glyphHeight * 5, sW, (sH - gameBoard.spriteHeight), 2, 0);
                }
                break;

            // Success screen with the same layout and rules as the failure screen; only the title
            // text differs.
            case 101: //Mission Complete
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, getWidth(), getHeight());

                g.drawImage(blurredCover, (getWidth() / 2), (getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
                sX = (getWidth() / 2 - (blurredCover.getWidth() / 2) + (blurredCover.getWidth() / 12));
                sY = (getHeight() / 2 - (blurredCover.getHeight() / 2) + (blurredCover.getHeight() / 12));
                sW = getWidth() - sX;
                sH = getHeight() - sY;

                g.setColor(100, 100, 100);
                g.setColor(100, 100, 100);
                print(g, TEXT.missionSuccess, sX + 2, sY, sW, (sH - gameBoard.spriteHeight), 2, 0);
                print(g, TEXT.wave + ":" + " " + (gameBoard.wave), sX + 2, sY + FNT_BIG.glyphHeight, sW, (sH - gameBoard.spriteHeight), 2, 0);
                print(g, TEXT.score + ":" + " " + (gameBoard.score), sX + 2, sY + FNT_BIG.glyphHeight * 2, sW, (sH - gameBoard.spriteHeight), 2, 0);
                print(g, TEXT.highscoreText + ":" + " " + (gameBoard.highScores[gameBoard.difficulty][gameBoard.level]), sX + 2, sY + FNT_BIG.glyphHeight * 3, sW, (sH - gameBoard.spriteHeight), 2, 0);
                if (gameBoard.cheated) {
                    print(g, "CHEATER !", sX + 2, sY + FNT_BIG.glyphHeight * 4, sW, (sH - gameBoard.spriteHeight), 2, 0);
                } else if (gameBoard.score > 0 && gameBoard.score == gameBoard.highScores[gameBoard.difficulty][gameBoard.level]) {
                    print(g, TEXT.newHighscore + " !", sX + 2, sY + FNT_BIG.glyphHeight * 5, sW, (sH - gameBoard.spriteHeight), 2, 0);
                }
                break;

            case 200://Help screens
            case 201:
            case 202:
            case 203:
            case 204:
            case 205:
            case 206:
            case 350://Credits screens
            case 351:
                // Values below 250 index helpTexts from 200, and the rest index creditsTexts from
                // 350.
                if (gameBoard.messageTimer < 250) {
                    drawMessage(g, TEXT.helpTexts[gameBoard.messageTimer - 200], 1);
                } else {
                    drawMessage(g, TEXT.creditsTexts[gameBoard.messageTimer - 350], 1);
                }
                break;

            case 300://Tower info screens
            case 301:
            case 302:
            case 303:
            case 304:
            case 305:
            case 306:
                // Tower info page; the tower index is messageTimer − 300. Screens narrower than
                // 176 px drop the cover-based box and use almost the whole screen from (2, 2).
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, getWidth(), getHeight());
                g.drawImage(blurredCover, (getWidth() / 2), (getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
                sX = (getWidth() / 2 - (blurredCover.getWidth() / 2) + (blurredCover.getWidth() / 12));
                sY = (getHeight() / 2 - (blurredCover.getHeight() / 2) + (blurredCover.getHeight() / 12));
                sW = getWidth() - sX;
                sH = getHeight() - sY;


                if (getWidth() < 176) {
                    sX = 2;
                    sY = 2;
                    sW = getWidth() ;
                    sH = getHeight();
                }

                g.setColor(100, 100, 100);


                print(g, TEXT.ground + gameBoard.towers[gameBoard.messageTimer - 300].groundDamage, sX + gameBoard.tileWidth + 2, sY, sW, (sH - gameBoard.spriteHeight), 2, 0xFFFFFF);
                print(g, TEXT.air + gameBoard.towers[gameBoard.messageTimer - 300].airDamage, sX + gameBoard.tileWidth + 2, sY + 12, sW, (sH - gameBoard.spriteHeight), 2, 0xFFFFFF);
                print(g, TEXT.towerDescriptions[gameBoard.messageTimer - 300], sX - 2, sY + gameBoard.spriteHeight, sW, (sH - gameBoard.spriteHeight), 2, 0xFFFFFF);

                // The tower icon is one tile wide, on a green rounded background, cut from sheet
                // [0][2] at the tower's column.
                g.setClip(sX, sY, gameBoard.tileWidth, gameBoard.spriteHeight);
                g.setColor(0, 150, 0);
                g.fillRoundRect(sX, sY, gameBoard.tileWidth, gameBoard.spriteHeight, 15, 15);
                g.drawImage(spriteSets[0][2], sX - (gameBoard.messageTimer - 300) * gameBoard.tileWidth, sY, Graphics.TOP | Graphics.LEFT);
                break;
            // High scores for the current difficulty, one line per mission label and 16 px apart,
            // skipping the last label of labels[1].
            case 400://Highscores
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, getWidth(), getHeight());
                g.drawImage(blurredCover, (getWidth() / 2), (getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);
                sX = (getWidth() / 2 - (blurredCover.getWidth() / 2) + (blurredCover.getWidth() / 12));
                sY = (getHeight() / 2 - (blurredCover.getHeight() / 2) + (blurredCover.getHeight() / 12));
                sW = getWidth() - sX;
                sH = getHeight() - sY;
                g.setColor(100, 100, 100);

                print(g, "-- " + TEXT.labels[0][2] + " --", sX, sY, sW, (sH - gameBoard.spriteHeight), 2, 0xFFFFFF);
                print(g, "( " + TEXT.labels[5][gameBoard.difficulty] + " )", sX, sY + 16, sW, (sH - gameBoard.spriteHeight), 2, 0xFFFFFF);

                for (int i = 0; i < (TEXT.labels[1].length - 1); i++) {
                    print(g, TEXT.labels[1][i] + ": " + (gameBoard.highScores[gameBoard.difficulty][i]), sX, sY + 36 + (i << 4), sW, (sH - gameBoard.spriteHeight), 2, 0xFFFFFF);
                }
                break;

            // Story page for the chosen level; useMenu starts play from here.
            case 500://Level story
                drawMessage(g, TEXT.storyTexts[gameBoard.level], 1);
                break;
            // General message page for gameBoard.messageText; useMenu then returns to the menu
            // given by messageType.
            case 600:
                drawMessage(g, gameBoard.messageText, 1);
                break;


        }
    }


    /**
     * Fills the screen, centres the blurred cover and prints txt inside it. On narrow screens the
     * small font spans the full width instead.
     */
    protected void drawMessage(Graphics g, String txt, int st) {
        int offSetX = 0;
        int offSetY = 0;
        int txtW = 0;
        int txtH = 0;
        g.setColor(0, 0, 0);

        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(blurredCover, (getWidth() / 2), (getHeight() / 2), Graphics.HCENTER | Graphics.VCENTER);

        // The text box is inset 1/20 of the cover on each side and covers 90 % of it: a 200 px
        // cover gives a 10 px inset and a 180 px box.
        offSetX = (getWidth() / 2 - (blurredCover.getWidth() / 2) + (blurredCover.getWidth() / 20));
        offSetY = (getHeight() / 2 - (blurredCover.getHeight() / 2) + (blurredCover.getHeight() / 20));
        txtW = blurredCover.getWidth() - (blurredCover.getWidth() / 10);
        txtH = blurredCover.getHeight() - (blurredCover.getHeight() / 10);




        if (getWidth() < 176) {
            print(g, txt, -5, 0, getWidth() + 10, getHeight(), 1, 0);
        } else {
            print(g, txt, offSetX - 2, offSetY, txtW, txtH, 2, 0x000000);
        }
    }

 /**
  * Draws a raised rounded button in the given colour: a darker base, highlight patches at the
  * top-left, a dark-blue drop shadow 2 px down and right, then the face in bands.
  */
 protected void draw3DRect(int x,int y,int w,int h,int rX,int rY,int red,int gre,int blu,Graphics g){ 
      
      // Colour channels are scaled by integer maths. For the red button used in pause mode (200,
      // 50, 0), 150/255 gives (117, 29, 0).
      g.setColor(red*150/255,gre*150/255,blu*150/255);
      g.fillRoundRect(x-2,y-2,w,h,rX,rY);
      
      g.setColor(red,gre,blu);
      
      g.fillRoundRect(x-1,y-1,w/2,h/2,rX,rY);
      
      // Lighter tints add 100 and then 150 to each channel, clamped at 255; these patches get
      // smaller with each step.
      int lred=red+100;
      int lgre=gre+100;
      int lblu=blu+100;
      
      if(lred>255)lred=255;
      if(lgre>255)lgre=255;
      if(lblu>255)lblu=255;
      
      g.setColor(lred,lgre,lblu);
      g.fillRoundRect(x-1,y-1,w/3,h/3,rX,rY);
      
      lred=red+150;
      lgre=gre+150;
      lblu=blu+150;
      
      if(lred>255)lred=255;
      if(lgre>255)lgre=255;
      if(lblu>255)lblu=255;       
      g.setColor(lred,lgre,lblu);
      
      g.fillRoundRect(x-1,y-1,w/4,h/4,rX,rY);
     
        g.setColor(0,0,55);
        g.fillRoundRect(x+2,y+2,w,h,rX,rY);
        // The face is drawn full height, then over the top half, third, quarter and fifth, each
        // darker. From the top down the bands end up at 60, 100, 120, 140 and 160 parts of 255 of
        // the colour, since the last two fills share the top fifth.
        g.setColor(red*160/255,gre*160/255,blu*160/255);
        g.fillRoundRect(x,y,w,h,rX,rY);
        g.setColor(red*140/255,gre*140/255,blu*140/255);
        g.fillRoundRect(x,y,w,h/2,rX,rY);
        g.setColor(red*120/255,gre*120/255,blu*120/255);
        g.fillRoundRect(x,y,w,h/3,rX,rY);
        g.setColor(red*100/255,gre*100/255,blu*100/255);
        g.fillRoundRect(x,y,w,h/4,rX,rY);
        g.setColor(red*80/255,gre*80/255,blu*80/255);
        g.fillRoundRect(x,y,w,h/5,rX,rY); 
        g.setColor(red*60/255,gre*60/255,blu*60/255);
        g.fillRoundRect(x,y,w,h/5,rX,rY); 
     
     
  }


    /**
     * Releasing # restarts the count, so the five repeats have to come from one continuous hold.
     */
    protected void keyReleased(int keyCode) {
        if (keyCode == Canvas.KEY_POUND) {
            hashPressCount = 0; //cheat code reset
        }

    }

    /**
     * Counts repeat events while # is held, only when cheat entry is not already on; the fifth
     * repeat turns cheat entry on.
     */
    protected void keyRepeated(int keyCode) {
        if (keyCode == Canvas.KEY_POUND) {
            if (!cheatMode) {
                hashPressCount++;
            }
            //Activate a new Cheat code sequence
            if (hashPressCount >= 5) {
                cheatMode = true;
            }
        }
    }

    /**
     * Maps the key to one control number, records cheat digits, then acts on the control according
     * to the screen state.
     */
    protected void keyPressed(int keyCode) {
        System.gc();
        int keyCtrl = -1;
        tastendruck = 0;
        int gameAction = this.getGameAction(keyCode);

          // Any key during cheat entry restarts its inactivity count, which doGamePlay ends after
          // 5 message periods.
          if(cheatMode){
            cheatFrames = 0;
          }
          
        // The keypad digits map to themselves, '*' to 11 and '#' to 12. Other keys map
        // through game actions to the 2/4/6/8/5 keypad layout.
        if (keyCode == Canvas.KEY_NUM1) {
            keyCtrl = 1;
        } else if (keyCode == Canvas.KEY_NUM2) {
            keyCtrl = 2;
        } else if (keyCode == Canvas.KEY_NUM3) {
            keyCtrl = 3;

        } else if (keyCode == Canvas.KEY_NUM4) {
            keyCtrl = 4;

        } else if (keyCode == Canvas.KEY_NUM5) {
            keyCtrl = 5;

        } else if (keyCode == Canvas.KEY_NUM6) {
            keyCtrl = 6;

        } else if (keyCode == Canvas.KEY_NUM7) {
            keyCtrl = 7;

        } else if (keyCode == Canvas.KEY_NUM8) {
            keyCtrl = 8;

        } else if (keyCode == Canvas.KEY_NUM9) {
            keyCtrl = 9;

        } else if (keyCode == Canvas.KEY_NUM0) {
            keyCtrl = 0;

        } else if (keyCode == Canvas.KEY_STAR) {
            keyCtrl = 11;

        } else if (keyCode == Canvas.KEY_POUND) {
            keyCtrl = 12;

        } else {
            // Keys that are neither digits nor * or # keep −1 unless they map to one of these five
            // game actions; −1 matches no case below and does nothing.
            switch (gameAction) {
                case Canvas.UP:
                    keyCtrl = 2;
                    break; //up

                case Canvas.LEFT:
                    keyCtrl = 4;
                    break; //left

                case Canvas.RIGHT:
                    keyCtrl = 6;
                    break; //right


                case Canvas.DOWN:
                    keyCtrl = 8;
                    break; //down

                case Canvas.FIRE:
                    keyCtrl = 5;
                    break;  // fire / enter


            }
        }



        // Only the controls 0 to 9 are appended; * (11), # (12) and unmapped keys are not. The
        // boolean & evaluates all three parts and gives the same result as &&. A digit typed as a
        // code is still handled as a normal key below, so 2 also moves the cursor up.
        if (cheatMode & keyCtrl >= 0 & keyCtrl < 10) {
            cheatCode += ("" + keyCtrl);
        }



        switch (keyCtrl) {
            case 1: // # 1 not Active

                break;
            case 2: //  up
                // In the menu, up wraps from the first row to the last; in play it moves the
                // cursor up, or closes the build menu if it is open.
                switch (gameBoard.messageTimer) {
                    case 1: // Main Menu
                        if (gameBoard.spareB > 0) {
                            gameBoard.spareB--;
                        } else {
                            gameBoard.spareB = TEXT.labels[gameBoard.spareC].length - 1;
                        }
                        break;
                    case 5://Run InGame View => Moving Cursor
                        if (!gameBoard.spareU) {
                            gameBoard.moveCursor(0);
                            gameBoard.autoMenuChoice();
                            break;
                        } else {
                            gameBoard.spareU = false;
                            break;
                        }

                } // sub switch end
                break; // key case Up end

            case 3:
                ;
                break;
            case 4: //  - left
                // In play with the build menu closed this moves the cursor left. Whenever the
                // build menu is open, it cycles the selection down instead, wrapping from 0 to
                // spawnTypeLimit − 1.
                if (gameBoard.messageTimer == 5 && !gameBoard.spareU) {
                    gameBoard.moveCursor(3);
                    gameBoard.autoMenuChoice();
                    break;
                } else if (gameBoard.spareU) {
                    //change building
                    if (gameBoard.selectedTower > 0) {
                        gameBoard.selectedTower--;
                    } else {
                        gameBoard.selectedTower = gameBoard.spawnTypeLimit - 1;
                    }
                    break;
                }
                break;

            case 5:
                // useMenu has no case for the negative states, so during the intro only the
                // counter below changes.
                this.useMenu(gameBoard.selectedTower, gameBoard.cursorX, gameBoard.cursorY);
                // skip the intro screens
                if (gameBoard.messageTimer < 0) {
                    // With the counter at 1, the next paint brings it to 0 and the one after that
                    // leaves the splash, so the skip takes two paints.
                    logoCounter = 1;
                }
                break;

            case 6: // right  
                if (gameBoard.messageTimer == 5 && !gameBoard.spareU) {
                    gameBoard.moveCursor(1);
                    gameBoard.autoMenuChoice();
                    break;
                } else if (gameBoard.spareU) {
                    //change building
                    if (gameBoard.selectedTower < gameBoard.spawnTypeLimit - 1) {
                        gameBoard.selectedTower++;
                    } else {
                        gameBoard.selectedTower = 0;
                    }
                    break;
                }

                break;
            // Key 7 toggles pause, but only during play.
            case 7:
                if (gameBoard.messageTimer == 5) {
                    if (gameBoard.spareV) {
                        gameBoard.spareV = false;
                    } else {
                        gameBoard.spareV = true;
                    }
                }
                break;
            // In the menu, down wraps from the last row to row 0; in play it moves the cursor
            // down, or closes the build menu.
            case 8:
                switch (gameBoard.messageTimer) {
                    case 1: // Main Menu
                        if (gameBoard.spareB < TEXT.labels[gameBoard.spareC].length - 1) {
                            gameBoard.spareB++;
                        } else {
                            gameBoard.spareB = 0;
                        }
                        break;
                    case 5://Run InGame View => Moving Cursor
                        if (!gameBoard.spareU) {
                            gameBoard.moveCursor(2);
                            gameBoard.autoMenuChoice();
                            break;
                        } else {
                            gameBoard.spareU = false;
                            break;
                        }

                }; // sub switch end
                //down   
                break;
            // Ends the mission while paused, matching the right-hand pause button. The check looks
            // only at spareV, which startLevel clears.
            case 9: // 
                if (gameBoard.spareV) {
                    gameBoard.checkHS(); // End mission
                    gameBoard.messageTimer = 100;
                }


                break;

            case 0:
                break;

        } // switch end
    }

    /**
     * Carries out the "use" action for the current state. mIn and mRow are the cursor's tile
     * column and row, as both callers pass them. Page screens step forward, end screens return to
     * a menu, menu rows open submenus or change settings, and in play the call opens the build
     * menu or carries out the chosen build action.
     */
    public void useMenu(int mSel, int mIn, int mRow) {
        // Help pages 200 to 203 and tower pages 300 to 305 advance one per press. The last page
        // (204 or 306), like the second credits page (351), returns to the text menu (spareC 3) at
        // row 0.
        switch (gameBoard.messageTimer) {
            case 200:
            case 201:
            case 202:
            case 203:
                gameBoard.messageTimer++;
                break;
            case 204:
                gameBoard.messageTimer = 1;
                gameBoard.spareB = 0;
                gameBoard.spareC = 3;
                break;
            case 300:
            case 301:
            case 302:
            case 303:
            case 304:
            case 305:
                gameBoard.messageTimer++;
                break;
            case 306:
                gameBoard.messageTimer = 1;
                gameBoard.spareB = 0;
                gameBoard.spareC = 3;
                break;
                
            case 350:
                gameBoard.messageTimer++;
                break;
            case 351:
                gameBoard.messageTimer = 1;
                gameBoard.spareB = 0;
                gameBoard.spareC = 3;
                break;   
                
            // 100 has no break, so both end screens return to the menu with the same menu and row
            // as before.
            case 100:
        
            case 101://Mission end screens
                gameBoard.messageTimer = 1;
                break;

            // Leaves the high-score screen for the main menu with row 3 highlighted.
            case 400://Highscores
                gameBoard.spareB = 3;
                gameBoard.spareC = 0;
                gameBoard.messageTimer = 1;
                break;

            // Returns to the menu given by messageType, at row 0.
            case 600:
                gameBoard.spareB = 0;
                gameBoard.spareC = gameBoard.messageType;
                gameBoard.messageTimer = 1;
                break;

            case 1:

                // Menu actions: spareC picks the menu and spareB the highlighted row. Rows with no
                // matching case, such as row 8 from a touch below the list, fall to each menu's
                // default, and the main menu has none.
                switch (gameBoard.spareC) {
                    case 0:// Hauptmenu
                        switch (gameBoard.spareB) {

                            case 0:
                                gameBoard.spareB = 0;
                                gameBoard.spareC = 1;
                                break;// Mission


                            case 1:
                                gameBoard.spareB = 0;
                                gameBoard.spareC = 7;
                                break;// Optionen

                            case 2:
                                gameBoard.messageTimer = 400;

                                break;// Highscore

                            case 3:
                                gameBoard.spareB = 0;
                                gameBoard.spareC = 3;

                                break;// Texts

                            case 4:

                                // Settings are saved before the application exits.
                                saveData();
                                game.exitMIDlet();
                                break; // Exit
                        }
                        break;// Hauptmenu end

                    // Row 0 is always playable; rows 1 to 3 need unlocked[difficulty][row] and
                    // otherwise show the locked message. Any other row returns to the main menu.
                    case 1://Mission Menu 
                        switch (gameBoard.spareB) {

                            case 0:
                                startLevel(0);

                                break;

                            case 1:
                                if (gameBoard.unlocked[gameBoard.difficulty][1]) {
                                    startLevel(1);
                                } else {
                                    gameBoard.startMenuNachricht(TEXT.mapLocked, 1);
                                }
                                break;

                            case 2:
                                if (gameBoard.unlocked[gameBoard.difficulty][2]) {
                                    startLevel(2);
                                } else {
                                    gameBoard.startMenuNachricht(TEXT.mapLocked, 1);
                                }
                                break;

                            case 3:
                                if (gameBoard.unlocked[gameBoard.difficulty][3]) {
                                    startLevel(3);
                                } else {
                                    gameBoard.startMenuNachricht(TEXT.mapLocked, 1);
                                }
                                break;
                            default:
                                gameBoard.spareB = 0;
                                gameBoard.spareC = 0;
                                break; // back to main menu

                        }
                        break; //end mission 

                    case 2://Language menu 

                        switch (gameBoard.spareB) {
                            case 0:
                                TEXT.changeLanguage(0);

                                gameBoard.startMenuNachricht(TEXT.languageChanged, 0);
                                break;
                            case 1:
                                TEXT.changeLanguage(1);
                                gameBoard.startMenuNachricht(TEXT.languageChanged, 0);
                                break;
                            case 2:
                                TEXT.changeLanguage(2);
                                gameBoard.startMenuNachricht(TEXT.languageChanged, 0);
                                break;
                            // Every row other than 0 to 2, the last one included, sets language 3,
                            // which print draws with the system font.
                            default:
                                TEXT.changeLanguage(3);
                                gameBoard.startMenuNachricht(TEXT.languageChanged, 0);
                                break;

                        }
                        break;



                    // Opens the first page of the tips (200), tower info (300) or credits (350);
                    // any other row goes back.
                    case 3: // Texts selection

                        switch (gameBoard.spareB) {

                            case 0:
                                gameBoard.messageTimer = 200;
                                break; // Tipps
                            case 1:
                                gameBoard.messageTimer = 300;
                                break; // Tower Infos
                            case 2:
                                gameBoard.messageTimer = 350;
                                break; // credits
                            default:
                                gameBoard.spareB = 0;
                                gameBoard.spareC = 0;
                                break; // BACK to main Menu

                        }
                        break;

                    // Rows 0 to 2 set difficulty 0 to 2 and announce it; any other row returns to
                    // the main menu.
                    case 5: // Difficulty selection

                        switch (gameBoard.spareB) {

                            case 0:
                                gameBoard.difficulty = 0;
                                gameBoard.startMenuNachricht(TEXT.levelChanged + TEXT.labels[5][gameBoard.difficulty], 0);
                                break;
                            case 1:
                                gameBoard.difficulty = 1;
                                gameBoard.startMenuNachricht(TEXT.levelChanged + TEXT.labels[5][gameBoard.difficulty], 0);
                                break;
                            case 2:
                                gameBoard.difficulty = 2;
                                gameBoard.startMenuNachricht(TEXT.levelChanged + TEXT.labels[5][gameBoard.difficulty], 0);
                                break;
                            default:
                                gameBoard.spareB = 0;
                                gameBoard.spareC = 0;
                                break; // BACK to main Menu

                        }
                        break;

                    // Rows 0 to 2 play the theme at 30, 60 or 90 and row 3 stops it. After any row
                    // the main menu opens and firstRun is cleared, which ends the redirect to this
                    // menu in state 1.
                    case 6: // Sound selection

                        switch (gameBoard.spareB) {

                            case 0:
                                gameBoard.themeCommand = 1;
                                gameBoard.playWav(gameBoard.themePlayer, 30);
                                break;

                            case 1:
                                gameBoard.themeCommand = 1;
                                gameBoard.playWav(gameBoard.themePlayer, 60);
                                break;
                            case 2:
                                gameBoard.themeCommand = 1;
                                gameBoard.playWav(gameBoard.themePlayer, 90);
                                break;

                            case 3:
                                gameBoard.themeCommand = 0;
                                gameBoard.stopWav(gameBoard.themePlayer);
                                break; // Off  

                        }

                        gameBoard.spareB = 0;
                        gameBoard.spareC = 0;
                        firstRun = false;

                        break; // Back to Main Menu




                    // Rows 0 to 2 open the language, sound and difficulty menus; any other row
                    // goes back.
                    case 7: // Options
                        switch (gameBoard.spareB) {
                            case 0:
                                gameBoard.spareB = 0;
                                gameBoard.spareC = 2;
                                break;// Language
                            case 1:
                                gameBoard.spareB = 0;
                                gameBoard.spareC = 6;
                                break;// Sound
                            case 2:
                                gameBoard.spareB = 0;
                                gameBoard.spareC = 5;
                                break;// Difficulty
                            default:
                                gameBoard.spareB = 0;
                                gameBoard.spareC = 0;
                                break; // BACK to main Menu
                        }
                        break;

                    default:

                        break;

                }
                break; // Main menu

            case 5: // Ingame put Towers or upgrade
                // The first use opens the build menu. The second carries out the action for
                // selectedTower: types 0 to 6 build, 7 upgrades, 8 sells and 9 toggles pause.
                // After that the menu closes.
                if (gameBoard.spareU) {
                    if (gameBoard.selectedTower < 7) {
                        // Building is only allowed where slots[1] is 0–9. Cost is taken after
                        // putTower using the selection that was current at the time.
                        if (gameBoard.grid[mIn][mRow].slots[1] >= 0 && gameBoard.grid[mIn][mRow].slots[1] < 10) {
                            // Checks run in the order crystals, gold, availability, and only the
                            // first failure is reported: lacking both crystals and gold shows the
                            // crystal message.
                            if (gameBoard.crystals >= gameBoard.towers[gameBoard.selectedTower].crystalCost) {
                                if (gameBoard.gold >= gameBoard.towers[gameBoard.selectedTower].goldCost) {
                                    if (gameBoard.towers[gameBoard.selectedTower].available > 0) {
                                        // putTower receives the tile's old value (0 to 9). The
                                        // costs are then taken from the type that is still
                                        // selected.
                                        gameBoard.putTower(gameBoard.grid[mIn][mRow].slots[1], mIn, mRow);
                                        gameBoard.gold -= gameBoard.towers[gameBoard.selectedTower].goldCost;
                                        gameBoard.crystals -= gameBoard.towers[gameBoard.selectedTower].crystalCost;
                                        gameBoard.towers[gameBoard.selectedTower].available--;
                                    } else {
                                        gameBoard.startMessage(TEXT.not,TEXT.aviable, "",2);
                                    }
                                } else {
                                    gameBoard.startMessage(TEXT.not_enough,TEXT.gold, "",2);
                                }
                            } else {
                                gameBoard.startMessage(TEXT.not_enough,TEXT.crystals, "",2);
                            }
                        } else {
                            gameBoard.startMessage(TEXT.cannot,TEXT.buildHere, "",2);
                        }
                        // Called after every build attempt, successful or not.
                        gameBoard.autoMenuChoice();
                    } else if (gameBoard.selectedTower == 7) {
                        //upgrade
                        if (gameBoard.towerAt(-1, -1) >= 0 && gameBoard.grid[mIn][mRow].upgrades >= 0) {

                            // Needs a tower on the cursor tile and no rise animation running, that
                            // is upgrades ≥ 0. The cost comes from chkUpgradeCost, and the message
                            // shows the new upgrade count.
                            int uCost = gameBoard.chkUpgradeCost(-1, -1);
                            if (gameBoard.gold >= uCost) {
                                gameBoard.gold -= uCost;
                                if (gameBoard.grid[mIn][mRow].upgrades < 0) {
                                    gameBoard.grid[mIn][mRow].upgrades = 1;
                                } else {
                                    gameBoard.grid[mIn][mRow].upgrades++;
                                }
                                // The new upgrade count becomes the second line of the message.
                                gameBoard.startMessage("upgrade", TEXT.toWord+" " + gameBoard.grid[mIn][mRow].upgrades, "",2);
                            } else {
                                gameBoard.startMessage(TEXT.not_enough,TEXT.gold, "",2);
                            }
                        } else {
                            gameBoard.startMessage(TEXT.nothingToSell,TEXT.upgrade, "",2);
                        }
                    } else if (gameBoard.selectedTower == 8) {
                        //sell

                        if (gameBoard.towerAt(-1, -1) >= 0) {
                            // The sell price is read once for the gold and again for the message,
                            // both before the tile is cleared, so both give the same amount. With
                            // no tower on the tile nothing happens and no message is shown.
                            gameBoard.gold += gameBoard.chkSellPrice(-1, -1);
                            gameBoard.startMessage(TEXT.soldFor,gameBoard.chkSellPrice(-1, -1) + " gold", "",2);
                            // Setting slots[1] to 0 clears the tower and makes the tile buildable
                            // again.
                            gameBoard.grid[mIn][mRow].slots[1] = 0;
                        }
                     } else if (gameBoard.selectedTower == 9) {//Pause
                        // Selection 9 gives another way to toggle pause from inside the build
                        // menu.
                        if (gameBoard.spareV) {
                            gameBoard.spareV = false;
                        } else {
                            gameBoard.spareV = true;
                        }

                    }else {
                        gameBoard.startMessage(TEXT.not,TEXT.aviable, "",2);
                    }
                    // The build menu closes after every action, whether or not it succeeded.
                    gameBoard.spareU = false;
                } else {
                    gameBoard.spareU = true;
                }
                break;

            // The story screen goes straight to play; the spawn delay then counts from gameTimer
            // 0.
            case 500://Run Game
                gameBoard.messageTimer = 5;
                break;


        }// Switch end
    }

    /**
     * Only a null Command exits; any other command is ignored.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == null) {
            // Exit application
            game.exitMIDlet();
        }
    }

    /**
     * Resets the run, loads the chosen level's two tables, terrain and starting resources, and
     * switches to the story screen (500); play starts from that screen through useMenu.
     */
    public void startLevel(int gameLevel) {
        gameBoard.cheated = false;
        gameTimer = 0;
        ticker = 0;
        // The run's counters are reset before the level's own starting values are written further
        // down.
        gameBoard.resetStats();
        gameBoard.cursorX = 1;
        gameBoard.cursorY = 1;
        gameBoard.selectedTower = 0;
        gameBoard.level = (byte) gameLevel;
        gameBoard.spareV = false; //Pause of Game
        gameBoard.messageTimer = 500;
        gameBoard.resetBoardClip();
        // Difficulty indexes unlocked and highScores, so a negative value is raised to 0 before
        // play.
        if (gameBoard.difficulty < 0) {
            gameBoard.difficulty = 0;
        }


        // Each level passes two 10 × 10 short tables to initBoard, then sets its terrain image,
        // starting gold (and crystals for level 2), start position and restart tile.
        switch (gameLevel) {

            case 0:
                gameBoard.initBoard(

                        new short[][]{
                    {9, 8, 6, 7, 8, 7, 6, -1, 3, 8},
                    {1, 1, 2, 8, 9, 8, -1, -1, 3, 7},
                    {7, 8, 3, 9, 8, 0, 1, 1, 4, 8},
                    {-1, -1, 3, 8, 7, 3, 8, 7, 6, -1},
                    {8, 7, 3, 9, 8, 3, 7, 6, 7, -1},
                    {9, 8, 3, 8, 9, 5, 1, 2, 6, 8},
                    {9, 8, 3, 6, 6, 7, 6, 3, 6, 9},
                    {8, 7, 3, -1, 6, 6, -1, 3, 7, 8},
                    {7, -1, 5, 2, 6, 0, 1, 4, 6, 9},
                    {9, -1, -1, 5, 1, 4, 8, 6, 7, 9}},
                                                                                     new short[][]{
                    {13, 26, -1, 7, 18, 19, 4, 5, -2, 4},
                    {-2, -2, -2, 28, 14, 27, 7, 4, -2, 5},
                    {26, 5, -2, 5, 4, -2, -2, -2, -2, 4},
                    {-1, 4, -2, 4, 5, -2, 4, -1, 18, 19},
                    {18, 19, -2, 2, 3, -2, 3, 5, -1, 27},
                    {15, 27, -2, 3, 2, -2, -2, -2, 2, -1},
                    {28, 3, -2, 4, 18, 19, 27, -2, 4, 28},
                    {-1, 4, -2, 3, 5, 14, 2, -2, 5, 4},
                    {3, 5, -2, -2, 3, -2, -2, -2, 3, 15},
                    {-1, 4, 3, -2, -2, -2, 4, 5, 4, 14}
                });

                loadHgr("/hgr0.png");
                gameBoard.gold = 140;
                gameBoard.totalGold = 140;
                // Every level uses restart tile (2, 0), where the cursor returns after a monster
                // hits it.
                gameBoard.setStartPos(0, 1, 1);
                gameBoard.setRestartPos(2, 0);
                gameBoard.startMessage("'"+ TEXT.labels[1][gameLevel]+"'",TEXT.begins, TEXT.toArms, 4);

                break;

            case 1:
                gameBoard.initBoard(new short[][]{
                    {8, 9, 8, 7, 6, 7, 7, 3, 9, 6},
                    {9, 8, 0, 1, 1, 2, 6, 5, 2, 7},
                    {8, 7, 3, 6, 6, 3, 7, 6, 3, 8},
                    {9, 6, 3, 8, 7, 5, 2, 7, 3, 9},
                    {1, 1, 4, 7, 8, 7, 3, 8, 3, 8},
                    {7, 8, 9, 7, 6, 0, 4, 7, 3, 7},
                    {6, 0, 1, 1, 1, 4, 7, 6, 3, 6},
                    {7, 3, 6, 7, 8, 9, 8, 7, 3, 7},
                    {6, 5, 1, 1, 1, 1, 1, 1, 4, 8},
                    {7, 6, 7, 8, 9, 7, 6, 7, 8, 9}},

                new short[][]{
                    {24, 24, 24, 25, 26, 8, 1, -2, 13, 7},
                    {27, 5, -2, -2, -2, -2, 3, -2, -2, 9},
                    {26, 4, -2, 6, 3, -2, 3, 2, -2, 1},
                    {18, 19, -2, 5, 4, -2, -2, 6, -2, 2},
                    {-2, -2, -2, 3, 4, 5, -2, 8, -2, 5},
                    {24, 25, 5, 3, 5, -2, -2, 6, -2, 6},
                    {26, -2, -2, -2, -2, -2, 5, 7, -2, 7},
                    {3, -2, 1, 2, 3, 4, 6, 4, -2, 3},
                    {2, -2, -2, -2, -2, -2, -2, -2, -2, 2},
                    {1, 2, 7, 4, 6, 7, 2, 1, 2, 1}
                });

                loadHgr("/hgr1.png");
                gameBoard.gold = 160;
                gameBoard.totalGold = 160;
                gameBoard.setStartPos(0, 4, 1);
                gameBoard.setRestartPos(2, 0);
                break;

            case 2:

                gameBoard.initBoard(new short[][]{{6, 7, 8, 9, 8, 7, 6, 7, 6, 7},
                {7, 0, 1, 1, 1, 2, 6, 0, 1, 1},
                {6, 3, 6, 7, 6, 3, 7, 3, 6, 7},
                {7, 3, 7, 8, 7, 3, 6, 3, 7, 6},
                {8, 3, 8, 9, 9, 3, 8, 3, 6, 8},
                {7, 3, 7, 8, 6, 3, 7, 5, 2, 7},
                {8, 5, 1, 2, 7, 3, 6, 7, 3, 7},
                {9, 6, 6, 3, 8, 5, 1, 1, 4, 6},
                {8, 9, 8, 3, 7, 6, 7, 8, 7, 6},
                {7, 8, 7, 3, 6, 6, 6, 7, 7, 7}},

                new short[][]{
                {27, 14, 12, 22, 9, 20, 7, 8, 7, 6},
                {1, -2, -2, -2, -2, -2, 10, -2, -2, -2},
                {0, -2, 9, 1, 0, -2, 22, -2, 3, 2},
                {11, -2, 10, 7, 11, -2, 0, -2, 4, 11},
                {22, -2, 22, 8, 20, -2, 1, -2, 5, 20},
                {5, -2, 6, 9, 3, -2, 2, -2, -2, 6},
                {6, -2, -2, -2, 7, -2, 3, 2, -2, 5},
                {5, 7, 8, -2, 6, -2, -2, -2, -2, 4},
                {23, 24, 25, -2, 23, 24, 25, 7, 24, 25},
                {-1, 15, 14, -2, 13, 26, 4, 6, 1, 28}
            });
            loadHgr("/hgr2.png");
            gameBoard.gold = 220;
            gameBoard.totalGold = 220;
            // Level 2 is the only one that starts with crystals, 4 of them.
            gameBoard.crystals = 4;
            gameBoard.totalCrystals = 4;
            gameBoard.setStartPos(3, 9, 0);
            gameBoard.setRestartPos(2, 0);
            break;

            case 3:


                gameBoard.initBoard(new short[][]{{0, 1, 1, 2, 6, 6, 5, 1, 2, 6},
                {3, 6, 6, 5, 2, 6, 7, 6, 5, 2},
                {3, 7, 6, 6, 3, 7, 6, 7, 6, 3},
                {3, 6, 7, 8, 3, 6, 6, 0, 1, 4},
                {5, 1, 2, 6, 3, 6, 6, 3, 6, 6},
                {8, 6, 3, 7, 5, 2, 6, 5, 2, 6},
                {7, 6, 3, 6, 6, 3, 6, 7, 3, 7},
                {6, 0, 4, 7, 6, 3, 6, 6, 3, 6},
                {8, 3, 6, 6, 6, 5, 2, 7, 5, 2},
                {7, 3, 6, 7, 8, 7, 5, 1, 1, 4}},

                new short[][]{
                {-2, -2, -2, -2, 9, 11, -2, -2, -2, 8},
                {-2, 10, 9, -2, -2, 9, 21, 9, -2, -2},
                {-2, 8, 8, 9, -2, 8, 8, 12, 9, -2},
                {-2, 7, 12, 6, -2, 6, 9, -2, -2, -2},
                {-2, -2, -2, 9, -2, 2, 7, -2, 8, 6},
                {8, 1, -2, 8, -2, -2, 8, -2, -2, 9},
                {4, 3, -2, 2, 9, -2, 9, 8, -2, 20},
                {5, -2, -2, 3, 8, -2, 8, 9, -2, 26},
                {24, -2, 24, 25, 6, -2, -2, 7, -2, -2},
                {28, -2, 16, 17, 29, 12, -2, -2, -2, -2}
            });
            // Level 3 reuses level 2's terrain image.
            loadHgr("/hgr2.png");
            gameBoard.gold = 160;
            gameBoard.totalGold = 160;
            gameBoard.setStartPos(1, 9, 0);
            gameBoard.setRestartPos(2, 0);
            break;
        }

        // The opening message shows the level name in quotes with the begin and call-to-arms
        // texts.
        gameBoard.startMessage("'"+ TEXT.labels[1][gameLevel]+"'",TEXT.begins, TEXT.toArms, 4);

    }


    /**
     * Shows the cheat message, marks the run so the end screen shows "CHEATER !", and ends cheat
     * entry.
     */
    public void cheated(String token) {
        gameBoard.startMessage("cheat activated", token, "", 1);
        gameBoard.cheated = true;
        resetCheat();
    }

    /**
     * Matches only the whole entered string, so a code with extra digits matches nothing;
     * doGamePlay calls this once per message period during entry.
     */
    public void checkCheat() {
        if (cheatCode.equals("#3633")) {// END Mission
            gameBoard.killAllMonster();
            // Besides killing every monster, this sets gold, crystals and the wave number
            // according to the level.
            switch (gameBoard.level) {
                case 0:
                    gameBoard.gold = 9999;
                    gameBoard.crystals = 100;
                    gameBoard.wave = 30;
                    break;
                case 1:
                    gameBoard.gold = 9999;
                    gameBoard.crystals = 100;
                    gameBoard.wave = 58;
                    break;
                case 2:
                    gameBoard.gold = 9999;
                    gameBoard.crystals = 100;
                    gameBoard.wave = 58;
                    break;
                case 3:
                    gameBoard.gold =19999;
                    gameBoard.crystals = 100;
                    gameBoard.wave = 115;
                    break;
            }


            cheated("ende");
        } else if (cheatCode.equals("#5455")) {// kill all monsters
            gameBoard.killAllMonster();
            cheated("monster killed");
        } else if (cheatCode.equals("#5678")) {// END LIFe
            gameBoard.life = 1;
            cheated("u are dead");
        } else if (cheatCode.equals("#46531")) {// + 500 gold + 10 crystals
            gameBoard.gold += 500;
            gameBoard.crystals += 10;
            cheated("gold +500 c +10");
        } else if (cheatCode.equals("#46532")) { // + 1000 gold + 20 crystals
            gameBoard.gold += 1000;
            gameBoard.crystals += 20;
            cheated("gold +1000 c +20");
        } else if (cheatCode.equals("#46533")) {// + 9999 gold + 99 crystals
            gameBoard.gold += 9999;
            gameBoard.crystals += 99;
            cheated("gold +9999 c +99");
        } else if (cheatCode.equals("#928350")) { // Jump 50 waves ahead
            gameBoard.wave += 50;
            cheated("next Wave:" + gameBoard.wave);
        } else if (cheatCode.equals("#928330")) { // jump 30 waves ahead
            gameBoard.wave += 30;
            cheated("next Wave:" + gameBoard.wave);
        } else if (cheatCode.equals("#928320")) { // jump 20 waves ahead
            gameBoard.wave += 20;
            cheated("next Wave:" + gameBoard.wave);
        } else if (cheatCode.equals("#928310")) { // jump 10 waves ahead
            gameBoard.wave += 10;
            cheated("next Wave:" + gameBoard.wave);
        } else if (cheatCode.equals("#865625")) {
            gameBoard.unlocked[gameBoard.difficulty][0] = true;
            gameBoard.unlocked[gameBoard.difficulty][1] = true;
            gameBoard.unlocked[gameBoard.difficulty][2] = true;
            gameBoard.unlocked[gameBoard.difficulty][3] = true;
            cheated("Level unlocked");
        }

    }

    /**
     * Leaves cheat entry and restores the "#" prefix that every code starts with.
     */
    public void resetCheat() {
        cheatMode = false;
        cheatFrames = 0;
        hashPressCount = 0;
        cheatCode = "#";

    }

    public void loadHgr(String id) {
        try {
            // On failure the previous terrain image stays in place.
            terrainImage = Image.createImage(id);

        } catch (Exception e) {
            System.out.println("Fehler beim Laden des Bildes");
            e.printStackTrace();
        }
    }

    /**
     * System-font text drawer used by print. Text without a newline is drawn as one line;
     * otherwise each segment is drawn one font height lower, so "A\nB\nC" gives A, B and C on
     * three lines. The width, height, size and colour arguments are not used.
     */
    public void drawText(Graphics g, String str, int xPos, int yPos, int txtW, int txtH, int fSize, int fColor) {
        String tmpStr = "";
        int linecount = 2;
        int i = str.indexOf("\n");
        if (i == -1) {
            g.drawString(str, xPos, yPos, Graphics.TOP | Graphics.LEFT);
            return;
        }
        // linecount drops to 1 once no newline remains; the next pass draws the remaining text
        // whole and drops it to 0.
        while (linecount > 0) {

            if (i > 0) {
                tmpStr = str.substring(0, i);
            } else {
                tmpStr = str;
            }
            g.drawString(tmpStr, xPos, yPos, Graphics.TOP | Graphics.LEFT);
            str = str.substring(i + 1);
            yPos += g.getFont().getHeight();
            i = str.indexOf("\n");
            if (i == -1) {
                if (linecount == 2) {
                    linecount = 1;
                } else {
                    linecount = 0;
                }

            }
        }

    }

    /**
     * Draws text with a bitmap font. Each character code ch has two ints at ch × 2 in the glyph
     * table: the first holds the atlas x, atlas y, width and height, one per byte from the top;
     * the second holds the x offset, y offset and advance in its top three bytes. Each glyph is
     * drawn by clipping to its box and drawing the whole atlas shifted into place.
     */
    public void print(Graphics g, String text, int pX, int pY, int pW, int pH, int pTO, int cOl) {

        // The system font is used instead when the language is 3 or the language menu (spareC 2)
        // is showing.
        if (!(TEXT.language == 3 || gameBoard.spareC == 2)) {
            // The outer clip keeps every glyph inside the given box, with 1 px added to each side.
            g.setClip(pX, pY, pW + 1, pH + 1);
            int dX = 0;
            int dY = 0;
            int[] fontTab;
            if (pTO == 2) {
                fontTab = FNT_BIG.glyphTable;
            } else {
                fontTab = FNT_SMALL.glyphTable;
            }
            boolean tbr = false;
            // Text starting within 10 px of the bottom, or beyond the right edge, of the screen is
            // not drawn.
            if (pY < (getHeight() - 10) && pX < getWidth()) {
                g.setColor(cOl);
                // The usable box is inset 6 px on both sides and 12 px in height, with a 1 px top
                // margin.
                pX+=6;
                pY+=1;
                pW-=12;
                pH-=12;
                for (int i = 0; i < text.length(); i++) {
                    char ch = text.charAt(i);
                    // A new line starts on '\n' or once the pen has reached the inner width; the
                    // character that triggered the wrap is then drawn at the start of the new
                    // line.
                    if (ch == '\n' || dX>= pW) {
                        if(ch=='\n'){
                        ch = ' ';
                        }
                        // The line advance is the height plus y offset of that character, so a
                        // newline is first turned into a space and measured as one.
                        dY += (fontTab[ch * 2] & 0xFF) + ((fontTab[(ch * 2) + 1] >> 16) & 0xFF);
                        if (dY > pH) {
                            tbr = true;
                        }
                        // Starting at minus the character's x offset makes its drawn left edge
                        // land exactly on pX.
                        dX = -((fontTab[(ch * 2) + 1] >> 8) & 0xFF);
                    }
                    // Once a line would pass the box's inner height, the rest of the text is
                    // dropped.
                    if (tbr) {
                        break;
                    } else {
                        // 0xDEADBEEF marks glyphs missing from the font
                        if (fontTab[ch * 2] != 0xDEADBEEF) {
                            // The shift of >> 24 keeps the sign, so the atlas x and the x offset
                            // may be negative; the other fields are masked to 0 to 255. For
                            // example, 0x0A0C0608 gives atlas position (10, 12) and a 6 × 8 glyph.
                            int tX = (fontTab[ch * 2] >> 24);
                            int tY = (fontTab[ch * 2] >> 16) & 0xFF;
                            int tW = (fontTab[ch * 2] >> 8) & 0xFF;
                            int tH = (fontTab[ch * 2]) & 0xFF;
                            int oX = (fontTab[1 + (ch * 2)] >> 24);
                            int oY = (fontTab[1 + (ch * 2)] >> 16) & 0xFF;
                            int aW = (fontTab[1 + (ch * 2)] >> 8) & 0xFF;
                            // The atlas is drawn shifted by (tX, tY), so the glyph's top-left
                            // pixel lands on the corner of the clip box.
                            g.setClip(pX + dX + oX, pY + dY + oY, tW, tH);
                            if (pTO == 1) {
                                g.drawImage(smallFontImage, pX + dX + oX - tX, pY + dY + oY - tY, Graphics.TOP | Graphics.LEFT);
                            } else {
                                g.drawImage(bigFontImage, pX + dX + oX - tX, pY + dY + oY - tY, Graphics.TOP | Graphics.LEFT);
                            }
                            // Moves the pen by the glyph's advance; glyphs missing from the font
                            // draw nothing and do not move the pen.
                            dX += aW;
                        }
                    }
                }
            }
            // The clip goes back to the full screen so later drawing is not cut to the last glyph.
            g.setClip(0, 0, getWidth(), getHeight());
        } else {
            // Small system font for size 1, medium for any other size; drawText ignores the box
            // and draws from pX + 8.
            if (pTO == 1) {
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            } else {
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            }
            g.setColor(cOl);
            drawText(g, text, pX + 8, pY, 100, 100, 100, 100);
        }

    }
}
