/*
 * Base for layouts built from one inflated resource. The constructor creates the inflater,
 * inflates getConvertViewId into convertView, and then calls initView and initData, so both hooks
 * receive a ready convertView.
 */
package com.app.selectPicture.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;

/**
 * The LinearLayout twin of AbsViewRelativeLayout, written from its subclass (ShowImageLayout):
 * inflates the layout getConvertViewId names, then runs initView and initData.
 */
public abstract class AbsViewLinearLayout extends LinearLayout {

    public Context context;
    public View convertView;
    public LayoutInflater inflater;

    public AbsViewLinearLayout(Context context) {
        super(context);
        this.context = context;
        // The inflater must exist before setConvertView, which inflates through it.
        inflater = LayoutInflater.from(context);

        setConvertView(getConvertViewId());
        // These run inside the constructor before subclass field initializers, so overrides must
        // not depend on those fields.
        initView();
        initData();
    }

    final public void setConvertView(@LayoutRes int convertViewId) {
        // With a null root, the resource's root layout params are dropped and the view stays
        // unattached; nothing in this class adds it to the layout. A later call replaces
        // convertView.
        convertView = inflater.inflate(convertViewId, null);
    }

    final public View getConvertView() {
        return convertView;
    }

    /** @return : If you use layout file return its Id. */
    abstract public int getConvertViewId();

    /** Init the view .*/
    abstract public void initView();

    /** Init data.*/
    abstract public void initData();
}
