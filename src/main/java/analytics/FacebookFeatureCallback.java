package analytics;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

import io.opentelemetry.context.propagation.TextMapSetter;

public final class FacebookFeatureCallback implements TextMapSetter, FeatureManager.Callback {
    @Override
    public final void onCompleted(boolean enabled) {
        FacebookSdk.OooO0O0(enabled);
    }

    /** As the trace propagator's setter: puts the header into the request's header map. */
    @Override
    @SuppressWarnings("unchecked")
    public final void set(Object carrier, String key, String value) {
        ((java.util.Map<String, String>) carrier).put(key, value);
    }
}
