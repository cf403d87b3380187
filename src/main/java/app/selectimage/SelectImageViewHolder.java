/*
 * Holds the views of one RecyclerView row: the row layout, a PhotoView for the picture and two
 * text views. Each is looked up once by resource id when the holder is built, so binding code can
 * read the fields instead of searching the row again.
 */
package app.selectimage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.ResourceIds;

import com.app.selectPicture.view.photoview.PhotoView;

/**
 * 显示图片
 */
public final class SelectImageViewHolder extends RecyclerView.ViewHolder
{
    public final RelativeLayout itemLayout;
    public final PhotoView picView;
    public final TextView selectText;
    public final TextView infoText;
    
    /**
     * itemView must contain all four ids; findViewById returns null for any id it does not find,
     * leaving that field null.
     */
    public SelectImageViewHolder(@NonNull View itemView)
    {
        super(itemView);
        itemLayout = itemView.findViewById(ResourceIds.layout_show_image_select_layout);
        picView = itemView.findViewById(ResourceIds.layout_show_image_select_pic_iv);
        selectText = (TextView) itemView.findViewById(ResourceIds.layout_show_image_select_tv_select);
        infoText = (TextView) itemView.findViewById(ResourceIds.layout_show_image_select_tv_info);
    }
}
