/*
 * Wraps a Kotlin no-argument function as an Action, holding it only through a weak reference.
 */
package app.callback4;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class WeakActionAdapter implements Action {
    public final WeakReference<Function0<Unit>> actionRef;

    public WeakActionAdapter(@NotNull WeakReference actionRef) {
        this.actionRef = actionRef;
    }

    @Override
    public void execute() {
        Function0<Unit> function = actionRef.get();
        // The referent is null once the function has been collected, and execute then does
        // nothing.
        if (function != null) {
            function.invoke();
        }
    }
}
