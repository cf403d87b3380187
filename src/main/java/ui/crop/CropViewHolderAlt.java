/*
 * Wraps a single UCropView as root so that it can be passed as a CropViewOwnerAlt.
 */
package ui.crop;

import com.yalantis.ucrop.view.UCropView;

import cropview.CropViewOwnerAlt;

public final class CropViewHolderAlt implements CropViewOwnerAlt {
    public final UCropView root;

    public CropViewHolderAlt(UCropView root) {this.root = root;}
}
