class field {

    short[] slots = new short[2];
    int first;
    int second;
    byte state = -1;
    int kind;
    short[] pair = new short[2];
}
