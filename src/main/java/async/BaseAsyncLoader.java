/*
 * Base for loaders that hold a context and a Handler for results. The no-argument Handler
 * constructor binds it to the looper of the thread that builds the loader. A message with what 1
 * is routed to the SelectionLoader subclass, and its payload is passed to that loader's callback
 * when one is set.
 */
package async;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import app.callback.ValueCallback2;

import app.selectpicture.model.MediaSelection;

public abstract class BaseAsyncLoader<T>
{
    public final           Context   context;
    public LoaderHelper helper = new LoaderHelper(this);
    public Handler resultHandler = new Handler()
    {
        @Override
        public final void handleMessage(@NonNull Message msg)
        {
            super.handleMessage(msg);
            // what == 1 delivers a loaded MediaSelection to the selection loader's callback
            if (msg.what == 1)
            {
                // Only a SelectionLoader can take a what 1 message, since any other subclass would
                // fail this cast.
                SelectionLoader loader = (SelectionLoader) BaseAsyncLoader.this;
                MediaSelection selection = (MediaSelection) msg.obj;
                ValueCallback2<MediaSelection> callback = loader.callback;
                if (callback != null)
                {
                    callback.onValue(selection);
                }
            }
        }
    };

    public BaseAsyncLoader(Context context)
    {
        this.context    =   context;
    }
}
