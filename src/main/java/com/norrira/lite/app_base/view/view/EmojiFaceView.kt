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
import com.norrira.lite.R
import com.norrira.support.emojifaceutil.EmojiFace
import java.util.Locale

/**
 * Written from its callers (the room and chat layouts, RoomBottomUiController, ChatActivity,
 * ChatItemClickListener, MediaSaveListener, ChangeObserver, RoomUiObserver): the emoji panel. It
 * shows the app's face images (raw face1, face2 ...) in a grid; a tap puts the face's code into
 * [editText] at the cursor, in the "/[MRF_" + six digits form the notification text replaces.
 */
class EmojiFaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var editText: EditText? = null
    val adapter = EmojiFaceAdapter(context, R.layout.support_item_emoji_face)

    init {
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setUpData()
    }

    /** Lists the face images in their number order and wires the tap. */
    fun setUpData() {
        val faces = ArrayList<Any>()
        var index = 1
        while (resources.getIdentifier("face$index", "raw", context.packageName) != 0) {
            faces.add(EmojiFace("face$index.png"))
            index++
        }
        adapter.setNewData(faces)
        adapter.setOnItemClickListener(ChatItemClickListener(this))
    }

    companion object {
        const val SPAN_COUNT = 7

        /** Puts the tapped face's code into the view's edit text at the cursor. */
        @JvmStatic
        fun onEmojiClick(view: EmojiFaceView, adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
            val face = adapter.getItem(position) as? EmojiFace ?: return
            val edit = view.editText ?: return
            val number = face.fileName.removePrefix("face").removeSuffix(".png").toIntOrNull() ?: return
            val code = "/[MRF_" + String.format(Locale.US, "%06d", number)
            edit.text.insert(edit.selectionStart.coerceAtLeast(0), code)
        }

        /** The name MediaSaveListener calls [onEmojiClick] by. */
        @JvmStatic
        fun `setUpData$lambda$3`(view: EmojiFaceView, adapter: BaseQuickAdapter<*, *>, v: View, position: Int) =
            onEmojiClick(view, adapter, v, position)
    }
}
