/*
 * A VoidCallback whose onAction does nothing.
 */
package app.picker;

import app.callback.VoidCallback;

public final class EmptyCallback implements VoidCallback {
	@Override
	public final void onAction() {
	}
}
