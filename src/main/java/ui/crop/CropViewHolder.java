/*
 * Holds a UCropView as root and exposes it through the CropViewOwner interface.
 */
package ui.crop;

import com.yalantis.ucrop.view.UCropView;

import cropview.CropViewOwner;

public final class CropViewHolder implements CropViewOwner {
    public final UCropView root;

    public CropViewHolder(UCropView root) {this.root = root;}
}
