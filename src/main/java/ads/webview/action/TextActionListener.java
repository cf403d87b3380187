/*
 * Reads one value from the message map and, by comparing it with two constants, calls zzcl or zzcm
 * on the ad view used as a zzbo.
 */
package ads.webview.action;

import app.core.text.Strings;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.ads.internal.zzbo;
import com.google.android.gms.internal.ads.zzaqw;

import java.util.Map;

public final class TextActionListener implements zzv {
    @Override // com.google.android.gms.ads.internal.gmsg.zzv
    public final void zza(Object obj, Map map) {
        zzbo adControl = (zzaqw) obj;
        String str = (String) map.get(Strings.decode(""));
        // The constant is the receiver of equals, so a missing or null value matches neither
        // branch and nothing is called.
        if (Strings.decode("").equals(str)) {
            adControl.zzcl();
        } else if (Strings.decode("").equals(str)) {
            adControl.zzcm();
        }
    }
}
