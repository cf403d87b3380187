/*
 * Adds nothing to CoroutineViewModel; it is an empty final subclass with no members.
 */
package app.account.request;

import account.viewmodel.CoroutineViewModel;

public final class EmptyApiBaseStub extends CoroutineViewModel {
}
