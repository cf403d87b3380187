/*
 * Binds task rows. Each row may show a category header. The row's name gets a grey progress
 * suffix, and a crystal bonus is shown in a direction-aware form. An action button is styled by
 * task state. Binding a row whose state is 1 also sets the user's new-task preference to true and
 * posts 22 on event bus key "16". That happens on every bind of such a row, not only once.
 */
package app.users.ui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.Button
import androidx.core.content.ContextCompat
import app.account.AppServices
import app.base.util.LayoutDirectionUtils
import app.keys.AppPrefs
import app.paging.adapter.BasePageAdapter
import app.resources.ColorRes
import app.resources.DrawableRes
import app.resources.ResourceIds
import app.res4.StringResources
import app.ui3.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.model.TaskModel
import com.norrira.lite.users.view.act.TaskListActivity

// 任務列表適配器
class TaskListAdapter(val activity: TaskListActivity, resId: Int) :
    BasePageAdapter<Any>(activity, resId) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        val task = item as TaskModel.TaskInfo
        // A non-zero typeName, a string resource id, marks a row that starts a category and shows
        // the header.
        if (task.typeName != 0) {
            //显示任务分类tab
            helper.setGone(ResourceIds.ll_type, false)
            helper.setText(ResourceIds.tv_type_name_task, task.typeName)
            // The spacer above the header is shown only at layout positions above 1; at 0 or 1 it
            // stays hidden.
            if (helper.layoutPosition > 1) {
                helper.setGone(ResourceIds.empty_view, false)
            } else {
                helper.setGone(ResourceIds.empty_view, true)
            }
        } else {
            helper.setGone(ResourceIds.ll_type, true)
        }
        helper.setImageResource(ResourceIds.iv_icon_task, task.icon)
        //任务名称
        var nameStr = ResourceUtils.getString(task.name)
        var countStr = ""
        // The suffix appears only for counted tasks still in state 0. For example, num 2 and
        // maxNum 5 append "(2/5)".
        if (task.maxNum > 0 && task.state == 0) {
            countStr = "(" + task.num + "/" + task.maxNum + ")"
            nameStr += countStr
        }
        // The span covers the suffix. With no suffix, indexOf("") gives 0, so the range is 0 to 0.
        val startPage = nameStr.indexOf(countStr)
        val endPage = startPage + countStr.length
        val ss = SpannableStringBuilder(nameStr)
        // Android rejects zero-length SPAN_EXCLUSIVE_EXCLUSIVE spans, and the catch lets the plain
        // name still be shown.
        try {
            ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, ColorRes.color_grey_99)), startPage, endPage, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        helper.setText(ResourceIds.tv_name_task, ss)
        // In right-to-left layouts the plus sign goes after the number, as in "5+", so it reads
        // correctly.
        if (LayoutDirectionUtils.isRtl()) {
            helper.setText(ResourceIds.tv_bonus_task, task.crystal.toString() + "+")
        } else {
            helper.setText(ResourceIds.tv_bonus_task, "+" + task.crystal)
        }
        val mBtGo = helper.getView(ResourceIds.bt_go) as Button
        // State 0 shows an enabled Go button and state 1 an enabled Get button. State 2 and any
        // other value show a disabled Done button, and for those the background is not reset.
        when (task.state) {
            0 -> {
                mBtGo.isEnabled = true
                mBtGo.text = ResourceUtils.getString(StringResources.Go)
                mBtGo.setTextColor(ResourceUtils.getColor(ColorRes.color_green_0dc))
                mBtGo.setBackgroundResource(DrawableRes.selector_bg_green_gray)
            }
            1 -> {
                mBtGo.isEnabled = true
                mBtGo.text = ResourceUtils.getString(StringResources.Get)
                mBtGo.setTextColor(ResourceUtils.getColor(ColorRes.color_white))
                mBtGo.setBackgroundResource(DrawableRes.selector_btn_bg_green_gray_r12)
                // Marks that a reward is waiting and notifies listeners on bus key "16".
                val taskSetting = AppPrefs.instance.newTaskSetting(AppServices.accountService.getUserId())
                taskSetting.value = true
                LiveEventBus.get<Any>("16").post(22)
            }
            2 -> {
                mBtGo.isEnabled = false
                mBtGo.text = ResourceUtils.getString(StringResources.Done)
                mBtGo.setTextColor(ResourceUtils.getColor(ColorRes.color_white))
            }
            else -> {
                mBtGo.isEnabled = false
                mBtGo.text = ResourceUtils.getString(StringResources.Done)
                mBtGo.setTextColor(ResourceUtils.getColor(ColorRes.color_white))
            }
        }
    }
}
