/*
 * Declares an empty final class with no fields or methods, only the implicit constructor.
 */
package app.room.stub;

public final class UnusedStubThree {
}
