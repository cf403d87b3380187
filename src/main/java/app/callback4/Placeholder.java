/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package app.callback4;

public final class Placeholder {
}
