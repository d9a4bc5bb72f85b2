/**
 * Adds a single line of text to message; startMesage sets that text together with the position and
 * the timer.
 */
class combatMessage extends message {

    String text = "";

    public void startMesage( String text, int x, int y, int timer ) {
        this.text = text;
        this.x = (short)x;
        this.y = (short)y;
        this.timer = timer;
    }
}
