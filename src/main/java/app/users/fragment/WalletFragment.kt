/*
 * Shows the user profile layout and follows the activity-scoped UserInfoViewModel. Its userInfo
 * updates go to SwitchObserver6 with code 7. With the activity as ViewModel owner, fragments of
 * the same activity share that user info.
 */
package app.users.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.common.livedata.RoomClickHandler
import app.users.binding.UserProfileFragmentBinding
import app.observer.SwitchObserver6
import app.user.viewmodel.UserInfoViewModel

class WalletFragment : RoomClickHandler() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    lateinit var binding: UserProfileFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = UserProfileFragmentBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.apply {
            ViewModelProvider(this).get(UserInfoViewModel::class.java).run {
                // The activity, not this fragment's view, is the lifecycle owner, so the observer
                // stays registered for the activity's lifetime.
                userInfo.observe(this@apply, SwitchObserver6(7, this@WalletFragment))
            }
        }
    }

}
