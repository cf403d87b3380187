/*
 * On a message, releases one count of the shared latch and then makes the sending ad view's view
 * visible.
 */
package ads.webview.latch;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzaqw;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class VisibleOnLoadListener implements zzv {
    public final CountDownLatch latch;

    public VisibleOnLoadListener(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override // com.google.android.gms.ads.internal.gmsg.zzv
    public final void zza(Object obj, Map map) {
        zzaqw adView = (zzaqw) obj;
        // The latch opens before setVisibility(0), which is View.VISIBLE, so a waiting thread may
        // resume while the view is still hidden.
        this.latch.countDown();
        adView.getView().setVisibility(0);
    }
}
