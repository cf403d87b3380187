/*
 * Drives the title bar shared by an activity's layout. The constructor finds each view by id in
 * the activity, registers itself for clicks on the left and right texts, and then calls the
 * subclass's initContent. Clicks are turned into numeric codes and sent with a view to
 * clickCallback. Styling comes from the CropOptions held by ComponentProvider: background, the
 * folder-list open or closed icons and text, and the text and icon of the two side buttons.
 */
package app.titlebar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.callback.PairCallback;
import app.gesture.ViewClickListener;
import app.picker.ComponentProvider;
import app.picker.CropOptions;
import app.resource.ResourceIds;

public abstract class TitleBar extends ViewClickListener
{
    public final Activity activity;
    /**
     * Captured once when the bar is built, so reassigning ComponentProvider.cropOptions later does
     * not affect this bar.
     */
    public final CropOptions style = ComponentProvider.cropOptions;
    public ConstraintLayout titleLayout;
    public TextView leftText;
    public TextView rightText;
    public TextView nameText;
    public View  middleWrapper;
    public TextView middleTopText;
    public TextView middleBottomText;
    public View bottomLine;
    /**
     * Receives a view and a code: 1010 left, 1011 right, 1012 middle wrapper, 1013 name text;
     * while it is null, every click is dropped.
     */
    public PairCallback<View, Integer> clickCallback;

    /**
     * Runs at the end of TitleBar's constructor, after all views are found; the subclass's own
     * field initializers have not run yet at that point.
     */
    public abstract void initContent();

    public TitleBar(Activity activity)
    {
        this.activity = activity;
        titleLayout = activity.findViewById(ResourceIds.include_title_layout_title);
        leftText = activity.findViewById(ResourceIds.include_title_tv_left);
        rightText = activity.findViewById(ResourceIds.include_title_tv_right);
        nameText = activity.findViewById(ResourceIds.include_title_tv_name);
        middleWrapper = activity.findViewById(ResourceIds.clMiddleTitleWrapper);
        middleTopText = activity.findViewById(ResourceIds.include_title_tv_middle_top);
        middleBottomText = activity.findViewById(ResourceIds.include_title_tv_middle_bottom);
        bottomLine = activity.findViewById(ResourceIds.include_title_view_line_bottom);

        // Only the two side texts are registered here; middleWrapper and nameText reach
        // onViewClick only if something else sets this as their listener.
        leftText.setOnClickListener(this);
        rightText.setOnClickListener(this);
        initContent();
    }

    @Override
    public final void onViewClick(View v)
    {
        if (clickCallback == null) {
            return;
        }
        // Views are matched by identity against the stored fields, not by id.
        if (v == leftText) {
            clickCallback.onActionResult(leftText, 1010);
        } else if (v == rightText) {
            clickCallback.onActionResult(rightText, 1011);
        } else if (v == middleWrapper) {
            clickCallback.onActionResult(middleWrapper, 1012);
        } else if (v == nameText){
            // A click on nameText reports middleWrapper as the view, together with code 1013.
            clickCallback.onActionResult(middleWrapper, 1013);
        }
    }

    public final void applyBackground()
    {
        Drawable drawable = style.getBackgroundDrawable();
        int color = style.getBackgroundColor();
        // A drawable wins over a color, and -1 means no color is set; for example, with no
        // drawable and color 0xFF000000 the bar turns black, and with neither set it turns white.
        if (drawable != null) {
            titleLayout.setBackground(drawable);
        } else if (color != -1) {
            titleLayout.setBackgroundColor(color);
        } else {
            titleLayout.setBackgroundColor(Color.WHITE);
        }
    }
    
    /**
     * Written from its caller (AllImagesActivity.setListViewVisible): marks whether the folder list
     * is open. Open shows the style's selected text and icon (positiveText, positiveIcon), closed
     * the unselected ones (positiveTextNormal, positiveIconNormal); the icon goes after the title.
     */
    public final void setMiddleVisible(boolean visible)
    {
        Drawable icon = visible ? style.positiveIcon : style.positiveIconNormal;
        int textId = visible ? style.positiveText : style.positiveTextNormal;
        nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null);
        middleTopText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null);
        // Both 0 and -1 mean no text resource; in that case the bottom text keeps what it already
        // showed.
        if (textId != -1 && textId != 0) {
            middleBottomText.setText(textId);
        }
    }

    /**
     * The text is cleared first so that a null or empty argument leaves the button blank instead
     * of showing old text. A resId of -1 removes all compound drawables; any other value puts that
     * drawable at the start of the text.
     */
    public final void setLeftButton(int resId, String text)
    {
        leftText.setText("");
        if (!TextUtils.isEmpty(text)) {
            leftText.setText(text);
        }
        if (resId != -1) {
            Drawable drawable = ContextCompat.getDrawable(activity, resId);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            leftText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        } else {
            leftText.setCompoundDrawables(null, null, null, null);
        }
    }
    
    /**
     * Works like setLeftButton, except that the icon is placed at the end of the right text.
     */
    public final void setRightButton(int resId, String text)
    {
        rightText.setText("");
        if (!TextUtils.isEmpty(text)) {
            rightText.setText(text);
        }
        if (resId != -1) {
            Drawable drawable = ContextCompat.getDrawable(activity, resId);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        } else {
            rightText.setCompoundDrawables(null, null, null, null);
        }
    }
}
