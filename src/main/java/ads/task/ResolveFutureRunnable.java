/*
 * When run, completes the zzaoj future with the entry stored under key in the result of
 * zzabv.zza(task).zzdv(). A value that is not a zzrf raises ClassCastException before set is
 * reached.
 */
package ads.task;

import com.google.android.gms.internal.ads.zzabv;
import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzrf;

public final class ResolveFutureRunnable implements Runnable {
    public final zzabv task;
    public final zzaoj future;
    public final String key;

    public ResolveFutureRunnable(final zzabv task, final zzaoj future, final String key) {
        this.task = task;
        this.future = future;
        this.key = key;
    }

    @Override
    public final void run() {
        future.set((zzrf) zzabv.zza(task).zzdv().get(key));
    }
}
