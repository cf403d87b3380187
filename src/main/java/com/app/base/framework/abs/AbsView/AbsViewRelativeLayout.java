/*
 * Abstract RelativeLayout base for custom views. Each constructor stores the context, builds a
 * LayoutInflater, inflates the subclass's layout, then calls initView and initData in that order.
 * Subclasses supply the layout id and both init hooks, while the tag-adapter listener methods are
 * inert defaults. A lazily built debounced listener routes clicks to onNoDoubleClick.
 */
package com.app.base.framework.abs.AbsView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import java.io.Serializable;

import app.ui.callback.DebouncedClickListener;

import adapter.BaseTagAdapter;
import adapter.RankPagerAdapter;

public abstract class AbsViewRelativeLayout<Model, ListenerTag> extends RelativeLayout  implements Serializable, BaseTagAdapter {

    public Context context;
    public View convertView;
    public LayoutInflater inflater;
    public DebouncedClickListener noDoubleClickListener = null;
    /**
     * Created on the first call and the same instance is returned afterward.
     */
    public DebouncedClickListener getNoDoubleClickListener() {
        if (noDoubleClickListener == null) {
            noDoubleClickListener = new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    AbsViewRelativeLayout.this.onNoDoubleClick();
                }
            };
        }
        return noDoubleClickListener;
    }

    public AbsViewRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);

        // set the view
        setConvertView(getConvertViewId());
        // Runs during super construction, after inflation, so convertView is set but subclass
        // field initializers have not run yet.
        initView();
        initData();
    }

    public AbsViewRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflater = LayoutInflater.from(context);

        // set the view
        setConvertView(getConvertViewId());

        initView();
        initData();
    }

    public Context getContextBase(){
        return context;
    }

    public LayoutInflater getInflater(){
        return inflater;
    }

    final public void setConvertView(@LayoutRes int convertViewId){
        // Inflated with a null parent, so the root's layout params are ignored and this class
        // never adds convertView to the layout.
        convertView = inflater.inflate(convertViewId,null);
    }

    final public View getConvertView(){
        return convertView;
    }

    /**
     * Default is null unless a subclass overrides it.
     */
    @Override public RankPagerAdapter<ListenerTag> getListener() {
        return null;
    }

    /**
     * The adapter is discarded, so getListener still returns null.
     */
    @Override public void setListener(RankPagerAdapter<ListenerTag> adapter) {

    }

    /** @return : If you use layout file return its Id. */
    abstract public int getConvertViewId();

    /** Init the view .*/
    abstract public void initView();

    /** Init data.*/
    abstract public void initData() ;

}
