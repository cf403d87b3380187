/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.barcode.writer.linear;

public abstract class LinearWriterBase {
}
