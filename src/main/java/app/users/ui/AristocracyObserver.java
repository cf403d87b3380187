/*
 * Waits for the first change of a connection-state live data and then removes itself, so it acts
 * only once. On that change it asks the activity to query SKUs for its subscription infos.
 */
package app.users.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.norrira.lite.users.view.act.AristocracyActivity;

public final class AristocracyObserver implements Observer<Boolean> {
    public final AristocracyActivity activity;
    public final LiveData<Boolean> liveData;

    public AristocracyObserver(AristocracyActivity aristocracyActivity, MutableLiveData serviceConnectionStateLiveData) {
        activity = aristocracyActivity;
        liveData = serviceConnectionStateLiveData;
    }

    @Override
    public void onChanged(Boolean bool) {
        // The value is otherwise unused, but unboxing throws NullPointerException if it is null.
        bool.booleanValue();
        // An empty subscription list skips the query, but the observer is still removed.
        if (!activity.getSubscriptionInfos().isEmpty()) {
            activity.queryGoogleSkus(activity.getSubscriptionInfos());
        }
        liveData.removeObserver(this);
    }
}
