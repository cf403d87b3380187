/*
 * Shows short toast messages from anywhere using the application context set by init. Before
 * showing, it looks up this app's entry in the running process list and skips the toast if the app
 * is not in the foreground. Only one toast is kept at a time: any previous one is cancelled first.
 * If showing fails on the calling thread, it tries again on the main thread.
 */
package app.toast;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.List;

import app.log.Logger;

public final class ToastUtils {

    public static Context appContext;
    public static Toast lastToast;

    /**
     * Must be called before show; until then show prints a notice and displays nothing.
     */
    public static void init(Context context) {
        appContext = context;
    }

    public static void show(String msg) {
        // A null or empty message prints a notice and shows nothing.
        if (TextUtils.isEmpty(msg)) {
            System.out.print("ToastUtils Show Message Is Null !");
            return;
        }
        Context context = appContext;
        if (context == null) {
            System.out.print("ToastUtils Is Not Init !");
        } else {
            //判断当前应用程序是否进入后台
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            boolean isBackground = false;
            // Stops at the first process whose name equals this package name and marks it
            // background unless its importance is IMPORTANCE_FOREGROUND. Entries for other
            // processes log a warning and reset the flag to false, so if the app's process is not
            // listed, the toast is still shown.
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(context.getPackageName())
                ) {
                    // Logs the process name, its importance and the context's class name under the
                    // package name as tag.
                    Logger.info(context.getPackageName(), "此 app 运行中 ..."
                            + "\n 运行中 appProcess.processName = " + appProcess.processName
                            + "\n appProcess.processName = " + appProcess.importance
                            + "\n context.getClass.getName = " + context.getClass().getName());

                    if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        Logger.debug(null,
                                "处于 - 后台" + appProcess.processName);
                        isBackground = true;
                    } else {
                        Logger.debug(null,
                                "处于 - 前台" + appProcess.processName);
                        isBackground = false;
                    }
                    break;
                } else {
                    Logger.warn(null,
                            "处于 - 未运行" + " " + appProcess.processName);
                    isBackground = false;
                }
            }
            //判断当前应用程序是否进入后台 end
            if (isBackground) {
                System.out.print("ToastUtils App Running Background!");
                return;
            }

            try {
                // Cancelling the previous toast keeps quick calls from queuing toasts one after
                // another.
                if (lastToast != null) {
                    lastToast.cancel();
                    lastToast = null;
                }
                // The toast is created with empty text, and the message is set afterward with
                // setText.
                lastToast = Toast.makeText(appContext, "", Toast.LENGTH_SHORT);
                lastToast.setDuration(Toast.LENGTH_SHORT);
                lastToast.setText(msg);
                lastToast.show();
            } catch (Exception e) {
                e.printStackTrace();
                // Retry for a thread without a Looper: the toast is shown from the main thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (lastToast != null) {
                        lastToast.cancel();
                        lastToast = null;
                    }
                    lastToast = Toast.makeText(appContext, "", Toast.LENGTH_SHORT);
                    lastToast.setDuration(Toast.LENGTH_SHORT);
                    lastToast.setText(msg);
                    lastToast.show();
                });
            }
        }
    }
}
