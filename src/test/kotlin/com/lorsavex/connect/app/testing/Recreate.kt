package com.lorsavex.connect.app.testing

import android.app.Activity
import android.content.ContextWrapper
import android.view.ViewGroup

/** The system recreating an activity, as a rotation does: the new activity restores its fragments (sheets too) from the saved state. */
object Recreate {
    /**
     * Recreates [old] as Android does and returns the activity that replaces it once its window is shown (up to [ms]).
     * A fragment that cannot be restored throws out of the looper, as the crash did.
     */
    fun <T : Activity> of(old: T, ms: Long = 10_000): T {
        old.recreate()
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            LoggedIn.settle(200)
            shown(old)?.let { return it }
        }
        error("${old.javaClass.simpleName} was not shown again")
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> shown(old: T): T? = Windows.roots().firstNotNullOfOrNull { root ->
        var context = root.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        (context as? Activity)?.takeIf { it !== old && it.javaClass == old.javaClass && !it.isDestroyed } as T?
    }
}
