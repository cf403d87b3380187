/*
 * Binds MusicFolder items to list rows on the music search screen. Each row shows the folder name
 * and a second line built from the song count, a label text and the folder path. A number badge is
 * shown with the folder's number, or hidden when that number is zero.
 */
package app.room.picker;

import app.base.util.shared.LiveDataFactory;
import app.lite.room.StringResolver;
import app.lite.room.common.gift.adapter.base.GiftAdapterBase;
import app.res4.ViewIds;
import app.lite.room.main.Texts;
import kotlin.jvm.internal.Intrinsics;
import support.ext.Extensions;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrira.lite.room.ui.MusicSearchActivity;

public final class FolderAdapter extends GiftAdapterBase {
    public final MusicSearchActivity activity;

    public FolderAdapter(MusicSearchActivity musicSearchActivity, Context context, int i) {
        super(context, i);
        this.activity = musicSearchActivity;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The item is cast before the null checks, so an item of another type fails here with
        // ClassCastException.
        MusicFolder folder = (MusicFolder) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, StringResolver.resolve(""));
        Intrinsics.checkNotNullParameter(folder, StringResolver.resolve(""));
        baseViewHolder.setText(ViewIds.tvFolderName, folder.name);
        // The count is the size of the folder's song list, so an empty folder shows 0 followed by
        // the songs text.
        baseViewHolder.setText(ViewIds.tvFolderPath, String.valueOf(folder.songs.size()) + Extensions.getString(Texts.songs) + StringResolver.resolve("") + folder.path);
        TextView textView = (TextView) baseViewHolder.getView(ViewIds.tvNumber);
        // Both branches set visibility, so a recycled row never keeps the previous folder's badge
        // state; for example, number 3 shows "3 " followed by the songs text, while 0 hides the
        // view and skips setting text.
        if (folder.number == 0) {
            Extensions.hide(textView);
            return;
        }
        Extensions.show(textView);
        textView.setText(LiveDataFactory.newBuilder(LiveDataFactory.concat(String.valueOf(folder.number), " ")).append(Extensions.getString(Texts.songs)).toString());
    }
}
