package com.norrira.lite.app_base.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.gift.ChatItemClickListener
import app.ui.gift.EmojiFaceAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norrira.support.emojifaceutil.EmojiFace

/**
 * Emoji panel under the chat and room message boxes: a grid of faces (EmojiFaceAdapter, filled by
 * its observers through adapter.setNewData). A tapped face goes into editText at the cursor, as its
 * name (the file name without ".png", the name EmojiFaceAdapter shows it by).
 * The row layout is looked up by name ("support_item_emoji_face": an ImageView iv_face), as
 * EmojiFaceAdapter looks up the face images.
 */
class EmojiFaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var editText: EditText? = null

    val adapter = EmojiFaceAdapter(
        context, context.resources.getIdentifier("support_item_emoji_face", "layout", context.packageName)
    )

    init {
        val list = RecyclerView(context)
        list.layoutManager = GridLayoutManager(context, 7)
        list.adapter = adapter
        adapter.setOnItemClickListener(ChatItemClickListener(this))
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    companion object {
        @JvmStatic
        fun onEmojiClick(view: EmojiFaceView, adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
            val face = adapter.getItem(position)
            val text = if (face is EmojiFace) face.fileName.replace(".png", "") else face.toString()
            val input = view.editText ?: return
            input.text.insert(input.selectionStart.coerceAtLeast(0), text)
        }

        /** The item-click lambda under its compiled name (MediaSaveListener calls it). */
        @JvmStatic
        fun `setUpData$lambda$3`(view: EmojiFaceView, adapter: BaseQuickAdapter<*, *>, v: View, position: Int) =
            onEmojiClick(view, adapter, v, position)
    }
}
