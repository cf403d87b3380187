// Stand-in for the AppsFlyer SDK (no registry serves it here): only the members the app calls.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import java.util.Map;

/** Records nothing and sends nothing: there is no attribution service behind it. */
public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * This stub keeps no key or listener, so no conversion callback ever comes, unlike the real
     * SDK, which reports conversion data to the listener.
     */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    public void setCollectIMEI(boolean collect) {
    }

    public void setCollectAndroidID(boolean collect) {
    }

    public void start(Application application) {
    }

    public void setCustomerUserId(String userId) {
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }
}
