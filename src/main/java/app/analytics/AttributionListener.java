/*
 * Receives AppsFlyer conversion and attribution callbacks. Conversion success, conversion failure
 * and attribution failure are all ignored. App-open attribution only walks the map when it is
 * non-null.
 */
package app.analytics;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

/**
 * Listener for attribution events.
 */
public final class AttributionListener implements AppsFlyerConversionListener {
    @Override
    public final void onConversionDataSuccess(@Nullable Map<String, Object> conversionData) {}

    @Override
    public final void onConversionDataFail(@Nullable String errorMessage) {}

    @Override
    public final void onAppOpenAttribution(@Nullable Map<String, String> data) {
        // A null map is skipped, so the callback returns without work.
        if (data != null) {
            Collection<Unit> collection = new ArrayList<>(data.size());
            for (Map.Entry<String, String> entry : data.entrySet()) {
                collection.add(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final void onAttributionFailure(@Nullable String errorMessage) {}
}
