/*
 * Initializes the AppsFlyer SDK at startup with an AttributionListener for callbacks, turns off
 * IMEI and Android ID collection, then starts tracking.
 */
package app.bootstrap

import app.analytics.AttributionListener
import android.app.Application
import android.content.Context
import app.base.ServiceBase
import com.appsflyer.AppsFlyerLib

class AppsFlyerInitTask(val mContext: Context) : ServiceBase() {
    override fun run() {
        // The context passed in must be an Application, or this cast fails.
        val application = mContext as Application
        val listener = AttributionListener()

        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", listener, application.applicationContext)
        appsFlyer.setCollectIMEI(false)
        appsFlyer.setCollectAndroidID(false)
        appsFlyer.start(application)
    }
}
