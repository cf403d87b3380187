/*
 * Subclasses set their layout with setContentView, find views with findViewById, register this
 * object as the click listener of their views, and override onViewClick and onShow. show always
 * goes through onShow, so an override that skips super.onShow() leaves the dialog hidden. The
 * dialog and contentLayout are built once, in the constructor.
 */
package app.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.activity.ComponentDialog;

/**
 * Base of the app's dialogs. It wraps a ComponentDialog, which is also the lifecycle owner the
 * subclasses observe with, and holds the content in a vertical contentLayout. The dialog has no
 * title and no background of its own: the layouts bring theirs. As the click listener of its
 * views it passes each click to onViewClick; onShow runs each time the dialog is shown.
 */
public class BaseDialog implements View.OnClickListener {
    public final Context context;
    public final ComponentDialog dialog;
    public final LinearLayout contentLayout;
    /** The view that setContentView last inflated. */
    public View rootView;

    public BaseDialog(Context context) {
        this.context = context;
        dialog = new ComponentDialog(context);
        // The no-title feature has to be requested before any content is set, which the next lines
        // then do.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        dialog.setContentView(contentLayout);
        // The window background is made transparent, so only the layout's own background shows.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setContentView(int layoutResId) {
        // Inflating against contentLayout without attaching lets the XML root's width, height and
        // margins become LinearLayout params; the view is then added by hand.
        rootView = LayoutInflater.from(context).inflate(layoutResId, contentLayout, false);
        // Each call appends below the earlier content instead of replacing it, and rootView points
        // at the newest view.
        contentLayout.addView(rootView);
    }

    /** Adds an already built view as content; it gets the content layout's LinearLayout params. */
    public void setContentView(View view) {
        rootView = view;
        contentLayout.addView(view);
    }

    public <T extends View> T findViewById(int id) {
        // Searches every view added so far, not only rootView.
        return contentLayout.findViewById(id);
    }

    /** False once the dialog is made non-cancelable; close clicks then leave it open. */
    public boolean isDismissible = true;

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        // The dialog and the flag change together here, which is what keeps them in step.
        isDismissible = cancelable;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void show() {
        onShow();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** The cancelable flag setCancelable last set, under the name Kotlin callers assign. */
    public boolean isCancelable() {
        return isDismissible;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** The same dismiss under the name the close handlers call. */
    public void dismissDialog() {
        dismiss();
    }

    /** Shows the dialog; subclasses add what follows the show after super.onShow() (callers
     *  such as the gift panel open a dialog through it). */
    public void onShow() {
        dialog.show();
    }

    public void onViewClick(View view) {
    }

    @Override
    public void onClick(View view) {
        // Every view wired to this listener lands in onViewClick, which does nothing unless a
        // subclass overrides it.
        onViewClick(view);
    }
}
