/*
 * Plain holder for three bonus kinds, each with an availability flag, a price and a free count,
 * defaulting to unavailable, price 1 and none free.
 */
package com.bridatia.common;

public class BonusManager {
    public boolean HintAvailable = false;
    public int HintPrice = 1;
    public int FreeHint = 0;

    public boolean HalfAvailable = false;
    public int HalfPrice = 1;
    public int FreeHalf = 0;

    public boolean CharAvailable = false;
    public int CharPrice = 1;
    public int FreeChar = 0;
}
