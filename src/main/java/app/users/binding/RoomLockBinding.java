/*
 * Collects the views of the room lock layout into one object after inflating it. inflate inflates
 * the layout without a parent, then looks up eight views by id in a fixed order. Six of them go to
 * the constructor together with the root. The first view that is absent ends the lookup with a
 * NullPointerException naming its resource.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class RoomLockBinding implements BoundView {

    @NonNull public final LinearLayout rootLayout;
    @NonNull public final FrameLayout roomLockContainer;
    @NonNull public final TextView coinsText;
    @NonNull public final TextView createText;
    @NonNull public final TextView rechargeText;
    @NonNull public final TextView validText;
    @NonNull public final RecyclerView roomRecycler;

    public RoomLockBinding(
            @NonNull LinearLayout rootLayout, @NonNull FrameLayout roomLockContainer, @NonNull TextView coinsText, @NonNull TextView createText, @NonNull TextView rechargeText, @NonNull TextView validText, @NonNull RecyclerView roomRecycler) {
        this.rootLayout = rootLayout;
        this.roomLockContainer = roomLockContainer;
        this.coinsText = coinsText;
        this.createText = createText;
        this.rechargeText = rechargeText;
        this.validText = validText;
        this.roomRecycler = roomRecycler;
    }
@NonNull public static RoomLockBinding inflate(@NonNull LayoutInflater inflater) {
// With no parent and attachToRoot false, this is the layout's root view, and it must be a
// LinearLayout for the cast when the binding is built.
View root = inflater.inflate(LayoutIds.users_act_room_lock, null, false);
int id;

// Leaves the block at the first missing view, with its id in "id".
do {
// The bottom purchase row, and the header looked up below, must both exist for inflate to succeed,
// although neither is handed to the constructor.
id = ResourceIds.bottomPurchase;
LinearLayout bottomPurchase = ViewFinder.findViewRecursive(root, id) ;
if (bottomPurchase == null) break;

id = ResourceIds.flRoomLockCreate;
FrameLayout roomLockContainer = ViewFinder.findViewRecursive(root, id) ;
if (roomLockContainer == null) break;

id = ResourceIds.rl_header;
RelativeLayout rlHeader = ViewFinder.findViewRecursive(root, id) ;
if (rlHeader == null) break;

id = ResourceIds.tvRoomLockCoins;
TextView tvRoomLockCoins = ViewFinder.findViewRecursive(root, id) ;
if (tvRoomLockCoins == null) break;

id = ResourceIds.tvRoomLockCreate;
TextView tvRoomLockCreate = ViewFinder.findViewRecursive(root, id) ;
if (tvRoomLockCreate == null) break;

id = ResourceIds.tvRoomLockRecharge;
TextView tvRoomLockRecharge = ViewFinder.findViewRecursive(root, id) ;
if (tvRoomLockRecharge == null) break;

id = ResourceIds.tvValid;
TextView tvValid = ViewFinder.findViewRecursive(root, id) ;
if (tvValid == null) break;

id = ResourceIds.vpRoomLock;
RecyclerView vpRoomLock = ViewFinder.findViewRecursive(root, id) ;
if (vpRoomLock == null) break;


// The RecyclerView found under vpRoomLock is stored as roomRecycler, and the FrameLayout found
// under flRoomLockCreate is stored as roomLockContainer.
return new RoomLockBinding(
 (LinearLayout) root,
 roomLockContainer,
 tvRoomLockCoins,
 tvRoomLockCreate,
 tvRoomLockRecharge,
 tvValid,
 vpRoomLock
);
} while (false);
// getResourceName resolves the numeric id to its package:type/entry name for the exception
// message.
String missingId = root.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
