/*
 * An empty final subclass of ViewModel2 with no fields or methods of its own.
 */
package app.user.viewmodel;

import app.common.livedata.ViewModel2;

public final class EmptyBeanCallbackStub extends ViewModel2 {
}
