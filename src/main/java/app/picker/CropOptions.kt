/*
 * Holds the image picker's display settings and limits as plain mutable fields, with no validation
 * and no derived state. Callers set the fields and readers take whatever is there. Most fields
 * carry @JvmField, so Java code reads and writes them as bare fields. Every field starts at zero,
 * null or false unless it has another default below.
 */
package app.picker

import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * Written from its callers (AppBaseModule.initModule, TitleBar, CropResultHandler): the picker's
 * look. A colour of -1 means none.
 */
class CropOptions {
    @JvmField var positiveTextColor = 0
    @JvmField var positiveButtonBackground: Drawable? = null
    @JvmField var titleActionButtonIcon = 0
    @JvmField var selectMode = 0
    @JvmField var selectedPhotoMaxCount = 0
    @JvmField var positiveTextNormal = 0
    @JvmField var positiveText = 0
    @JvmField var positiveIconNormal: Drawable? = null
    @JvmField var positiveIcon: Drawable? = null
    @JvmField var folderItemBackground = 0
    @JvmField var minSelectVideoSize = 0f
    @JvmField var supportActionBarCloseIcon = 0
    @JvmField var supportActionBarCloseIconId = 0
    @JvmField var supportActionBarCloseIconRotate = 0
    @JvmField var actionConfirmText = 0
    @JvmField var actionConfirmTextColor = 0
    /** Written from its caller (AllImagesActivity): the action text's colour while nothing is picked. Not configured anywhere; grey. */
    @JvmField var disabledColor = android.graphics.Color.GRAY
    @JvmField var maxSelectNum = 0
    @JvmField var maxVideoSelectNum = 0
    @JvmField var titleTextFamily: Typeface? = null
    @JvmField var titleTextGravity = 0
    @JvmField var titleTextId = 0
    @JvmField var titleBackId = 0
    @JvmField var titleBarHeight = 0
    @JvmField var actionResId = 0
    @JvmField var titleColor = 0
    @JvmField var fullScreen = false
    var backgroundColor = -1
    var backgroundDrawable: Drawable? = null
    @JvmField var keepSourceIfUnchanged = false
    // Folder list text (FileListAdapter); -1 keeps the layout's size or colour.
    var textSize = -1F
    var textColor = -1
}
