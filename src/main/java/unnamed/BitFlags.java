package unnamed;

/**
 * The nine permission bits of a file (bit 8 = owner read ... bit 0 = others execute) one by one, and for each a
 * flag (flag13 for bit 8 ... flag21 for bit 0) that marks it as mixed: left as each file has it.
 */
public class BitFlags {

    final boolean[] bit = new boolean[9];
    boolean flag13;
    boolean flag14;
    boolean flag15;
    boolean flag16;
    boolean flag17;
    boolean flag18;
    boolean flag19;
    boolean flag20;
    boolean flag21;
    int bits;

    public BitFlags() {
    }

    /**
     * The bits of a mode; the bits above the nine are kept in {@link #getBits()}.
     */
    public BitFlags(int mode) {
        bits = mode;
        for (int i = 0; i < 9; i++) {
            bit[i] = (mode & (1 << i)) != 0;
        }
    }

    public boolean getBit8() {
        return bit[8];
    }

    public void setBit8(boolean value) {
        bit[8] = value;
    }

    public boolean getBit7() {
        return bit[7];
    }

    public void setBit7(boolean value) {
        bit[7] = value;
    }

    public boolean getBit6() {
        return bit[6];
    }

    public void setBit6(boolean value) {
        bit[6] = value;
    }

    public boolean getBit5() {
        return bit[5];
    }

    public void setBit5(boolean value) {
        bit[5] = value;
    }

    public boolean getBit4() {
        return bit[4];
    }

    public void setBit4(boolean value) {
        bit[4] = value;
    }

    public boolean getBit3() {
        return bit[3];
    }

    public void setBit3(boolean value) {
        bit[3] = value;
    }

    public boolean getBit2() {
        return bit[2];
    }

    public void setBit2(boolean value) {
        bit[2] = value;
    }

    public boolean getBit1() {
        return bit[1];
    }

    public void setBit1(boolean value) {
        bit[1] = value;
    }

    public boolean getBit0() {
        return bit[0];
    }

    public void setBit0(boolean value) {
        bit[0] = value;
    }

    public boolean getFlag13() {
        return flag13;
    }

    public void setFlag13(boolean value) {
        flag13 = value;
    }

    public boolean getFlag14() {
        return flag14;
    }

    public void setFlag14(boolean value) {
        flag14 = value;
    }

    public boolean getFlag15() {
        return flag15;
    }

    public void setFlag15(boolean value) {
        flag15 = value;
    }

    public boolean getFlag16() {
        return flag16;
    }

    public void setFlag16(boolean value) {
        flag16 = value;
    }

    public boolean getFlag17() {
        return flag17;
    }

    public void setFlag17(boolean value) {
        flag17 = value;
    }

    public boolean getFlag18() {
        return flag18;
    }

    public void setFlag18(boolean value) {
        flag18 = value;
    }

    public boolean getFlag19() {
        return flag19;
    }

    public void setFlag19(boolean value) {
        flag19 = value;
    }

    public boolean getFlag20() {
        return flag20;
    }

    public void setFlag20(boolean value) {
        flag20 = value;
    }

    public boolean getFlag21() {
        return flag21;
    }

    public void setFlag21(boolean value) {
        flag21 = value;
    }

    public int getBits() {
        return bits;
    }

    /**
     * Puts the nine bits, one by one as set, into {@link #getBits()}.
     */
    public void packFlags() {
        bits = 0;
        for (int i = 0; i < 9; i++) {
            if (bit[i]) {
                bits |= 1 << i;
            }
        }
    }
}
