/*
 * One-shot pre-draw listener on a RecyclerView. Once the list is about to draw, it removes itself
 * and finds the child at itemPosition. It then hangs a ShowMicTipsOnPreDraw on that child, so the
 * mic tip is placed only after the child itself is laid out.
 */
package app.room.ui2;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.norrira.lite.room.ui.room.RoomFrameUiController;

public final class ScrollToItemOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
    public final RecyclerView recyclerView;
    public final int itemPosition;
    public final RoomFrameUiController controller;

    public ScrollToItemOnPreDraw(RecyclerView recyclerView, int itemPosition, RoomFrameUiController controller) {
        this.recyclerView = recyclerView;
        this.itemPosition = itemPosition;
        this.controller = controller;
    }

    @Override
    public final boolean onPreDraw() {
        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
        // getChildAt indexes currently attached children, not adapter positions; an index outside
        // them gives null and no tip is shown.
        View itemView = recyclerView.getChildAt(itemPosition);
        if (itemView == null) {
            return false;
        }
        itemView.getViewTreeObserver().addOnPreDrawListener(new ShowMicTipsOnPreDraw(itemView, controller));
        // False cancels this draw pass, so the child's own pre-draw runs on the next one.
        return false;
    }
}
