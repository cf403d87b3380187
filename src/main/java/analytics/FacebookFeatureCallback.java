package analytics;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

import io.opentelemetry.context.propagation.TextMapSetter;

public final class FacebookFeatureCallback implements TextMapSetter, FeatureManager.Callback {
    @Override
    public final void onCompleted(boolean enabled) {
        FacebookSdk.OooO0O0(enabled);
    }
}
