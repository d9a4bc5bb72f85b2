/*
 * Plays the board on the real MIDlet inside MicroEmulator. Most tests start the first map paused
 * through Emulator.playPaused, move the cursor with keys 2, 4, 6 and 8, build with fire, and then
 * set or read board fields directly. Key 7 switches the pause and key 9 ends a paused mission.
 * Waits go through Emulator.until because the frame thread keeps changing the game between checks.
 * The tests cover loot pickup, building, upgrading and selling, a wave's walk and kills, pause,
 * winning, losing, touch input and a cheat code.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** The jobs on the board, played on the real MIDlet in MicroEmulator; the first map starts with the cursor on (2,0). */
public class PlayTest {

    private static board game() {
        return Emulator.game;
    }

    /**
     * Life drops on the frame thread, so this polls instead of checking once.
     */
    private static void untilLifeBelow(final int life) {
        Emulator.until("life below " + life, new Emulator.Condition() {
            public boolean holds() {
                return game().life < life;
            }
        });
    }

    @Test
    public void theCursorMovesAndPicksUpGoldAndCrystals() throws Exception {
        Emulator.playPaused(0);
        // Moving onto this cell adds its 25 gold to the 140 and its 2 crystals, and leaves the
        // cell empty.
        game().grid[3][0].loot[0] = 25;
        game().grid[3][0].loot[1] = 2;
        Emulator.key('6');
        assertEquals(3, game().cursorX);
        assertEquals(165, game().gold);
        assertEquals(2, game().crystals);
        assertEquals(0, game().grid[3][0].loot[0]);
        assertEquals(0, game().grid[3][0].loot[1]);
        assertEquals("+25 Gold", game().combatMessages[0].text);
        // Moving up from row 0 wraps around to row 9.
        Emulator.key('2');
        assertEquals(9, game().cursorY);
    }

    @Test
    public void towersAreBuiltOnTreesWithEnoughGoldAndCrystalsAndTheUltimateOnce() throws Exception {
        Emulator.playPaused(0);
        // The cell at 2,0 holds no tree, so the build is refused with TEXT.cannot.
        Emulator.build(0);
        assertEquals(TEXT.cannot, game().messages[0].lines[0]);
        Emulator.key('6'); // (3,0), a tree
        // Tower 3 needs crystals, and the game starts with none.
        Emulator.build(3);
        assertEquals(TEXT.crystals, game().messages[0].lines[1]);
        // Tower 0 costs 80 gold: 140 - 80 = 60.
        Emulator.build(0);
        assertEquals(0, game().towerAt(3, 0));
        assertEquals(60, game().gold);
        Emulator.key('6');
        Emulator.key('6');
        Emulator.key('6'); // (6,0), a tree
        // Tower 1 costs more than the 60 gold left.
        Emulator.build(1);
        assertEquals(TEXT.gold, game().messages[0].lines[1]);
        assertEquals(-1, game().towerAt(6, 0));
        game().gold = 1000;
        game().crystals = 20;
        // Tower 6 takes 450 gold and 10 crystals.
        Emulator.build(6);
        assertEquals(6, game().towerAt(6, 0));
        assertEquals(550, game().gold);
        assertEquals(10, game().crystals);
        Emulator.key('6'); // (7,0), a tree
        // A second tower 6 is refused with TEXT.not, because that tower can be built only once.
        Emulator.build(6);
        assertEquals(TEXT.not, game().messages[0].lines[0]);
        assertEquals(-1, game().towerAt(7, 0));
    }

    @Test
    public void aTowerIsUpgradedAndSoldAtTheBoardsPrices() throws Exception {
        Emulator.playPaused(0);
        Emulator.key('6');
        Emulator.build(0);
        // The build takes time; upgrades reads 0 once the tower stands.
        Emulator.until("the tower to rise", new Emulator.Condition() {
            public boolean holds() {
                return game().grid[3][0].upgrades == 0;
            }
        });
        Emulator.build(7); // first upgrade: 1 * 80 / 2
        assertEquals(20, game().gold);
        assertEquals(1, game().grid[3][0].upgrades);
        // After one upgrade the tower deals 18, the spear's 14 plus 4 per upgrade as in BoardTest.
        assertEquals(18, game().chkDamageAt(-1, -1, 0));
        Emulator.build(8); // 80 / 2 plus half the next upgrade, 2 * 80 / 2 / 2
        assertEquals(100, game().gold);
        // Selling leaves the tree on the cell again.
        assertTrue(game().isTreeAt(3, 0));
    }

    @Test
    public void aWaveWalksTheBoardAndTowersKillItsMonsters() throws Exception {
        Emulator.playPaused(0);
        Emulator.key('8');
        Emulator.key('8'); // the cursor waits on the path at (2,2)
        Emulator.key('7');
        untilLifeBelow(100);
        // When life first drops to 90, the 140 gold lies as loot on the path cell where the cursor
        // waited, and the cursor is back at 2,0.
        assertEquals(90, game().life);
        assertEquals(0, game().gold);
        assertEquals(140, game().grid[2][2].loot[0]);
        assertEquals(2, game().cursorX);
        assertEquals(0, game().cursorY);
        Emulator.until("a monster to leave the board", new Emulator.Condition() {
            public boolean holds() {
                return game().life < 90 && game().combatMessages[2].timer > 0; // its message comes after the life
            }
        });
        assertEquals(85, game().life);
        // A type 0 monster costs 5 life, as in BoardTest.
        assertEquals("-5LP", game().combatMessages[2].text);
        // Play is paused again for building, and gold and crystals are raised so any tower can be
        // paid for.
        Emulator.key('7');
        game().gold = 1000;
        game().crystals = 20;
        Emulator.key('6');
        Emulator.key('8');
        Emulator.key('8');
        Emulator.build(3); // electro tower on (3,2)
        Emulator.key('4');
        Emulator.key('4');
        Emulator.build(3); // and on (1,2)
        Emulator.key('7');
        // A kill is detected as any cell holding exactly 5 gold of loot.
        Emulator.until("a kill", new Emulator.Condition() {
            public boolean holds() {
                for (int x = 0; x < 10; x++) {
                    for (int y = 0; y < 10; y++) {
                        if (game().grid[x][y].loot[0] == 5) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        // No more life is lost while the two towers guard the path.
        assertEquals(85, game().life);
    }

    @Test
    public void key7PausesAndResumesAndKey9EndsAPausedMission() throws Exception {
        Emulator.playPaused(0);
        // While the game is paused the canvas timer runs past 45, yet no wave starts until key 7
        // resumes play.
        Emulator.until("the wave timer", new Emulator.Condition() {
            public boolean holds() {
                return Emulator.canvas.gameTimer > 45;
            }
        });
        assertEquals(0, game().wave);
        Emulator.key('7');
        Emulator.until("the first wave", new Emulator.Condition() {
            public boolean holds() {
                return game().wave == 1;
            }
        });
        // Key 9 does nothing while play runs; once the game is paused it ends the mission on
        // screen 100.
        Emulator.key('9');
        assertEquals(5, game().messageTimer);
        Emulator.key('7');
        Emulator.key('9');
        assertEquals(100, game().messageTimer);
    }

    @Test
    public void winningAMapUnlocksTheNextAndKeepsTheScoreAndLosingFails() throws Exception {
        Emulator.playPaused(0);
        game().wave = game().waveCount = 33; // the first map's waves are behind
        Emulator.key('7');
        Emulator.until("the high score", new Emulator.Condition() {
            public boolean holds() {
                return game().highScores[0][0] > 0; // winLevel's last step
            }
        });
        // Screen 101 is the win screen: the next map is unlocked and the score is kept as this
        // map's best.
        assertEquals(101, game().messageTimer);
        assertTrue(game().unlocked[0][1]);
        assertTrue(game().score > 0);
        assertEquals(game().score, game().highScores[0][0]);
        Emulator.key('5');
        // Fire leads on to a menu where row 1, the map just unlocked, opens its story.
        Emulator.choose(1);
        assertEquals(500, game().messageTimer);
        Emulator.key('5');
        // With life at 5 the next losses take it to 0 or below, and the game goes to screen 100.
        game().life = 5;
        Emulator.untilScreen(100);
        assertTrue(game().life <= 0);
    }

    @Test
    public void tappingPicksAMenuRowAndMovesTheCursor() throws Exception {
        Emulator.toMainMenu();
        int row = 19; // 18 px rows, 1 px apart
        Emulator.tap(TEXT.menuX + 20, TEXT.menuY + row + 9); // options
        Emulator.tap(TEXT.menuX + 20, TEXT.menuY + row * 2 + 9); // difficulty
        Emulator.tap(TEXT.menuX + 20, Emulator.canvas.getHeight() / 3 + 25 + row + 9); // medium, below the title
        assertEquals(1, game().difficulty);
        Emulator.key('5');
        Emulator.tap(TEXT.menuX + 20, TEXT.menuY + 9); // choose map
        Emulator.tap(TEXT.menuX + 20, TEXT.menuY + 9); // the first one
        assertEquals(500, game().messageTimer);
        Emulator.key('5');
        Emulator.key('7');
        // A tap at shortA + 100, shortB moves the cursor to column 3, and one at shortA + 48,
        // shortB + 90 moves it to row 1.
        Emulator.tap(TEXT.shortA + 100, TEXT.shortB);
        assertEquals(3, game().cursorX);
        Emulator.tap(TEXT.shortA + 48, TEXT.shortB + 90);
        assertEquals(1, game().cursorY);
    }

    @Test
    public void aCheatCodeWorksAndMarksTheGameAsCheated() throws Exception {
        Emulator.playPaused(0);
        for (int i = 0; i < 5; i++) {
            // Five repeats of the pound key followed by the digits 46533 enter the cheat.
            Emulator.keyRepeated(Canvas.KEY_POUND);
        }
        for (char digit : "46533".toCharArray()) {
            Emulator.key(digit);
        }
        Emulator.until("the cheat", new Emulator.Condition() {
            public boolean holds() {
                return game().cheated;
            }
        });
        // The cheat adds 9999 gold and leaves 99 crystals.
        assertEquals(140 + 9999, game().gold);
        assertEquals(99, game().crystals);
        game().score = 50;
        // A cheated game keeps no high score, so ending it leaves highScores[0][0] at 0 even
        // though score is 50.
        Emulator.key('9');
        assertEquals(100, game().messageTimer);
        assertEquals(0, game().highScores[0][0]);
    }
}
