/*
 * Completes the stored zzaoj future with the zzaqw captured at construction each time zze fires.
 * The boolean argument has no effect on what is set.
 */
package ads.task;

import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzasd;

public final class SetResultCallback implements zzasd {
    public final zzaoj future;
    public final zzaqw result;

    public SetResultCallback(final zzaoj future, final zzaqw result) {
        this.future = future;
        this.result = result;
    }

    @Override
    public final void zze(boolean z) {
        future.set(result);
    }
}
