/*
 * Width then height come from the resources' display metrics here, not from the real display size
 * that AutoSize reads.
 */
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for AndroidAutoSize's ScreenUtils (me.jessyan:autosize, served by no registry reachable
 * here): the one member the app calls, the screen's width and height in pixels.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int[] getRawScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
