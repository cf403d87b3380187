/*
 * Implements every LifecycleListener callback as an empty method, so subclasses override only what
 * they need.
 */
package app.lifecycle;

/**
 * 空的实现
 */
public class EmptyLifecycleObserver implements LifecycleListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
