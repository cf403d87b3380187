/*
 * Recycles one row layout for every position. RecyclerView asks for a Holder, which wraps the
 * freshly inflated row, then binds it by passing the item at that position to convert. Subclasses
 * override convert and nothing else.
 */
package baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, each row inflated from one layout. The caller sets
 * items (the list itself, not a copy); subclasses bind a row in convert.
 */
public class CommonAdapter<T> extends RecyclerView.Adapter<CommonAdapter.Holder> {
    public final Context context;
    public final int layoutId;
    /**
     * Replacing or changing items shows on screen only after a notify call on the adapter; a null
     * list counts as empty.
     */
    public List<T> items = new ArrayList<>();

    public CommonAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public void convert(Holder holder, T item, int position) {
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false applies the parent's layout params without adding the row, because
        // RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        convert(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
