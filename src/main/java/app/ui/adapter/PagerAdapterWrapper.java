/*
 * Wraps another pager adapter and forwards observer registration, count, view matching, state
 * saving and the update brackets to it. Every forwarding method is final, so subclasses cannot
 * change these calls. Only the members of PagerAdapterBase that are not overridden here keep the
 * base class's behaviour instead of the delegate's.
 */
package app.ui.adapter;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.viewpager.PagerAdapterBase;

public class PagerAdapterWrapper extends PagerAdapterBase {
    
    /**
     * Assigned once in the constructor, and every forwarded call goes to this adapter.
     */
    @NonNull
    public final PagerAdapterBase delegate;
    
    public PagerAdapterWrapper(@NonNull final PagerAdapterBase delegate) {
        this.delegate = delegate;
    }
    
    /**
     * Observers register on the delegate itself, so the delegate's change notifications reach them
     * directly.
     */
    @Override
    public final void registerDataSetObserver(final DataSetObserver observer) {
        delegate.registerDataSetObserver(observer);
    }
    
    @Override
    public final void startUpdate(final ViewGroup container) {
        delegate.startUpdate(container);
    }
    
    @Override
    public final int getCount() {
        return delegate.getCount();
    }
    
    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        return delegate.isViewFromObject(view, object);
    }
    
    /**
     * The delegate restores its own state, and the wrapper keeps none of its own.
     */
    @Override
    public final void restoreState(final Parcelable state, final ClassLoader loader) {
        delegate.restoreState(state, loader);
    }
    
    @Override
    public final Parcelable saveState() {
        return delegate.saveState();
    }
    
    @Override
    public final void finishUpdate(final ViewGroup container) {
        delegate.finishUpdate(container);
    }
    
    @Override
    public final void unregisterDataSetObserver(final DataSetObserver observer) {
        delegate.unregisterDataSetObserver(observer);
    }
}
