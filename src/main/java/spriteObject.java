class spriteObject {

    byte[] bounds;
    int frames;
    int cols;
    int rows;
    int frame;
    short position;
    short minPos;
    short maxPos;
    short speed;
    private int step = 1;

    public spriteObject( int frames, int rows, byte set, byte sheet ) {
        this.frames = frames;
        this.rows = rows;
        bounds = new byte[] { set, sheet };
    }

    // cuts a sheet of w x h pixels into frames columns and rows rows
    public void init( int w, int h ) {
        cols = w / frames;
        rows = h / rows;
    }

    public void anim() {
        if( ++frame >= frames )
            frame = 0;
    }

    public void randomMove() {
        if( getRandom.number( 40 ) == 0 )
            step = -step;
        if( position <= minPos )
            step = 1;
        else if( position >= maxPos )
            step = -1;
        position += step;
    }
}
