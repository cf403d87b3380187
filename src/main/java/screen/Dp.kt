package screen

import android.content.res.Resources

/** This many dp in px, by the screen density. */
fun Float.dp(): Float = this * Resources.getSystem().displayMetrics.density
