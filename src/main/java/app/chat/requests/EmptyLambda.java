/*
 * Subclass of CoroutineViewModel that adds no fields or methods.
 */
package app.chat.requests;

import account.viewmodel.CoroutineViewModel;

public final class EmptyLambda extends CoroutineViewModel {
}
