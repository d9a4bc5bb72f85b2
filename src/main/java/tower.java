class tower {

    int nameIndex;
    int x;
    int range;
    int crystalCost;
    int goldCost;
    int groundDamage;
    int airDamage;
    int effectType;
    boolean upgradable;
    boolean paused;
    int cost;
    int available = Integer.MAX_VALUE;

    public void initTower( int nameIndex, int x, int range, int crystalCost, int goldCost, int groundDamage, int airDamage, int effectType, boolean upgradable, boolean paused, int cost ) {
        this.nameIndex = nameIndex;
        this.x = x;
        this.range = range;
        this.crystalCost = crystalCost;
        this.goldCost = goldCost;
        this.groundDamage = groundDamage;
        this.airDamage = airDamage;
        this.effectType = effectType;
        this.upgradable = upgradable;
        this.paused = paused;
        this.cost = cost;
    }
}
