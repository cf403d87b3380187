/*
 * Collects the non-blank texts of shown TextViews under the decor view and draws that same view
 * into a bitmap saved as a PNG. It then prints the activity class, the texts and the file path,
 * and returns the texts for a test to assert on.
 */
package stubserver

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File

/**
 * Shows the screen a run reached: the activity, the texts visible on it, and a PNG of it in
 * target/screens/<name>.png (drawn with Robolectric's native graphics).
 */
object ScreenReport {

    /**
     * The walk is depth-first in child order. A view that is not shown ends the walk at that
     * point, so a hidden group hides its whole subtree.
     */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun show(activity: Activity, name: String): List<String> {
        val root = activity.window.decorView
        val texts = visibleTexts(root)
        // Each side is at least 1 because createBitmap throws on a zero size, which is the size a
        // view has before its first layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[screen] ${activity.javaClass.name}\n[screen] texts: $texts\n[screen] png: ${png.absolutePath}")
        return texts
    }
}
