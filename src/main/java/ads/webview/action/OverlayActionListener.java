/*
 * Handles a message sent to the ad view by checking the map for three keys and calling zzva, zzvb
 * or zzvc on adView.zzuf().
 */
package ads.webview.action;

import app.core.text.Strings;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzaqw;

import java.util.Map;

public final class OverlayActionListener implements zzv {
    @Override // com.google.android.gms.ads.internal.gmsg.zzv
    public final void zza(Object obj, Map map) {
        zzaqw adView = (zzaqw) obj;
        // Keys are tested in order and only the first one found acts, so a map holding several of
        // them triggers a single call.
        if (map.keySet().contains(Strings.decode(""))) {
            adView.zzuf().zzva();
        } else if (map.keySet().contains(Strings.decode(""))) {
            adView.zzuf().zzvb();
        } else if (map.keySet().contains(Strings.decode(""))) {
            adView.zzuf().zzvc();
        }
    }
}
