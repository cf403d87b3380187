package app.lifecycle;

/**
 * 空的实现
 */
public class EmptyLifecycleObserver implements LifecycleObserver {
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
