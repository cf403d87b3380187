/*
 * Shows the privileges of one aristocracy level in a two-column grid, under a header with the
 * level icon and name. The level and name come from fragment arguments. The level picks a shop id
 * that is sent to an activity-scoped preloader, and a successful reply fills the adapter. The tap
 * handler needs a base URL, so it is attached only when WebConfigCache emits one.
 */
package app.users.fragment

import app.user.viewmodel.doRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.util.WebConfigCache
import app.common.livedata.RoomClickHandler
import com.norrira.lite.R
import app.user.viewmodel.AristocracyDescPreloader
import com.app.base.materialdesign.FixGridLayoutManager

class AristocracyFragment : RoomClickHandler()
{
    val iconResIds = intArrayOf(
        R.drawable.icon_aristocracy_1,
        R.drawable.icon_aristocracy_2,
        R.drawable.icon_aristocracy_3,
        R.drawable.icon_aristocracy_4
    )

    var level = 0

    /**
     * Read by AristocracyClickListener as the vipid query value.
     */
    var shopId = 0

    var aristocracyName = ""

    lateinit var rv: RecyclerView

    lateinit var adapter: AristocracyAdapter

    lateinit var headerView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        val root = inflater.inflate(R.layout.users_frag_aristocracy, container, false)
        rv = root.findViewById(R.id.rvAri)

        val activity = activity
        if (activity != null)
        {
            level = arguments?.getInt("Level") ?: 0
            aristocracyName = arguments?.getString("Aristocracy") ?: ""

            val preloader = ViewModelProvider(activity).get(AristocracyDescPreloader::class.java)
            // Levels 2, 3 and 4 map to 19, 20 and 21; level 1, 0 or any other value maps to 5.
            shopId = when (level)
            {
                2 -> 19
                3 -> 20
                4 -> 21
                else -> 5
            }
            // Delivery waits until the view lifecycle is started, and by then adapter has been
            // assigned below.
            preloader.doRequest(shopId.toString()).observe(viewLifecycleOwner) {
                if (it.isSuccess)
                    adapter.setList(it.data?.data)
            }
        }

        val context = context ?: return root
        rv.layoutManager = FixGridLayoutManager(context, 2)
        adapter = AristocracyAdapter(requireContext(), R.layout.users_item_aristocracy)

        WebConfigCache.publishByType(1, -1)
        // Each emitted URL replaces the listener, so taps use the latest one; before the first
        // emission, taps do nothing.
        WebConfigCache.type8To10Live.observe(viewLifecycleOwner, { baseUrl ->
            adapter.setOnItemClickListener(
                AristocracyClickListener(context, this@AristocracyFragment, baseUrl)
            )
        })

        headerView = layoutInflater.inflate(R.layout.users_layout_header_ari_frag, null, false)
        var iconResIndex = 0
        // Out-of-range levels fall back to the first icon; level 3 gives index 2 and
        // icon_aristocracy_3.
        if (level in 1..4)
        {
            iconResIndex = level - 1
        }

        headerView.findViewById<ImageView>(R.id.iv_ari_header)
            .setImageResource(iconResIds[iconResIndex])
        headerView.findViewById<TextView>(R.id.tv_ari).text = aristocracyName

        adapter.addHeaderView(headerView)

        rv.adapter = adapter

        return root
    }

}
