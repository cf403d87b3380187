/*
 * A CoroutineViewModel subclass that adds no members or behavior of its own.
 */
package app.user.viewmodel;

import account.viewmodel.CoroutineViewModel;

public final class SuspendRootHolder extends CoroutineViewModel {}
