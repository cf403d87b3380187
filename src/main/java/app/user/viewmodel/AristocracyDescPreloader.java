/*
 * A view model whose constructor reads two string-array resources through ResourceUtils, so both
 * are loaded as soon as an instance is created.
 */
package app.user.viewmodel;

import java.util.ArrayList;

import app.common.livedata.ViewModel2;
import app.resources.SignRegionIds;
import app.ui3.ResourceUtils;

public final class AristocracyDescPreloader extends ViewModel2 {

    public AristocracyDescPreloader() {
        new ArrayList<>();
        ResourceUtils.getStringArray2(SignRegionIds.aristocracy_item_desc);
        ResourceUtils.getStringArray2(SignRegionIds.aristocracy_car_desc);
    }
}
