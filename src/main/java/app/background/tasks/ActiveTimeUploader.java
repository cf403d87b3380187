package app.background.tasks;

import app.base.callback.ErrorCallback;
import app.callback2.PrefsStore;
import app.logging.Logger;
import app.main.MainRoute;

import java.util.Calendar;
import java.util.Date;

import o0O00OOO.OooO0o_2;

import o0O00o.o0OO00O_2;

import app.util2.OooOo_2;
import app.util2.o00Ooo_2;

import continuations.OooOOO0_2;

import o0ooO.o00000O_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Uploads the user's active time at most once per local calendar day. The last upload is tracked
 * per user in a stored timestamp.
 */
public final class ActiveTimeUploader extends OooOOO0_2 implements o0OO00O_2 {
    public final String userId;
    public final RequestLauncher viewModel;

    public ActiveTimeUploader(String userId, RequestLauncher viewModel, OooO0o_2<? super ActiveTimeUploader> completion) {
        super(2, (OooO0o_2) completion);
        this.userId = userId;
        this.viewModel = viewModel;
    }

    @Override
    @NotNull
    public final OooO0o_2<o00Ooo_2> create(@Nullable Object scope, @NotNull OooO0o_2<?> completion) {
        return (OooO0o_2<o00Ooo_2>) (OooO0o_2) new ActiveTimeUploader(this.userId, this.viewModel, (OooO0o_2) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActiveTimeUploader) (Object) create((o00000O_2) obj, (OooO0o_2) obj2)).invokeSuspend(o00Ooo_2.OooO00o);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        OooOo_2.OooO0O0(obj);
        Logger.tag("Active").info("Upload Active Time");
        MainRoute mainRoute = MainRoute.INSTANCE;
        // The key includes userId, so each account keeps its own last-upload time. The default 0
        // means nothing is recorded yet.
        PrefsStore.Preference preference = mainRoute.new Preference<>("active_upload_time_" + this.userId, 0L);
        long longValue = ((Number) preference.getValue()).longValue();
        boolean shouldUpload = true;
        Calendar instance = Calendar.getInstance();
        // upload at most once per calendar day
        if (longValue > 0) {
            Calendar instance2 = Calendar.getInstance();
            instance2.setTime(new Date(longValue));
            // Field 1 is Calendar.YEAR and 6 is DAY_OF_YEAR. Both must match, so day 45 of a
            // different year still uploads. Days are compared in the default time zone.
            if (instance2.get(1) == instance.get(1) && instance2.get(6) == instance.get(6)) {
                shouldUpload = false;
            }
        }
        if (shouldUpload) {
            // The same instant used for the day check goes to the request together with the
            // preference.
            long timeInMillis = instance.getTimeInMillis();
            RequestLauncher viewModel = this.viewModel;
            ActiveTimeRequest request = new ActiveTimeRequest(preference, timeInMillis, null);
            ActiveTimeCompletion completion = new ActiveTimeCompletion(viewModel, null);
            viewModel.launch(request, new ErrorCallback(null), completion);
        }
        return o00Ooo_2.OooO00o;
    }
}
