/*
 * Callback that receives a single string through onText.
 */
package app.callback;

public interface TextCallback
{
    void onText(String text);
}
