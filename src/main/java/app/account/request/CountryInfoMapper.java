package app.account.request;

import com.norrira.lite.app_base.model.CountryInfoModel;
import com.norrira.lite.app_base.storage.db.entities.CountryInfo;
import com.norrira.lite.app_base.storage.db.entities.Translation;

import app.common.livedata.ViewModel2;

import app.base.util.LayoutDirectionUtils;

public final class CountryInfoMapper extends ViewModel2 {
    /**
     * Builds one CountryInfo from a response model. The layout direction is derived from the
     * model's id, not from its ISO or country code.
     */
    public static final CountryInfo toCountryInfo(CountryInfoMapper mapper, CountryInfoModel model) {
        String id = model.getId();
        String name = model.getName();
        String countryCode = model.getCountryCode();
        // Every mapped country starts with a fresh Translation built from 0.
        Translation translation = new Translation(0);
        String defaultDirection = LayoutDirectionUtils.DEFAULT_DIRECTION;
        String direction = LayoutDirectionUtils.directionOf(model.getId());
        String isoCode = model.getIsoCode();
        boolean hot = model.isHot();
        // The first, ninth and tenth arguments are fixed here. Only id, code, direction, hot flag,
        // name and ISO code come from the model.
        return new CountryInfo(0, id, countryCode, direction, hot, name, translation, isoCode, 1, null);
    }
}
