/**
 * A three-line message with a position and a timer that counts down and stops at zero.
 */
class message {

    String[] lines = { "", "", "" };
    short x;
    short y;
    int timer = 0;

    public void chkMessageCounter() {
        if( timer > 0 )
            --timer;
    }
}
