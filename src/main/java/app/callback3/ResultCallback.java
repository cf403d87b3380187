/*
 * Declares an empty marker interface with no methods to implement.
 */
package app.callback3;

public interface ResultCallback {}
