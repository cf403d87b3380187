/*
 * Adapts View.OnClickListener so that subclasses handle clicks by overriding onViewClick alone.
 */
package app.gesture;

import android.view.View;

public abstract class ViewClickListener implements View.OnClickListener
{
    // Forwards every click to onViewClick.
    @Override
    public void onClick(View view)
    {
        onViewClick(view);
    }

    public abstract void onViewClick(View view);
}
