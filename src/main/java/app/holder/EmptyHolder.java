/*
 * Declares a final class with no members, which therefore holds no state.
 */
package app.holder;

public final class EmptyHolder {

}
