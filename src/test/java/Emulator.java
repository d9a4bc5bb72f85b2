import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/** Starts KingdomDefense in MicroEmulator's Headless host, drives it by keys and touch, and waits on its state. */
class Emulator {

    interface Condition {
        boolean holds();
    }

    static MIDlet midlet;
    static GameCanvas canvas;
    static board game;
    private static Image screen;

    /** Starts the MIDlet anew, as on a new device: no language chosen and, unless kept, no saved record. */
    static void start(boolean keepSave) throws Exception {
        final MIDlet old = MIDletBridge.getCurrentMIDlet();
        if (old instanceof KingdomDefense) {
            ((KingdomDefense) old).exitMIDlet();
        }
        // A first start has a fresh memory store, so only a restart needs the record deleted.
        if (!keepSave && old != null) {
            try {
                RecordStore.deleteRecordStore("work");
            } catch (Exception e) {
            }
        }
        // TEXT is static and outlives a MIDlet run in this JVM, so the language must be cleared
        // here.
        TEXT.language = -1;
        if (old == null) {
            // The system class loader lets the tests see the same static classes as the MIDlet.
            Headless.main(new String[] { "--appclassloader", "system", "--rms", "memory", "KingdomDefense" });
        } else {
            ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        }
        until("the game canvas", new Condition() {
            public boolean holds() {
                MIDlet m = MIDletBridge.getCurrentMIDlet();
                // Without m != old the wait could end on the MIDlet just exited.
                return m instanceof KingdomDefense && m != old && Display.getDisplay(m).getCurrent() instanceof GameCanvas;
            }
        });
        midlet = MIDletBridge.getCurrentMIDlet();
        canvas = (GameCanvas) Display.getDisplay(midlet).getCurrent();
        // gameBoard is private, so it is read by reflection.
        Field f = GameCanvas.class.getDeclaredField("gameBoard");
        f.setAccessible(true);
        game = (board) f.get(canvas);
    }

    /** Presses fire through each intro step up to the first menu. */
    static void skipIntro() {
        // The intro runs through negative screen numbers.
        while (game.messageTimer < 0) {
            // The step is kept so the wait ends as soon as the screen changes.
            final int step = game.messageTimer;
            key('5');
            until("the next intro step", new Condition() {
                public boolean holds() {
                    return game.messageTimer != step;
                }
            });
        }
        untilScreen(1);
    }

    /** From a new start: English, low sound, easy, and on to the main menu. */
    static void toMainMenu() throws Exception {
        start(false);
        skipIntro();
        choose(1); // English
        key('5'); // past "language changed"
        choose(0); // sound low
        choose(0); // easy
        key('5');
        until("the main menu", new Condition() {
            public boolean holds() {
                return game.messageTimer == 1 && game.spareC == 0;
            }
        });
    }

    /** Starts a map from a new start and pauses it at once, before the first wave. */
    static void playPaused(int map) throws Exception {
        toMainMenu();
        choose(0);
        choose(map);
        untilScreen(500);
        key('5'); // past the story
        // 7 pauses the map.
        key('7');
    }

    /** Moves the menu bar down to row and presses fire. */
    static void choose(int row) {
        // Only key 8 is pressed; the loop relies on the bar reaching the row.
        while (game.spareB != row) {
            key('8');
        }
        key('5');
    }

    /** Opens the build menu, picks the entry and presses fire on it. */
    static void build(int entry) {
        key('5');
        while (game.selectedTower != entry) {
            key('6');
        }
        key('5');
    }

    static void key(int code) {
        display().keyPressed(code);
        frame();
    }

    static void keyRepeated(int code) {
        display().keyRepeated(code);
        frame();
    }

    static void tap(int x, int y) {
        display().pointerPressed(x, y);
        frame();
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    /**
     * Paints one frame on the event thread, behind what the queue holds, and waits for it; a fault in
     * paint fails the test. After "quit" the MIDlet is gone and no frame comes.
     */
    static void frame() {
        final CountDownLatch painted = new CountDownLatch(1);
        final Throwable[] fault = new Throwable[1];
        // callSerially runs after the key events already queued, so the state read after a frame
        // includes them.
        Display.getDisplay(midlet).callSerially(new Runnable() {
            public void run() {
                try {
                    // One image of the canvas size serves every frame.
                    if (screen == null) {
                        screen = Image.createImage(canvas.getWidth(), canvas.getHeight());
                    }
                    canvas.paint(screen.getGraphics());
                } catch (Throwable t) {
                    fault[0] = t;
                } finally {
                    painted.countDown();
                }
            }
        });
        long end = System.currentTimeMillis() + 10000;
        try {
            // Waits in 20 ms slices, and stops waiting once the MIDlet context is gone after quit.
            while (!painted.await(20, TimeUnit.MILLISECONDS) && MIDletBridge.getMIDletContext(midlet) != null) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("no frame painted at screen " + game.messageTimer);
                }
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (fault[0] != null) {
            throw new AssertionError("paint failed", fault[0]);
        }
    }

    private static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void frames(int n) {
        for (int i = 0; i < n; i++) {
            frame();
        }
    }

    static void until(String what, Condition c) {
        // Each wait gives up after 90 s with the screen and menu in the message.
        long end = System.currentTimeMillis() + 90000;
        while (!c.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + " at screen " + game.messageTimer + " menu " + game.spareC);
            }
            sleep(5);
        }
    }

    static void untilScreen(final int messageTimer) {
        until("screen " + messageTimer, new Condition() {
            public boolean holds() {
                return game.messageTimer == messageTimer;
            }
        });
    }
}
