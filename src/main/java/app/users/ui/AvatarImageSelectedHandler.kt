/*
 * Takes the result of an image pick and ignores it if the data or its uri is null. Otherwise it
 * uploads the uri as the head portrait through the activity's view model.
 */
package app.users.ui

import com.app.selectPicture.model.SelectImageData
import com.norrira.lite.users.view.act.UserInfoEditActivity
import observer.IndexedObserver

class AvatarImageSelectedHandler(private val activity: UserInfoEditActivity) :
    Function1<SelectImageData?, Unit> {
    override fun invoke(imageData: SelectImageData?) {
        imageData ?: return
        val uri = imageData.uri ?: return
        // The result is observed with the activity as lifecycle owner, so the observer stops
        // receiving updates once the activity is destroyed.
        activity.vm.uploadHeadPortrait(uri).observe(activity, IndexedObserver(3, activity))
    }
}
