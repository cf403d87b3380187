/*
 * ViewPager asks for pages by position. instantiateItem builds a fresh ShowImageLayout every time,
 * fills it with the path and position, starts the image load and adds the page to the container.
 * destroyItem takes the page out again, so no page view is reused and each page carries only its
 * own path.
 */
package showimage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import app.callback.PairCallback;
import app.holder2.ImageLoader;
import app.showimage.ShowImageLayout;

/**
 * Written from its caller (ShowImagesLoadActivity): one ShowImageLayout page per image path; a
 * click on a picture goes to loadFinishListener with the page's path and position.
 */
public final class ImagePagerAdapter extends PagerAdapter {
    public final Activity activity;
    /**
     * The list is kept by reference, not copied. Changing it changes getCount, and the ViewPager
     * must then be told through notifyDataSetChanged.
     */
    public final List<String> imagePaths;
    /**
     * Read only when a page is built, so it must be set before the adapter is attached. Pages that
     * already exist keep the listener they were given.
     */
    public PairCallback loadFinishListener;

    public ImagePagerAdapter(Activity activity, List<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the page's key, so identity is the whole
        // test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Layouts are created with the Activity, not the application context, so pages use the
        // activity's theme.
        ShowImageLayout layout = new ShowImageLayout(activity);
        String path = imagePaths.get(position);
        layout.imageUrl = path;
        layout.position = position;
        layout.setListener(loadFinishListener);
        ImageLoader.load(path, layout.picView, 0, ImageView.ScaleType.FIT_CENTER);
        layout.loadLayout.setVisibility(View.GONE);
        View page = layout.getConvertView();
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object here is the view instantiateItem returned, which is why the cast holds.
        container.removeView((View) object);
    }
}
