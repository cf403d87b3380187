/*
 * The activity configures it through the setters and loadFolder, then calls refresh to redraw all
 * cells. Each bound cell loads its image with Glide, marks its picked state with View.setSelected
 * and sends taps to onImageClick. selectedItems moves in and out by reference, through the getters
 * and Selection, so the activity, the preview result and the adapter all share one list.
 */
package grid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.selectPicture.activity.AllImagesActivity;
import com.app.selectPicture.model.FileModel;
import com.app.selectPicture.model.ImageModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.callback.PairCallback;
import app.gift.track.ImageSelector;

/**
 * The grid of one folder's images in AllImagesActivity, spanCount square cells to a row. In
 * single-pick mode (maxCount 1) a tap hands the image to the image selector. In multi-select mode
 * (multiSelect, or a maxCount above 1, whose picks the title's confirm text hands back) a tap adds
 * the image to selectedItems (up to maxCount) or removes it, and the refresh listener is told.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.Holder> {
    public final AllImagesActivity activity;
    public final int maxCount;
    public final boolean takePhoto;
    public final boolean clipPhoto;
    /**
     * Read only when a holder is created, so a change reaches only cells made after it.
     */
    public int spanCount = 1;
    public boolean cameraEnabled;
    public boolean multiSelect;
    public ImageSelector imageSelector;
    public PairCallback refreshListener;
    public FileModel folder;
    /** The images of the folder shown. */
    public ArrayList<ImageModel> folderImages = new ArrayList<>();
    /** The images picked so far; null until the activity sets a list. */
    public ArrayList<ImageModel> selectedItems;
    /** Sets the picked images from a result of the preview screen. */
    public final Selection imageSelectAdapter = new Selection();

    public ImageGridAdapter(AllImagesActivity activity, int maxCount, boolean takePhoto, boolean clipPhoto) {
        this.activity = activity;
        this.maxCount = maxCount;
        this.takePhoto = takePhoto;
        this.clipPhoto = clipPhoto;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setImageSelector(ImageSelector imageSelector) {
        this.imageSelector = imageSelector;
    }

    public void setCameraEnabled(boolean cameraEnabled) {
        this.cameraEnabled = cameraEnabled;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setRefreshListener(PairCallback refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Keeps the caller's list itself, not a copy, and turns a null list into an empty one; nothing
     * redraws until refresh.
     */
    public void loadFolder(FileModel folder, ArrayList<ImageModel> images) {
        this.folder = folder;
        folderImages = images != null ? images : new ArrayList<>();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public ArrayList<ImageModel> getSelectedImages() {
        // Both getters return the live list, which is null before the first multi-select tap or
        // setSelectedItems.
        return selectedItems;
    }

    /** The picked images, under the name the camera result reads. */
    public ArrayList<ImageModel> getImages() {
        return selectedItems;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // Square cells: a 1080 px wide parent with spanCount 3 gives cells 360 px tall; a
        // spanCount below 1 counts as 1.
        int size = parent.getWidth() / Math.max(spanCount, 1);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ImageModel image = folderImages.get(position);
        ImageView view = (ImageView) holder.itemView;
        Glide.with(view).load(image.uri).centerCrop().into(view);
        view.setSelected(selectedItems != null && selectedItems.contains(image));
        // Reattached on every bind so the listener captures the image now in this recycled holder;
        // the position is read at tap time and can be NO_POSITION (-1) once the item is gone.
        view.setOnClickListener(v -> onImageClick(image, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return folderImages.size();
    }

    void onImageClick(ImageModel image, int position) {
        // Single pick, meaning maxCount 1 or less without multiSelect, skips selectedItems, the
        // redraw and refreshListener.
        if (!multiSelect && maxCount <= 1) {
            if (imageSelector != null) {
                imageSelector.selectImage(activity, image);
            }
            return;
        }
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        // Toggle with maxCount 3: with two picked, a tap on a new image adds it; with three
        // picked, a tap on an unpicked image changes nothing, yet the cell still redraws and
        // refreshListener still runs.
        if (selectedItems.contains(image)) {
            selectedItems.remove(image);
        } else if (selectedItems.size() < maxCount) {
            selectedItems.add(image);
        }
        notifyItemChanged(position);
        if (refreshListener != null) {
            refreshListener.onActionResult(selectedItems, position);
        }
    }

    /**
     * An inner class, so it writes the adapter's own selectedItems by reference; it does not
     * redraw, so refresh must follow for the cells to show the new picks.
     */
    public class Selection {
        public void setSelectedItems(ArrayList<ImageModel> images) {
            selectedItems = images;
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
