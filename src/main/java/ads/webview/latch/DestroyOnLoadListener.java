/*
 * On a message, passes a decoded string to zzane.zzdk, releases one count of the shared latch, and
 * then destroys the ad view that sent it.
 */
package ads.webview.latch;

import app.core.text.Strings;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzaqw;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class DestroyOnLoadListener implements zzv {
    public final CountDownLatch latch;

    public DestroyOnLoadListener(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override // com.google.android.gms.ads.internal.gmsg.zzv
    public final void zza(Object obj, Map map) {
        zzaqw adView = (zzaqw) obj;
        zzane.zzdk(Strings.decode(""));
        // Counting down before destroy means a waiting thread is released even if destroy throws.
        this.latch.countDown();
        adView.destroy();
    }
}
