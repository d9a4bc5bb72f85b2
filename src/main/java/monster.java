/**
 * Holds one monster's state. initMonster sets it up, hit tells whether a tower can damage it,
 * animMonster cycles its frame and pxLP scales its hit points to a bar width.
 */
class monster {

    String name;
    boolean active;
    boolean removed;
    boolean flying;
    boolean blocked;
    boolean ranged;
    boolean looping;
    boolean forward;
    boolean frozen;
    short posX;
    short posY;
    int direction;
    int queue;
    int delay;
    int stepTimer;
    int offsetX;
    int offsetY;
    int nextType;
    int type;
    int spriteSet;
    int effectType;
    int crystals;
    int maxHp;
    int hp;
    int armour;
    short shield;
    int hitTimer;
    int frame;
    int frames;
    int barWidth;

    public void initMonster( String name, int frame, int frames, int direction, int width, int hp, int armour, short posX, short posY ) {
        this.name = name;
        this.frame = frame;
        this.frames = frames;
        this.direction = direction;
        // The width given seeds the step delay, the step timer and the bar width alike.
        delay = width;
        stepTimer = width;
        barWidth = width;
        maxHp = hp;
        this.hp = hp;
        this.armour = armour;
        this.posX = posX;
        this.posY = posY;
    }

    // true when the tower at x, y reaches this monster and does damage to its kind
    public boolean hit( int range, int x, int y, int airDamage, int groundDamage ) {
        // A ranged monster takes the tower's air damage and any other monster takes its ground
        // damage, so a tower with no air damage cannot hurt a ranged one.
        int damage = groundDamage;
        if( ranged )
            damage = airDamage;
        // The range is checked as a square: a tower at 5,5 with range 2 reaches 7,3 as well as
        // 7,5.
        return damage > 0 && Math.abs( posX - x ) <= range && Math.abs( posY - y ) <= range;
    }

    public void animMonster() {
        if( ++frame >= frames )
            frame = 0;
    }

    public int pxLP( int width ) {
        // With 60 of 120 hp and a width of 16 this gives 8; maxHp must not be zero.
        return hp * width / maxHp;
    }
}
