/*
 * Callback with no arguments, fired through onAction.
 */
package app.callback;

public interface VoidCallback
{
    void onAction();
}
