/*
 * Wraps a Callable as a TextTask whose computeText returns the callable's value. Any exception the
 * callable throws is rethrown wrapped in a RuntimeException.
 */
package ads.future;

import java.util.concurrent.Callable;

public final class CallableTextTask extends TextTask {
    public final Callable<String> callable;

    public CallableTextTask(Callable callable, TaskHolder holder) {
        super(false, null, null);
        this.callable = callable;
    }

    @Override
    public final String computeText() {
        try {
            return callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
