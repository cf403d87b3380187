/*
 * Inflates the room reanno layout with no parent and binds its root and three children: an edit
 * text, a clear icon and a limit text. Lookups run in the order etRoomReAnno, ivRoomClear,
 * tvRoomLimit. The first one that returns null stops the chain, and its resource name goes into
 * the thrown NullPointerException.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res4.ViewIds;
import app.res4.RoomLayoutRes;

import app.base4.ViewFinder;
import app.base4.BoundView;

public final class RoomReannoBinding implements BoundView {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final TextView limitText;

    public RoomReannoBinding(@NonNull LinearLayout root, @NonNull EditText editText, @NonNull ImageView clearIcon, @NonNull TextView limitText) {
        this.root = root;
        this.editText = editText;
        this.clearIcon = clearIcon;
        this.limitText = limitText;
    }

    @NonNull
    public static RoomReannoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller is responsible for attaching the returned root.
        @NonNull View root = inflater.inflate(RoomLayoutRes.room_activity_reanno, null, false);
        // id keeps the last id searched; for example, a missing ivRoomClear after a found
        // etRoomReAnno leaves id at ivRoomClear for the message.
        int id = ViewIds.etRoomReAnno;
        EditText editText = (EditText) ViewFinder.findViewRecursive(root, id);
        if (editText != null) {
            id = ViewIds.ivRoomClear;
            ImageView clearIcon = (ImageView) ViewFinder.findViewRecursive(root, id);
            if (clearIcon != null) {
                id = ViewIds.tvRoomLimit;
                TextView limitText = (TextView) ViewFinder.findViewRecursive(root, id);
                if (limitText != null) {
                    // The root cast throws a ClassCastException if the layout's top view is not a
                    // LinearLayout.
                    return new RoomReannoBinding((LinearLayout) root, editText, clearIcon, limitText);
                }
            }
        }
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
