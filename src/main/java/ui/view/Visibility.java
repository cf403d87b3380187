/*
 * Single-method interface that reports whether its implementer is enabled.
 */
package ui.view;

public interface Visibility {
    boolean isEnabled();
}
