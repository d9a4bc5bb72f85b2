/**
 * Holds the state of one board cell, such as its slots, reload and loot.
 */
class field {

    short[] slots = new short[2];
    int reload;
    int upgrades;
    byte overlay = -1;
    int shotTimer;
    short[] loot = new short[2];
}
