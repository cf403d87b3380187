/*
 * Requests the country lists for a source and turns each CountryInfoModel in the answer into a
 * CountryInfo entity. getCountries gives launchAsync a load job and a fail job that share one
 * LiveData. toCountryInfo is the per-item conversion the load job calls.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.CountryInfoJsonModel;
import com.norrira.lite.app_base.model.CountryInfoModel;
import com.norrira.lite.app_base.model.YlApiBean;
import com.norrira.lite.app_base.storage.db.entities.CountryInfo;
import com.norrira.lite.app_base.storage.db.entities.Translation;

import account.viewmodel.CoroutineViewModel;

import app.base.util.LayoutDirectionUtils;
import app.base2.ApiResult;

import java.util.List;

import kotlin.Pair;

public final class CountryInfoMapper extends CoroutineViewModel {
    /**
     * Reads the model fields and passes them to the entity with 0 first, a new Translation, and
     * the value LayoutDirectionUtils.countryName returns for the id. The constructor order differs
     * from the order the fields are read.
     */
    public static final CountryInfo toCountryInfo(CountryInfoMapper mapper, CountryInfoModel model) {
        String id = model.getId();
        String name = model.getName();
        String countryCode = model.getCountryCode();
        Translation translation = new Translation();
        String direction = LayoutDirectionUtils.INSTANCE.countryName(model.getId());
        String isoCode = model.getIsoCode();
        boolean hot = model.isHot();
        return new CountryInfo(0, id, countryCode, direction, hot, name, translation, isoCode);
    }

    /**
     * GET /Webservers/Api/GetCountry for the given source. The returned LiveData stays empty until
     * the answer is mapped by CountryListLoadJob, or holds the error from CountryListFailJob.
     */
    public final MutableLiveData<ApiResult<Pair<List<CountryInfo>, List<CountryInfo>>>> getCountries(int source) {
        MutableLiveData<ApiResult<Pair<List<CountryInfo>, List<CountryInfo>>>> liveData = new MutableLiveData<>();
        // The request lambda passes source to fetchAccountStatus. Both jobs get a null completion
        // because they only serve as templates that create copies from.
        this.<YlApiBean<CountryInfoJsonModel>>launchAsync(new CountryListLoadJob(liveData, this, null),
                new CountryListFailJob(liveData, null),
                continuation -> FetchAccountStatusKt.fetchAccountStatus(source, continuation));
        // Returned before the request completes, so the result reaches callers only through
        // observing it.
        return liveData;
    }
}
