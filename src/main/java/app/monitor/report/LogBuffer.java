/*
 * Collects CustomLogModel entries in a list and hands them out in batches. drain copies and clears
 * the list under the object's lock, so entries present when it runs are returned by that call and
 * gone afterward. The nested Factory builds one model with a fixed tag, the SDK's id and version
 * name, the current time in milliseconds, the network state, and four integer params.
 */
package app.monitor.report;

import android.content.Context;

import com.common.support.sailfish_commons.logmodels.CustomLogModel;

import java.util.ArrayList;
import java.util.List;

import app.common.util.DeviceInfo;

import app.sdk.ApmSdk;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogBuffer {

    @NotNull
    public final ArrayList<CustomLogModel> logs = new ArrayList<>();

    public synchronized boolean isEmpty() {
        return logs.isEmpty();
    }

    @NotNull
    public synchronized List<CustomLogModel> drain() {
        // The copy is taken before clearing, so the returned list keeps its entries when the
        // buffer is cleared or refilled.
        List<CustomLogModel> result = CollectionsKt.toList(logs);
        logs.clear();
        return result;
    }

    public static final class Factory {
        @NotNull
        public static CustomLogModel create(@Nullable String message,
                                            int type,
                                            int status,
                                            int errorType,
                                            int errorCode) {
            String safeMessage = message == null ? "" : message;
            CustomLogModel model = new CustomLogModel();
            model.setTag("Melreren");
            model.setIden(ApmSdk.uniqueId);
            model.setMessage(safeMessage);
            model.setTime(String.valueOf(System.currentTimeMillis()));
            model.setAppVersion(ApmSdk.versionName);
            // The context may be absent here; the next lines turn that case into false.
            Context context = ApmSdk.INSTANCE.getAppContext().get();
            Boolean networkAvailable = context == null ? null : DeviceInfo.isNetworkAvailable(context);
            // Both a missing context and a null result are recorded as false.
            model.setNetworkAvailable(networkAvailable == null ? false : networkAvailable);

            // The four codes go into the params rather than dedicated fields, keyed by these fixed
            // names.
            model.addParams("type", type);
            model.addParams("status", status);
            model.addParams("errorType", errorType);
            model.addParams("errorCode", errorCode);

            return model;
        }
    }
}
