/*
 * Forwards each string it is invoked with to the wrapped AddFriendDialogAction.
 */
package app.users.fragment

class StringCallbackWrapper(action: AddFriendDialogAction) : (String) -> Unit {
    val callback: (String) -> Unit = action

    override fun invoke(p1: String) {
        callback.invoke(p1)
    }
}
