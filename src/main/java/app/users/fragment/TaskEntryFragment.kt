/*
 * Small fragment whose single button opens TaskListActivity. The binding is inflated in
 * onCreateView and the click listener is attached in onViewCreated. Clicks reach onRoomClick
 * through RoomClickHandler, and onRoomClick matches the clicked view against rechargeGetCrystal.
 */
package app.users.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.livedata.RoomClickHandler
import app.users.binding.RechargeCrystalBinding
import com.norrira.lite.users.view.act.TaskListActivity

class TaskEntryFragment : RoomClickHandler() {

    /**
     * Set in onCreateView; onRoomClick reads it, so clicks must not arrive before inflation.
     */
    lateinit var mBinding: RechargeCrystalBinding

    override fun onRoomClick(view: View) {
        when (view) {
            mBinding.rechargeGetCrystal -> {
                // No activity starts if the fragment has no context, such as when it is detached.
                context?.apply {
                    startActivity(Intent(this, TaskListActivity::class.java))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = RechargeCrystalBinding.inflate(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.rechargeGetCrystal.setOnClickListener(this)
    }
}
