/*
 * Adapts a Kotlin boolean callback to Android's checked-change listener, forwarding each new
 * checked state of a CompoundButton.
 */
package settings;

import android.widget.CompoundButton;

import com.norrira.lite.users.view.view.SettingsItemView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Function1<? super Boolean, Unit> listener;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // value is not used
        int defaultValue = SettingsItemView.DEFAULT_VALUE;
        Function1 callback = this.listener;
        // A null callback is allowed, in which case toggles are ignored; isChecked is boxed to
        // Boolean for the Function1 call.
        if (callback != null) {
            callback.invoke(isChecked);
        }
    }

    public ToggleListener(Function1<? super Boolean, Unit> function1) {
        this.listener = function1;
    }
}
