/*
 * Declares no members of its own, so everything it offers comes from ReversedViews.
 */
package app.collections;

public class ListUtils extends ReversedViews {

}
