/*
 * Callback that receives a single value of type A through onValue.
 */
package app.callback;

public interface ValueCallback2<A>
{
    void onValue(A a);
}
