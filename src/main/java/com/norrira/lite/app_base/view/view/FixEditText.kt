package com.norrira.lite.app_base.view.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/** The message input of the team chat screen (chat_norrira_team's msg_edit). */
class FixEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr)
