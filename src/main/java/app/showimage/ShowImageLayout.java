/*
 * Builds a view that shows one picture in a PhotoView above a loading layout, and hands taps on
 * the picture to a caller-supplied callback. The layout comes from getConvertViewId, and initView
 * looks up both views inside it. The constructor creates a ShowImageClickListener bound to this
 * layout. On each tap that listener reads callback, imageUrl and position from here.
 */
package app.showimage;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.callback.PairCallback;
import app.resource.DrawableRes2;
import app.resource.LayoutRes2;
import app.resource.ResourceIds;

import com.app.selectPicture.view.AbsViewLinearLayout;
import com.app.selectPicture.view.photoview.PhotoView;

public final class ShowImageLayout extends AbsViewLinearLayout
{
    public final Context context;
    public final ShowImageClickListener clickListener;
    public RelativeLayout loadLayout;
    public PhotoView picView;
    public String imageUrl;
    /**
     * Starts at 0 and is sent as the second callback argument.
     */
    public int position = 0;
    /**
     * Receives imageUrl and position when the picture is tapped; while it is null, taps are
     * ignored.
     */
    public PairCallback<String, Integer/*position*/> callback;
    
    @Override
    public final void initView()
    {
        View convertView = getConvertView();
        // initView needs a non-null convert view holding both ids, because the lines below
        // dereference loadLayout and picView.
        loadLayout = convertView != null ? convertView.findViewById(ResourceIds.layout_show_image_load_layout) : null;
        View picConvertView = getConvertView();
        picView = picConvertView != null ? picConvertView.findViewById(ResourceIds.layout_show_image_load_pic_iv) : null;
        // The listener must already exist here, or the picture gets a null listener and taps are
        // not reported.
        picView.setOnClickListener(clickListener);
        loadLayout.setVisibility(View.VISIBLE);
        picView.setImageResource(DrawableRes2.ucrop_pic);
    }
    
    @Override
    public final void initData()
    {
    
    }
    
    public void setListener(PairCallback<String, Integer/*position*/> callback)
    {
        this.callback = callback;
    }
    
    public ShowImageLayout(Activity activity)
    {
        super(activity);
        this.context = activity;
        this.clickListener = new ShowImageClickListener(this);
    }
    
    @Override
    public int getConvertViewId()
    {
        return LayoutRes2.layout_show_image_load;
    }
}
