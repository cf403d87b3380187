package app.user.viewmodel;

import app.common.livedata.ViewModel2;

/**
 * Adds nothing to ViewModel2; all behaviour comes from the base class.
 */
public final class EmptyRequestHandler extends ViewModel2 {
}
