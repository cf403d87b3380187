/*
 * Declares a single callback method that takes no arguments and returns nothing.
 */
package app.callback4;

public interface Action {
    void execute();
}
