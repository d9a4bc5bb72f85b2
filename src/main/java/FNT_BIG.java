/**
 * Holds the large font, whose glyph cells are 8 by 13 pixels and are laid out by FNT_SMALL.grid.
 */
class FNT_BIG {

    static int glyphHeight = 13;
    static int[] glyphTable = FNT_SMALL.grid( 8, glyphHeight );
}
