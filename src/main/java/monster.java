class monster {

    String name;
    boolean active;
    boolean alive;
    boolean flying;
    boolean blocked;
    boolean ranged;
    boolean looping;
    boolean forward;
    boolean frozen;
    short posX;
    short posY;
    int level;
    int lastFrame;
    int delay;
    int fallback;
    int score;
    int reward;
    int radius;
    int spawnSpan;
    int spawnCount;
    int gold;
    int facing;
    int maxHp;
    int hp;
    int depth;
    short rotation;
    int kills;
    int frame;
    int frames;
    int barWidth;

    public void initMonster( String name, int frame, int frames, int level, int width, int hp, int depth, short posX, short posY ) {
        this.name = name;
        this.frame = frame;
        this.frames = frames;
        this.level = level;
        delay = width;
        fallback = width;
        barWidth = width;
        maxHp = hp;
        this.hp = hp;
        this.depth = depth;
        this.posX = posX;
        this.posY = posY;
    }

    // true when the tower at x, y reaches this monster and does damage to its kind
    public boolean hit( int range, int x, int y, int airDamage, int groundDamage ) {
        int damage = groundDamage;
        if( ranged )
            damage = airDamage;
        return damage > 0 && Math.abs( posX - x ) <= range && Math.abs( posY - y ) <= range;
    }

    public void animMonster() {
        if( ++frame >= frames )
            frame = 0;
    }

    public int pxLP( int width ) {
        return hp * width / maxHp;
    }
}
