// Stand-in for the vendor SDK com.common.support (no registry serves it): only the members the app
// calls. The APM HTTP cookie store's context, which MelrerenSetup.init hands over.
package com.common.support.apm.sailfishhttp.cookie

import android.content.Context
import java.lang.ref.WeakReference

object CookieManager {
    @JvmField
    var contextRef: WeakReference<Context> = WeakReference(null)
}
