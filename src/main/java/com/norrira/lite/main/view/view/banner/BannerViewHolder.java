/*
 * Holds a banner item view for a RecyclerView and adds no fields or behaviour.
 */
package com.norrira.lite.main.view.view.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public BannerViewHolder(View view) {
        super(view);
    }
}
