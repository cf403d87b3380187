/*
 * Declares a final class that has no members or behaviour.
 */
package app.media;

public final class ReservedPlaceholder {

}
