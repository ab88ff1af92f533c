/*
 * Holds mutable working state plus four constant four-entry tables. Only a private constructor
 * exists, so instances can only be made inside the class, and every field starts from the fixed
 * values it sets.
 */
package com.zenretro.fuqi.utils.encryption;

public class InsecureSHA1PRNGKeyDerivator {

    private static final int[] highByteMasks = new int[]{Integer.MIN_VALUE, 8388608, 32768, 128};
    private static final int[] shiftsByLeft = new int[]{0, 40, 48, 56};
    private static final int[] shiftsByRight = new int[]{0, 8, 16, 24};
    private static final int[] reverseShifts = new int[]{0, 24, 16, 8};
    private static final int[] lowByteMasks = new int[]{-1, 16777215, '\uffff', 255};
    private transient int[] workWords;
    private transient long byteCount;
    private transient int[] block;
    private transient byte[] digestBuffer;
    private transient int bufferPos;
    private transient long totalBits;
    private transient int state;

    private InsecureSHA1PRNGKeyDerivator() {
        // workWords has 87 slots. Only slots 82 to 86 are seeded here, and the rest start at zero.
        this.workWords = new int[87];
        this.workWords[82] = 1732584193;
        this.workWords[83] = -271733879;
        this.workWords[84] = -1732584194;
        this.workWords[85] = 271733878;
        this.workWords[86] = -1009589776;
        this.byteCount = 0L;
        this.block = new int[37];
        this.digestBuffer = new byte[20];
        // bufferPos starts at 20, equal to digestBuffer's length, while byteCount, totalBits and
        // state all start at zero.
        this.bufferPos = 20;
        this.totalBits = 0L;
        this.state = 0;
    }

}
