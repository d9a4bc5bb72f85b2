/**
 * Refers to a sprite sheet split into a grid of frames. It keeps a frame counter that loops and a
 * position that wanders back and forth between minPos and maxPos.
 */
class spriteObject {

    byte[] sheet;
    int frames;
    int rows;
    int frameWidth;
    int frameHeight;
    int frame;
    short position;
    short minPos;
    short maxPos;
    short y;
    private int step = 1;

    public spriteObject( int frames, int rows, byte set, byte index ) {
        this.frames = frames;
        this.rows = rows;
        sheet = new byte[] { set, index };
    }

    // cuts a sheet of w x h pixels into frames columns and rows rows
    public void init( int w, int h ) {
        // Integer division applies here: a 96 by 24 sheet with 6 frames in 1 row gives frames of
        // 16 by 24.
        frameWidth = w / frames;
        frameHeight = h / rows;
    }

    public void anim() {
        if( ++frame >= frames )
            frame = 0;
    }

    public void randomMove() {
        // One call in 40 flips the direction at random. The bound checks after it override that
        // flip, so a position between minPos and maxPos stays between them.
        if( getRandom.number( 40 ) == 0 )
            step = -step;
        if( position <= minPos )
            step = 1;
        else if( position >= maxPos )
            step = -1;
        position += step;
    }
}
