/*
 * Shows a list of FileModel entries in an AdapterView, one row each with an image loaded from the
 * entry's uri and a title made of its bucketName plus its size in parentheses. Rows are recycled
 * through an ItemViewHolder stored in the view tag, so config.style size and color are applied
 * once at inflation, while the text and image are rebound on every getView call.
 */
package app.selectpicture.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.app.selectPicture.model.FileModel

import app.picker.ComponentProvider

import app.titlebar.TitleBar as PickerConfig

import app.resource.ColorRes
import app.resource.LayoutRes2
import app.resource.ResourceIds

@SuppressLint("InflateParams")
class FileListAdapter(val activity: Activity, val config: PickerConfig) : BaseAdapter() {
    /**
     * getItem and getView tolerate null, but getCount uses !!, so the list must be non-null while
     * the adapter is in use.
     */
    var files: List<FileModel>? = null

    init {
        files = ArrayList()
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Any? {
        val list = files
        return if (list != null && position < list.size) {
            this.files!![position]
        } else null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return files!!.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder: ItemViewHolder
        var currentView = convertView
        if (currentView == null) {
            holder = ItemViewHolder()
            // The row is inflated without a parent, and the tag set below is what recycled calls
            // read back.
            currentView = LayoutInflater.from(this.activity).inflate(LayoutRes2.layout_image_file, null)
            if (currentView != null) {
                holder.iconView = currentView.findViewById<ImageView>(ResourceIds.layout_image_file_iv)
                holder.titleView = currentView.findViewById<TextView>(ResourceIds.layout_image_file_name_tv)

                config.style.apply {
                    val mTexSize = textSize
                    // -1F and -1 mean unset, so the layout's own size or color is kept.
                    if (mTexSize != -1F) {
                        holder.titleView!!.setTextSize(mTexSize)
                    }

                    val mTextColor = textColor
                    if (mTextColor != -1) {
                        holder.titleView?.setTextColor(mTextColor)
                    }
                }
                currentView.tag = holder
            }
        } else {
            holder = currentView.tag as ItemViewHolder
        }
        if (files != null && files!!.size > position) {
            val result: FileModel? = files!![position]
            val fileName = result?.bucketName
            val icon = result?.uri
            if (result != null && fileName != null && icon != null) {
                val fileNameWithCount = "$fileName (${result.size})"
                val defaultColor = ContextCompat.getColor(activity, ColorRes.select_picture_color_85000000)
                val customColor = config.style.textColor
                val color = if (customColor != -1) customColor else defaultColor

                val mTitle = holder.titleView
                //根据文件名的长度来调整字体颜色
                val fileNameLength = fileName.length
                val fileNameWithCountLength = fileNameWithCount.length
                val spanBuilder = SpannableStringBuilder(fileNameWithCount)
                // Only the count suffix is colored. For example, "Camera" with size 12 gives
                // "Camera (12)" and a span from 6 to 11, so " (12)" takes the custom color if one
                // is set, else the default resource color.
                spanBuilder.setSpan(ForegroundColorSpan(color), fileNameLength, fileNameWithCountLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                mTitle!!.text = spanBuilder
                // Rows lacking a model, a name or a uri skip binding and keep whatever a recycled
                // view last showed.
                ComponentProvider.getImageLoader().loadImageUri(activity, icon, holder.iconView!!)
            }
        }
        return currentView!!
    }
}
