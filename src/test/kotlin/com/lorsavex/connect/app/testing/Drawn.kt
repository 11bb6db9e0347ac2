package com.lorsavex.connect.app.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Rect as ComposeRect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/**
 * What an activity's window draws, read back with PixelCopy as the screen shows it (views and Compose), so that a
 * text that is in the tree but covered (an overlay's plain fill over it) counts as not shown.
 * The test class needs @GraphicsMode(NATIVE); surefire passes -Drobolectric.pixelCopyRenderMode=hardware.
 */
object Drawn {
    fun window(activity: Activity): Bitmap = window(activity.window)

    /** A window of its own (a dialog's, a sheet's) drawn into a bitmap. */
    fun window(window: Window): Bitmap {
        val decor = window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        var result = -1
        PixelCopy.request(window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        check(result == PixelCopy.SUCCESS) { "PixelCopy answered $result" }
        return bitmap
    }

    /**
     * Whether [text] (a view's or a Compose node's) is drawn: its bounds in the window hold more than one colour.
     * The window is drawn first: Compose lays out what changed when it draws.
     */
    fun shows(activity: Activity, text: String): Boolean = shows(activity.window, text)

    fun shows(window: Window, text: String): Boolean {
        val bitmap = window(window)
        val bounds = bounds(window.decorView, text)
        check(bounds.isNotEmpty()) { "'$text' is not in the window's tree" }
        return bounds.any { colours(bitmap, it) > 1 }
    }

    private fun colours(bitmap: Bitmap, rect: Rect): Int {
        val r = Rect(rect)
        if (!r.intersect(0, 0, bitmap.width, bitmap.height) || r.isEmpty) return 0
        val seen = HashSet<Int>()
        for (y in r.top until r.bottom) for (x in r.left until r.right) if (seen.add(bitmap.getPixel(x, y)) && seen.size > 1) return 2
        return seen.size
    }

    private fun bounds(view: View, text: String): List<Rect> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val out = mutableListOf<Rect>()
        if (view is TextView && view.text.toString() == text && view.width > 0 && view.height > 0) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            out += Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
        }
        if (view is ViewRootForTest) view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).forEach { node ->
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            if (text in texts) out += node.boundsInWindow.toRect()
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) out += bounds(view.getChildAt(i), text)
        return out
    }

    private fun ComposeRect.toRect() = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
}
