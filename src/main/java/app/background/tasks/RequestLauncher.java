package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;
import app.common.livedata.ViewModel2;

import com.norrira.lite.app_base.model.YlApiBean;

import org.jetbrains.annotations.NotNull;

public final class RequestLauncher extends ViewModel2 {
    @NotNull
    public final void loadAll() {
        // One LiveData is shared by the emitter and ObjectApiLoader, so success and error results
        // reach the same stream.
        MutableLiveData<ApiResult<YlApiBean<Object>>> result = new MutableLiveData<>();
        launch(new ApiObjectResultEmitter(result, null), new ObjectApiLoader(result, null), new AppBaseStartCoroutine(null));
    }
}
