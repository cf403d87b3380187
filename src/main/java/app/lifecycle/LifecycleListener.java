/*
 * Contract for start, stop and destroy lifecycle events, each taking no arguments.
 */
package app.lifecycle;

public interface LifecycleListener {

    /**
     *开始生命周期事件
     */
    void onStart();

    /**
     *停止生命周期事件
     */
    void onStop();

    /**
     *销毁生命周期事件
     */
    void onDestroy();
}
