/*
 * Tests board's rules directly, without the emulator. Each test builds a fresh 10 by 10 board with
 * both map layers filled with -1 and with 140 gold, then places monsters by hand. The tests check
 * shot damage, tower range and reload, the start of a wave and its bonus, loot drops and a
 * monster's change of form, and the life lost when a monster walks off the board.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules of board, on a board built as GameCanvas builds it, with an empty 10 x 10 map. */
public class BoardTest {

    private static board newBoard() {
        board b = new board(10, 10, 16, 16, 24, 16);
        short[][] empty = new short[10][10];
        for (int row = 0; row < 10; row++) {
            java.util.Arrays.fill(empty[row], (short) -1);
        }
        // Gold is set last, so each test counts from 140 whatever the two calls before it leave.
        b.resetStats();
        b.initBoard(empty, empty);
        b.gold = 140;
        return b;
    }

    private static monster place(board b, int num, int type, int x, int y) {
        b.putMonster(num, type, true);
        b.monsters[num].posX = (short) x;
        b.monsters[num].posY = (short) y;
        b.monsters[num].active = true;
        // A cell marks a monster as 200 plus its index in slots[1]; the tests mark towers as 100
        // plus their kind in the same slot.
        b.grid[x][y].slots[1] = (short) (200 + num);
        return b.monsters[num];
    }

    @Test
    public void shotsCountShieldArmourSplashUpgradesAndFlying() {
        board b = newBoard();
        monster armoured = place(b, 0, 1, 5, 5); // 120 hp, armour 3
        b.shootMonster(0, 0, 1, 0); // spear: 14 - 3
        assertEquals(109, armoured.hp);
        // 109 minus 43 leaves 66.
        b.shootMonster(0, 3, 1, 0); // electro ignores armour but a third: 44 - 1
        assertEquals(66, armoured.hp);
        b.shootMonster(0, 0, 2, 0); // splash halves: 11 / 2
        assertEquals(61, armoured.hp);
        b.shootMonster(0, 0, 1, 3); // three upgrades: 14 + 3 * 4 - 3
        assertEquals(38, armoured.hp);
        b.shootMonster(0, 5, 1, 0); // the mage tower also cuts the armour by 2
        assertEquals(17, armoured.hp);
        assertEquals(1, armoured.armour);
        // The shield absorbs the shot first: 240 * 10 / 8 is 300, and 300 less the spear's 14
        // leaves 286, so hp stays at 60.
        monster shielded = place(b, 1, 30, 6, 5); // shield 240 * 10 / 8
        b.shootMonster(1, 0, 1, 0);
        assertEquals(286, shielded.shield);
        assertEquals(60, shielded.hp);
        monster flying = place(b, 2, 3, 7, 5);
        b.shootMonster(2, 0, 1, 0);
        assertEquals(73, flying.hp);
        // Type 10 starts at 80 hp, as the cannon check below shows, so 8 damage leaves 72.
        monster ranged = place(b, 3, 10, 8, 5); // hurt by the spear's air damage, 8
        b.shootMonster(3, 0, 1, 0);
        assertEquals(72, ranged.hp);
    }

    @Test
    public void towersShootWithinRangeWhatTheyCanHurtThenReload() {
        board b = newBoard();
        b.grid[5][5].slots[1] = 100; // spear tower, range 2
        monster m = place(b, 0, 0, 8, 5);
        // A result of -1 means no shot; the monster three cells away is out of range 2.
        assertEquals(-1, b.chkAttack(5, 5));
        // reload is zeroed and the old cell mark is removed before the monster is placed two cells
        // away, inside the range.
        b.grid[5][5].reload = 0;
        b.grid[8][5].slots[1] = -1;
        m = place(b, 0, 0, 7, 5);
        assertEquals(0, b.chkAttack(5, 5));
        assertEquals(46, m.hp);
        // 46 + 14 shows that type 0 starts at 60 hp. The spear then waits 36 more checks, and the
        // 37th check fires again: 46 - 14 = 32.
        for (int i = 0; i < 36; i++) {
            assertEquals(-1, b.chkAttack(5, 5));
        }
        assertEquals(0, b.chkAttack(5, 5));
        assertEquals(32, m.hp);

        b.grid[2][2].slots[1] = 101; // cannon: no air damage, splash
        monster ranged = place(b, 1, 10, 3, 3);
        monster target = place(b, 2, 0, 3, 2);
        monster beside = place(b, 3, 0, 4, 2);
        // The ranged monster at 3,3 is within range, but the cannon deals no air damage, so the
        // target at 3,2 is hit instead: 60 - 24 = 36. Splash gives the neighbour half of that, 60
        // - 12 = 48.
        assertEquals(2, b.chkAttack(2, 2)); // passes over the ranged monster
        assertEquals(36, target.hp);
        assertEquals(48, beside.hp);
        assertEquals(80, ranged.hp);
    }

    @Test
    public void aWaveStartsOnAClearBoardAfterItsDelayWithABonusUnlessLifeWasLost() {
        board b = newBoard();
        // On an empty board the first call starts wave 1 of 33 at once, pays no gold and queues
        // monster 0 first.
        b.startMonsterWave();
        assertEquals(1, b.wave);
        assertEquals(33, b.waveCount);
        assertEquals(140, b.gold);
        assertEquals(0, b.monsters[0].queue);
        // A second call made while monster 0 is still out does not start the next wave.
        b.startMonsterWave();
        assertEquals(1, b.wave);
        b.removeMonster(0, true);
        int calls = 0;
        while (b.wave == 1) {
            b.startMonsterWave();
            calls++;
        }
        assertEquals(20 + 3, calls);
        // The bonus is 5 + 1 + 10 + 4 = 20, which raises gold to 160 and is the figure shown in
        // the message.
        assertEquals(140 + 5 + 1 + 140 / 14 + 4, b.gold);
        assertEquals(TEXT.bonusGold + " (20)", b.messages[0].lines[1]);
        // With level 1 and life at 90, life counts as lost, so the next wave brings no bonus and
        // gold stays at 160.
        b.level = 1;
        b.life = 90;
        b.removeMonster(0, true);
        while (b.wave == 2) {
            b.startMonsterWave();
        }
        assertEquals(160, b.gold);
        assertEquals("no extra Gold", b.messages[0].lines[1]);
    }

    @Test
    public void aKilledMonsterDropsItsLootAndABlockedOneGoesOnInItsNextForm() {
        board b = newBoard();
        monster blocked = place(b, 0, 2, 4, 4); // flying, 160 hp, turns into type 3
        blocked.hp = 0;
        // At hp 0 a type 2 monster leaves 32 gold on its cell and goes on as type 3 with 80 hp,
        // still active.
        b.chkMonsterLP(0);
        assertEquals(16 + 16, b.grid[4][4].loot[0]);
        assertEquals(3, blocked.type);
        assertEquals(80, blocked.hp);
        assertTrue(blocked.active);
        monster carrier = place(b, 1, 50, 6, 6); // carries a crystal
        carrier.hp = 0;
        // Type 50 leaves 6 gold and one crystal, has its cell marked -2 and is deactivated instead
        // of changing form.
        b.chkMonsterLP(1);
        assertEquals(6, b.grid[6][6].loot[0]);
        assertEquals(1, b.grid[6][6].loot[1]);
        assertEquals(-2, b.grid[6][6].slots[1]);
        assertFalse(carrier.active);
    }

    @Test
    public void aMonsterLeavingTheBoardCostsLifeByItsType() {
        board b = newBoard();
        b.grid[9][5].slots[0] = 1; // a path going right, off the board
        // Pairs of monster type and the life it costs: type 0 costs 5, type 1 costs 10 and type
        // 200 costs 40.
        int[][] lossByType = { { 0, 5 }, { 1, 10 }, { 200, 40 } };
        int life = b.life;
        for (int i = 0; i < lossByType.length; i++) {
            monster m = place(b, i, lossByType[i][0], 9, 5);
            // Direction 1 and a spent step timer make the monster step right, off the board, on
            // this one call.
            m.direction = 1;
            m.stepTimer = 0;
            b.checkMonsterMoving(i);
            life -= lossByType[i][1];
            assertEquals(life, b.life);
            // The loss shows up as combat message 2, for example -5LP.
            assertEquals("-" + lossByType[i][1] + "LP", b.combatMessages[2].text);
            assertFalse(m.active);
        }
    }
}
