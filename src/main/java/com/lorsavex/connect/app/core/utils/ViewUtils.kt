package com.lorsavex.connect.app.core.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.lorsavex.connect.app.LorsavexApplication
import java.io.File
import java.io.FileOutputStream

/** View, context and Compose helpers shared by the screens. */
fun View.gone() {
    visibility = View.GONE
}

@JvmName("goneOf")
fun gone(view: View) = view.gone()

fun View.visible() {
    visibility = View.VISIBLE
}

/** The activity a context stands for, unwrapping ContextWrappers; null for the application. */
fun Context.findActivity(): AppCompatActivity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) return context
        context = context.baseContext
    }
    return null
}

@JvmName("findActivityOf")
fun findActivity(context: Context?): AppCompatActivity? = context?.findActivity()

/** Closes the soft keyboard over the given view's window. */
fun hideSoftKeyboard(context: Context?, view: View?) {
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(view?.windowToken, 0)
}

/** Closes the soft keyboard over the fragment's screen. */
fun Fragment.hideKeyboard() {
    val activity = activity ?: return
    hideSoftKeyboard(activity, activity.currentFocus ?: view)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

/** A short haptic tap on the view. */
fun View.vibrate() {
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

/** dp to pixels at the screen's density. */
val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/** The modifier with the block's modifier added when the condition holds. */
fun Modifier.if_(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) then(Modifier.modifier()) else this

fun Modifier.`if`(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier = if_(condition, modifier)

/** The parts of a URI's fragment between slashes, e.g. "#/news/id=42" gives [news, id=42]. */
fun Uri.getFragmentParams(): List<String> = fragment?.split("/")?.filter { it.isNotEmpty() } ?: emptyList()

/** Makes the live data's observers see its current value again. */
fun <T> notifyObserver(liveData: MutableLiveData<T>) {
    liveData.postValue(liveData.value)
}

/** Writes the bitmap as a PNG in the cache folder and returns the file. */
fun Bitmap.convertToTempFile(): File {
    val file = File.createTempFile("image_", ".png", LorsavexApplication.getContext().cacheDir)
    FileOutputStream(file).use { compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
