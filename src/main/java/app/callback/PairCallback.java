/*
 * Two-argument result callback; onActionResult receives Object and Integer whatever A and B are.
 */
package app.callback;

public interface PairCallback<A, B>
{
    void onActionResult(Object a, Integer b);
}
