/*
 * A one-argument Kotlin function object that, when invoked with the clicked View, forwards the
 * click to MusicListActivity.onBackClick for the activity it was built with and returns Unit.
 */
package app.room.picker;

import app.lite.room.StringResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.norrira.lite.room.ui.MusicListActivity;

public final class BackClickHandler extends Lambda implements Function1 {
    public final MusicListActivity activity;

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to View and null-checked before onBackClick runs, so a null or
        // non-View argument throws instead of reaching the activity.
        Intrinsics.checkNotNullParameter((View) obj, StringResolver.resolve("P0E="));
        MusicListActivity.onBackClick(this.activity);
        return Unit.INSTANCE;
    }

    public BackClickHandler(MusicListActivity musicListActivity) {
        super(1);
        this.activity = musicListActivity;
    }
}
