/*
 * Declares an empty final class that holds no state and has no behaviour.
 */
package app.room.link;

public final class LinkPlaceholder {
}
