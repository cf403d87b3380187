/*
 * Describes a component that tracks loading, can start and stop it, and exposes live state.
 */
package app.state;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * 加载状态
 */
public interface LoadingState {
    boolean isLoading();
    void startLoading();
    void stopLoading();
    @NotNull
    MutableLiveData getLoadState();
}
