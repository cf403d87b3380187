/*
 * Re-exports the app's transparent color resource id for room code.
 */
package app.lite.room.main;

import com.norrira.lite.R;

/**
 * Color ids; each field reads the R.color field of the same name.
 */
public final class Colors {
    public static final int transparent = R.color.transparent;
}
