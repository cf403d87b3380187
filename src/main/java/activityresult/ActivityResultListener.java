/*
 * Callback that receives an activity's result code and returned intent.
 */
package activityresult;

import android.content.Intent;

public interface ActivityResultListener
{
    void onActivityResult(int resultCode, Intent data);
}
