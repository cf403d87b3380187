package mainthread;

import android.os.Handler;
import android.os.Looper;

import dispatch.Dispatcher;

public final class MainDispatcher
{
    /**
     * Volatile, so a dispatcher set on one thread is seen by every other thread.
     */
    public static volatile Dispatcher dispatcher   =   null;

    static
    {
        new Handler(Looper.getMainLooper());
    }
}
