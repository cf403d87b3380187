/*
 * Reports taps on the shown picture. When the tapped view has the picture's id and the owning
 * ShowImageLayout has a callback, the listener passes that layout's imageUrl and position to it.
 */
package app.showimage;

import android.view.View;

import app.gesture.ViewClickListener;
import app.resource.ResourceIds;

public final class ShowImageClickListener extends ViewClickListener
{
   
    @Override
    public final void onViewClick(View view)
    {
        if (view.getId() == ResourceIds.layout_show_image_load_pic_iv) {
            if (imageLayout.callback != null) {
                // Both values are read at tap time, so changes made to the layout after
                // construction are reported.
                imageLayout.callback.onActionResult(imageLayout.imageUrl, imageLayout.position);
            }
        }
    }
    
    public final ShowImageLayout imageLayout;
    
    public ShowImageClickListener(ShowImageLayout imageLayout)
    {
        super();
        this.imageLayout = imageLayout;
    }
}
