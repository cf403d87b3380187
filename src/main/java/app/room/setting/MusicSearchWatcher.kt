/*
 * Keeps the music list screen's search row in step with the typed text. While the screen is
 * editing, the clear icon and search label stay hidden. Empty text restores the full playlist, and
 * any other text runs the screen's search and shows both views.
 */
package app.room.setting

import android.text.Editable
import android.text.TextWatcher
import app.player.MusicPlayerManager
import app.text.StringUtils
import app.ui3.ViewUtils
import com.norrira.lite.room.ui.MusicListActivity

/** 搜索文本变更监听器 */
class MusicSearchWatcher(private val activity: MusicListActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when {
            activity.editing -> {
                ViewUtils.setGone(activity.mBinding.ivClear)
                ViewUtils.setGone(activity.mBinding.tvSearch)
            }
            // A null or empty query resets the adapter to the whole MusicPlayerManager playlist,
            // replacing any earlier search results.
            s == null || StringUtils.isEmpty(s) -> {
                ViewUtils.setGone(activity.mBinding.ivClear)
                activity.baseAdapter.setList(MusicPlayerManager.playlist)
                ViewUtils.setGone(activity.mBinding.tvSearch)
            }
            else -> {
                ViewUtils.setVisible(activity.mBinding.ivClear)
                activity.search(s.toString())
                ViewUtils.setVisible(activity.mBinding.tvSearch)
            }
        }
    }
    
    override fun afterTextChanged(s: Editable?) {}
}
