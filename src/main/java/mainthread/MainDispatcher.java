/*
 * Static volatile slot for a coroutine HandlerDispatcher, null until assigned; class loading also
 * builds a main-looper Handler.
 */
package mainthread;

import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.android.HandlerDispatcher;

public final class MainDispatcher
{
    public static volatile HandlerDispatcher dispatcher   =   null;

    static
    {
        new Handler(Looper.getMainLooper());
    }
}
