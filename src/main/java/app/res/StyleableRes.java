/*
 * Mirrors the RoundImageView styleable: the attribute array, plus the index of each attribute
 * within that array, as used with obtainStyledAttributes and the TypedArray getters.
 */
package app.res;

import com.norrira.lite.R;

/**
 * Styleable ids of the app's own views; each field reads the R.styleable field of the same name.
 */
public final class StyleableRes {
    /**
     * This field is the R array itself, not a copy, so changing an element would change it for
     * every reader. The index fields below are positions in this array; for example,
     * RoundImageView_cornerRadius selects the cornerRadius slot of the TypedArray.
     */
    public static final int[] RoundImageView = R.styleable.RoundImageView;
    public static final int RoundImageView_cornerRadius = R.styleable.RoundImageView_cornerRadius;
    public static final int RoundImageView_cornerTopStartRadius = R.styleable.RoundImageView_cornerTopStartRadius;
    public static final int RoundImageView_cornerTopEndRadius = R.styleable.RoundImageView_cornerTopEndRadius;
    public static final int RoundImageView_cornerBottomStartRadius = R.styleable.RoundImageView_cornerBottomStartRadius;
    public static final int RoundImageView_cornerBottomEndRadius = R.styleable.RoundImageView_cornerBottomEndRadius;
    public static final int RoundImageView_bordTrimSrc = R.styleable.RoundImageView_bordTrimSrc;
    public static final int RoundImageView_isCircle = R.styleable.RoundImageView_isCircle;
    public static final int RoundImageView_borderWidth = R.styleable.RoundImageView_borderWidth;
    public static final int RoundImageView_borderColor = R.styleable.RoundImageView_borderColor;
    public static final int RoundImageView_isSquare = R.styleable.RoundImageView_isSquare;
}
