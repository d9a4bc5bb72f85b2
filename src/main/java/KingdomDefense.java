/*
 * Runs the game as a MIDlet. startApp builds one GameCanvas, shows it and starts a frame thread.
 * Each pass of that thread advances play, repaints and flushes the paint. The loop ends once
 * destroyApp clears the running flag.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class KingdomDefense extends MIDlet implements Runnable {

    private GameCanvas canvas;
    private volatile boolean running = false;

    protected void startApp() {
        // The canvas is built only once, so a later startApp shows the same game again.
        if( canvas == null ) {
            canvas = new GameCanvas( this );
            canvas.setCommandListener( canvas );
        }
        Display.getDisplay( this ).setCurrent( canvas );
        // The flag keeps a second startApp from starting another frame thread while one is already
        // running.
        if( !running ) {
            running = true;
            new Thread( this ).start();
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp( boolean unconditional ) {
        running = false;
    }

    public void exitMIDlet() {
        destroyApp( true );
        notifyDestroyed();
    }

    // the frame loop: about 25 frames a second
    public void run() {
        while( running ) {
            long start = System.currentTimeMillis();
            canvas.doGamePlay();
            canvas.repaint();
            canvas.serviceRepaints();
            // This pads each frame to 40 ms: a frame that took 15 ms sleeps for 25 ms, and one
            // that took over 40 ms goes on at once.
            long wait = 40 - ( System.currentTimeMillis() - start );
            try {
                if( wait > 0 )
                    Thread.sleep( wait );
            } catch( InterruptedException e ) {
            }
        }
    }
}
