/*
 * Stacks three children vertically: the upper arrow, the text, then the lower arrow, which starts
 * gone so that only the upper arrow shows. The setters only store the anchor, the root group and
 * the gravity for later placement; nothing is measured here. A tap and a direct call to dismiss
 * take the same path, which detaches the view first and then notifies the listener.
 */
package com.app.base.view.tips;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Written from its callers (ShowMicTipsOnPreDraw, TipsBubblePreDrawListener, TipsDismissListener):
 * a bubble with a text card and an arrow above it (arrowView) or below it (arrowViewAlt) that
 * points at anchorView; TipsBubblePreDrawListener places it inside rootView. A tap on the bubble
 * removes it and tells the dismiss listener.
 */
public class TipsBubbleView extends LinearLayout {

    public interface DismissListener {
        void onDismiss();
    }

    public final ImageView arrowView;
    public final TextView contentView;
    public final ImageView arrowViewAlt;

    public View anchorView;
    public View rootView;
    public ViewGroup parentGroup;

    /** Where the bubble sits against the anchor, as an android.view.Gravity value. */
    public int gravity;
    public int verticalOffset = 0;
    /** Set by TipsBubblePreDrawListener once the bubble has been placed. */
    public boolean positioned = false;

    private DismissListener dismissListener;

    public TipsBubbleView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        arrowView = new ImageView(context);
        contentView = new TextView(context);
        arrowViewAlt = new ImageView(context);
        // Only the upper arrow takes space until a caller shows the lower one.
        arrowViewAlt.setVisibility(GONE);
        addView(arrowView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(arrowViewAlt, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTriangleGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setRootView(ViewGroup rootView) {
        this.rootView = rootView;
        // After this call both fields hold the same group.
        this.parentGroup = rootView;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void dismiss() {
        // A bubble that is not attached is left alone, yet the listener is still notified, and a
        // second call notifies it again.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
