/*
 * Loader for a MediaSelection that stores an enabled flag, a fixed cache flag and the callback
 * that the base handler invokes on a what 1 message.
 */
package async;

import android.content.Context;

import app.callback.ValueCallback2;

import app.selectpicture.model.MediaSelection;

public final class SelectionLoader extends BaseAsyncLoader<MediaSelection>
{
    public final boolean cacheEnabled;
    public boolean       enabled;
    public ValueCallback2<MediaSelection> callback;

    public SelectionLoader(Context context, boolean enabled, boolean cacheEnabled)
    {
        super(context);

        this.enabled        =   enabled;
        this.cacheEnabled   =   cacheEnabled;
    }


}
