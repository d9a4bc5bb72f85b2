/**
 * Holds the stats of one kind of tower, set all at once by initTower: costs, reload, range, damage
 * against ground and air, and the armour rules.
 */
class tower {

    int nameIndex;
    int reload;
    int range;
    int crystalCost;
    int goldCost;
    int groundDamage;
    int airDamage;
    int effectType;
    boolean splash;
    boolean ignoresArmour;
    int armourCut;
    /**
     * available starts without a bound, so a kind of tower has no build limit until something
     * lowers this value.
     */
    int available = Integer.MAX_VALUE;

    public void initTower( int nameIndex, int reload, int range, int crystalCost, int goldCost, int groundDamage, int airDamage, int effectType, boolean splash, boolean ignoresArmour, int armourCut ) {
        this.nameIndex = nameIndex;
        this.reload = reload;
        this.range = range;
        this.crystalCost = crystalCost;
        this.goldCost = goldCost;
        this.groundDamage = groundDamage;
        this.airDamage = airDamage;
        this.effectType = effectType;
        this.splash = splash;
        this.ignoresArmour = ignoresArmour;
        this.armourCut = armourCut;
    }
}
