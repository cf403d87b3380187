/*
 * Handles a child-view click on a search result row. It starts MusicAddActivity from the search
 * activity. It then looks up a LiveEventBus observable through LiveDataFactory and posts the
 * result item at the clicked position to it.
 */
package app.room.picker;

import app.base.util.shared.LiveDataFactory;
import app.lite.room.StringResolver;
import app.list.adapter.core.base.ItemAdapter;
import app.list.adapter.core.base.listener.ItemChildClickListener;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import com.jeremyliao.liveeventbus.core.Observable;
import com.norrira.lite.room.ui.MusicAddActivity;
import com.norrira.lite.room.ui.MusicSearchActivity;

import org.jetbrains.annotations.NotNull;

public final class SearchResultClickListener implements ItemChildClickListener {
    public final MusicSearchActivity activity;

    @Override
    public final void onItemChildClick(@NotNull ItemAdapter<?, ?> adapter, @NotNull View view, int position) {
        // Both the adapter and the clicked view are checked for null before any activity is
        // started or event posted.
        LiveDataFactory.checkParameters("", adapter, "", view);
        MusicAddActivity.Companion companion = MusicAddActivity.Companion;
        MusicSearchActivity activity = this.activity;
        if (companion != null) {
            Intrinsics.checkNotNullParameter(activity, StringResolver.resolve(""));
            // The activity is started first and the item is posted afterwards in the same call.
            activity.startActivity(new Intent(activity, MusicAddActivity.class));
            String key = StringResolver.resolve("");
            Observable observable = LiveDataFactory.getObservable("", LiveDataFactory.eventKey("", key), key);
            // A null observable throws here, so post is only reached with a real observable.
            Intrinsics.checkNotNullExpressionValue(observable, StringResolver.resolve(""));
            // The item comes from the search activity's result adapter rather than the adapter
            // argument, so position must be a valid index into that adapter's list or get throws
            // IndexOutOfBoundsException.
            observable.post(MusicSearchActivity.getResultAdapter(activity).items.get(position));
            return;
        }
        throw null;
    }

    public SearchResultClickListener(MusicSearchActivity musicSearchActivity) {
        this.activity = musicSearchActivity;
    }
}
