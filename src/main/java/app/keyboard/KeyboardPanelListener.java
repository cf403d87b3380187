/*
 * Callbacks for a keyboard panel that is shown, resized or hidden, plus registration of a delay
 * listener that receives a Boolean and an Integer.
 */
package app.keyboard;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface KeyboardPanelListener {

    void onPanelShown(int height, boolean changingStatus);

    void onPanelHeightChanged(int height, boolean changingStatus);

    void onPanelHidden();

    void setOnKeyBoardPanelShowDelayListener(@NotNull Function2<? super Boolean, ? super Integer, Unit> listener);

}
