/*
 * Holds one activity's vibration state: the activity as context, a VibrationTask given this
 * helper, and a vibrator, a last time and a flag that start as null, 0 and false.
 */
package app.ui4;

import android.content.Context;
import android.os.Vibrator;

import androidx.fragment.app.FragmentActivity;

/**
 * 震动辅助类
 */
public final class VibrationHelper {
    public final Context context;
    public final VibrationTask task;

    public Vibrator vibrator;
    public long lastVibrateTime;
    public boolean vibrating;

    public VibrationHelper(FragmentActivity activity) {
        this.context = activity;
        this.task = new VibrationTask(this);
    }
}
