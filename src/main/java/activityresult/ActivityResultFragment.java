/*
 * Dispatches activity results to listeners stored in pendingCallbacks by request code; a matching
 * listener is removed before it runs, so it fires once, and results with no listener are dropped.
 */
package activityresult;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

public final class ActivityResultFragment extends Fragment
{
    public final SparseArray<ActivityResultListener> pendingCallbacks =   new SparseArray<>();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super   .   onActivityResult(requestCode, resultCode, data);

        ActivityResultListener  callback    =   pendingCallbacks.get(requestCode);

        if (callback    ==  null)
        {
            return;
        }

        pendingCallbacks.remove(requestCode);
        callback.onActivityResult(resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps pendingCallbacks alive while the activity is recreated on
        // configuration changes.
        setRetainInstance(true);
    }

}
