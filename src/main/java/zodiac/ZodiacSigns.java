/*
 * Holds two shared lookup tables built once in the static initializer: twelve start-day numbers
 * and thirteen sign names read as strings through ResourceUtils. Both are fixed after the class
 * loads, so later resource changes are not reflected.
 */
package zodiac;

import app.res4.StringResources;

import app.ui3.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public final class ZodiacSigns {
    /**
     * The reference is final but the array contents are not, so any write changes the table for
     * every caller.
     */
    @NotNull
    public static final int[] signStartDays;
    @NotNull
    public static final String[] signNames;

    static {
        int[] startDays = new int[12];
        startDays[0] = 21;
        startDays[1] = 20;
        startDays[2] = 21;
        startDays[3] = 21;
        startDays[4] = 22;
        startDays[5] = 22;
        startDays[6] = 23;
        startDays[7] = 24;
        startDays[8] = 24;
        startDays[9] = 24;
        startDays[10] = 23;
        startDays[11] = 23;
        signStartDays = startDays;
        // Each lookup runs once, during class initialization on first use of ZodiacSigns.
        String aries = ResourceUtils.getString(StringResources.aries);
        String taurus = ResourceUtils.getString(StringResources.taurus);
        String gemini = ResourceUtils.getString(StringResources.gemini);
        String cancer = ResourceUtils.getString(StringResources.cancer);
        String leo = ResourceUtils.getString(StringResources.leo);
        String virgo = ResourceUtils.getString(StringResources.virgo);
        String libra = ResourceUtils.getString(StringResources.libra);
        String scorpio = ResourceUtils.getString(StringResources.scorpio);
        String sagittarius = ResourceUtils.getString(StringResources.sagittarius);
        String capricorn = ResourceUtils.getString(StringResources.capricorn);
        // Thirteen names against twelve start days: index 0 and 12 both hold capricorn, so names[i
        // + 1] exists for every index i of signStartDays, and the same String instance fills both
        // ends.
        String[] names = new String[13];
        names[0] = capricorn;
        // Aquarius and pisces are read inline at their slots, while the other names were read
        // above in a different order from their placement.
        names[1] = ResourceUtils.getString(StringResources.aquarius);
        names[2] = ResourceUtils.getString(StringResources.pisces);
        names[3] = aries;
        names[4] = taurus;
        names[5] = gemini;
        names[6] = cancer;
        names[7] = leo;
        names[8] = virgo;
        names[9] = libra;
        names[10] = scorpio;
        names[11] = sagittarius;
        names[12] = capricorn;
        signNames = names;
    }
}
