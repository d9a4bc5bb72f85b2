class FNT_SMALL {

    static int glyphHeight = 10;
    static int[] glyphTable = grid( 6, glyphHeight );

    // Char codes 32 to 255 stand on the font sheet in rows of 16 cells of w x h pixels; 0 to 31
    // have no glyph.
    static int[] grid( int w, int h ) {
        // Two ints per char code, 0 to 255.
        int[] table = new int[512];
        for( int ch = 0; ch < 32; ch++ )
            table[ch * 2] = 0xDEADBEEF;
        for( int ch = 32; ch < 256; ch++ ) {
            // x, y, w, h in one byte each, highest first; 'A' (65) with 6 x 10 cells is cell 1 of
            // row 2, so x 6, y 20.
            table[ch * 2] = ( ( ch - 32 ) % 16 * w ) << 24 | ( ( ch - 32 ) / 16 * h ) << 16 | w << 8 | h;
            // The second word holds w in bits 8 to 15 and a zero low byte.
            table[ch * 2 + 1] = w << 8;
        }
        return table;
    }
}
