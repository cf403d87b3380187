/*
 * Receives a serializable result and a flag marking an error.
 */
package app.ui.callback;

import java.io.Serializable;

/**
 * 回调方法 无返回值
 */
public interface ResultCallback<D> {
    void onResult(Serializable result, boolean error);
}
