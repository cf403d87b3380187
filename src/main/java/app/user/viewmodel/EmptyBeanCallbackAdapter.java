/*
 * An empty final subclass of ViewModel2 that adds no members of its own.
 */
package app.user.viewmodel;

import app.common.livedata.ViewModel2;

public final class EmptyBeanCallbackAdapter extends ViewModel2 {
}
