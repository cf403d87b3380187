/*
 * Takes one page of room results, labels the first room of each category group, and then replaces
 * or appends the adapter data. The grouping state lives on the activity: keyword is cleared at the
 * start of each page, while isLoading and hasLoaded keep their values from earlier pages. The
 * refresh flag, fixed at construction, decides whether data is replaced or appended and whether
 * the swipe spinner is stopped. On failure the error is handled and load-more is marked as failed.
 */
package app.main.handlers

import androidx.lifecycle.Observer
import app.base2.ApiResult
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.main.view.act.RoomListActivity
import app.moderation.ServerErrorHandler
import app.res3.StringIds
import app.ui3.ResourceUtils
import app.ui3.gone
import app.ui3.visible

class RoomListObserver2(
    private val activity: RoomListActivity,
    private val refresh: Boolean,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // An unchecked cast, so any other payload type throws here.
        value as ApiResult<MutableList<RoomInfoModel>>
        if(value.isSuccess) {
            val models = value.data
            if (models != null) {
                if (models.size > 0) {
                    // 只给每组房间的第一个设置分组标签
                    models.forEachIndexed { index, model ->
                        model.positionid.let {
                            // Position codes not listed below leave the label empty.
                            var relatedType = ""
                            // Clearing keyword on the first model lets each page's first group get
                            // its label even when the previous page ended on the same label.
                            if(index == 0){
                                activity.keyword = ""
                            }
                            when(it){
                                "0",
                                "1" -> {
                                    relatedType = ResourceUtils.getString(if(activity.isSelf) StringIds.my_room else StringIds.room)
                                }

                                "2",
                                "3" -> {
                                    // Works as a one-shot flag: only the first 2 or 3 room seen
                                    // while isLoading is false gets the add label, and later 2 or
                                    // 3 rooms get an empty label.
                                    if(activity.isLoading.not()){
                                        activity.isLoading = true
                                        relatedType = ResourceUtils.getString(StringIds.room_type_add)
                                    }
                                }
                                "5",
                                "9"->{
                                    if(activity.hasLoaded.not()){
                                        activity.hasLoaded = true
                                        relatedType = ResourceUtils.getString(StringIds.room_type_follow)
                                    }
                                }
                            }
                            // Example with codes 0, 1, 2, 3, isSelf false and both flags false:
                            // index 0 gets the room label, index 1 matches keyword and gets empty,
                            // index 2 gets the add label, and index 3 computes empty, resets
                            // keyword to empty and stays unlabeled.
                            if(activity.keyword != relatedType){
                                activity.keyword = relatedType
                                model.relatedType = relatedType
                            } else {
                                model.relatedType = ""
                            }
                        }
                    }
                    // If no add or follow label has been handed out so far, a placeholder room
                    // with code 1 and the follow label is appended and the empty layout is shown.
                    if(activity.isLoading.not() && activity.hasLoaded.not()){
                        //当前获取到的房间列表里面没有任何逻辑tag的房间，那在尾部生成一个为 关注 标签的房间
                        models.add(
                            RoomInfoModel().apply { positionid = "1"
                                relatedType = ResourceUtils.getString(StringIds.room_type_follow)
                            }
                        )
                        activity.binding.value.emptyLayout.visible()
                    }else{
                        activity.binding.value.emptyLayout.gone()
                    }
                }
                // Refresh replaces the data and turns load-more off; otherwise the ids are
                // recorded before the page is appended.
                if (refresh) {
                    activity.adapter.setNewData(models)
                    activity.adapter.loadMoreModule.isEnableLoadMore = false
                } else {
                    activity.adapter.recordIds(models)
                    activity.adapter.appendData(models)
                }
                // Runs whenever models is non-null, including when rooms were just added.
                activity.adapter.showEmpty()
            }
        }else{
            ServerErrorHandler.handleError(activity, value.apiError)
            activity.adapter.loadMoreModule.loadMoreFail()
        }
        // The spinner is stopped after both success and failure, but only for a refresh.
        if (refresh && activity.binding.value.refreshLayout.isRefreshing) {
            activity.binding.value.refreshLayout.isRefreshing = false
        }
    }
}
