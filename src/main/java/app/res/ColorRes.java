package app.res;

/**
 * Color ids of the shared helpers; transparent is the platform's own.
 */
public final class ColorRes {
    public static final int transparent = android.R.color.transparent;
}
