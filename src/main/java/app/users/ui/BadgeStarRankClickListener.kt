package app.users.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.norrira.lite.users.model.BadgeRankModel
import com.norrira.lite.users.view.act.BadgeStarRankActivity
import com.norrira.lite.users.view.act.UserInfoActivity
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class BadgeStarRankClickListener(val activity: BadgeStarRankActivity) : ItemClickListener {
    override fun onItemClick(
        adapter: ItemAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val context: Context = activity
        val item = adapter.getItem(position)
        // Positions holding anything other than a BadgeRankModel are ignored.
        if (item is BadgeRankModel) {
            val userId: String = item.userId
            val intent = Intent(context, UserInfoActivity::class.java)
            // The user id is passed as a String extra under "userId", so the profile screen must
            // read it as a string.
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }
}
