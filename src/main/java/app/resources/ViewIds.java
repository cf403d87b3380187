/*
 * Re-exposes two view ids, each the same int as its R.id field.
 */
package app.resources;

import com.norrira.lite.R;

/**
 * View ids; each field reads the R.id field of the same name.
 */
public final class ViewIds {
    public static final int tvCoinNum = R.id.tvCoinNum;
    public static final int tvCrystalNum = R.id.tvCrystalNum;
}
