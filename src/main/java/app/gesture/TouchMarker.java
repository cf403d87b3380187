/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package app.gesture;

public interface TouchMarker
{
}
