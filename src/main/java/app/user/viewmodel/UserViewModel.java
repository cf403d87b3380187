/*
 * Declares a view model class that adds nothing to ViewModel2.
 */
package app.user.viewmodel;

import app.common.livedata.ViewModel2;

public final class UserViewModel extends ViewModel2 {
}
