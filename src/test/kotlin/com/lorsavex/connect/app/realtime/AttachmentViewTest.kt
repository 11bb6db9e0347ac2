/*
 * Writes a real PNG into the cache and runs OpenAttachmentAction on it from a bare
 * FragmentActivity. It then builds FullScreenAttachmentActivity from the intent that action
 * started. A stroke is drawn on the editable image, then clear and save are pressed. The app bus
 * subscription collects the AlkDrawedFile the viewer posts, and the test checks it links the
 * original attachment to a new content URI and that the viewer finishes.
 */
package com.lorsavex.connect.app.realtime

import android.app.Application
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.github.chrisbanes.photoview.PhotoView
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent.AlkDrawedFile
import com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent.AttachmentState
import com.lorsavex.connect.app.ui.legacy.compose.AttachmentComponent.OpenAttachmentAction
import com.lorsavex.connect.app.v2.features.feature_news.presentation.view.FullScreenAttachmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.picnic.fingerpaintview.FingerPaintImageView

/** Tapping an attached photo opens it full screen to draw on; save hands the drawing to the attachment input. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AttachmentViewTest {

    @Test
    fun attachedPhotoIsDrawnOnAndSaved() {
        LoggedIn.prefs()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A 40 by 30 bitmap compressed to a file, so the viewer has an actual image at the
        // attachment's url path.
        val photo = java.io.File(app.cacheDir, "rt-room204.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val attachment = File(id = "rt-f1", url = photo.path, isImage = true)
        val drawn = mutableListOf<AlkDrawedFile>()
        (app as LorsavexApplication).bus().toObservable().subscribe { if (it is AlkDrawedFile) drawn += it }
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // The action itself only starts an activity; Robolectric records that intent instead of
        // launching it.
        OpenAttachmentAction(attachment, true, 0, host.supportFragmentManager, app, mutableStateOf(AttachmentState(listOf(attachment))))()

        // The recorded intent is built into the viewer by hand, the way Android would have
        // launched it.
        val viewer = Robolectric.buildActivity(FullScreenAttachmentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        LoggedIn.settle(2000)
        val paint = viewer.findViewById<FingerPaintImageView>(R.id.image_view_editable)
        // The editable paint view is shown and the plain PhotoView hidden.
        assertEquals(View.VISIBLE, paint.visibility)
        assertEquals(View.GONE, viewer.findViewById<PhotoView>(R.id.image_view).visibility)
        // All three events share one down time, so they form a single gesture: down at (10, 10),
        // move to (60, 60), up at (90, 90).
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f)
            .forEach { (action, at) -> paint.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at, at, 0)) }
        // Clear is pressed before save, and the assertions still expect exactly one saved drawing.
        viewer.findViewById<View>(R.id.clear_btn).performClick()
        viewer.findViewById<View>(R.id.save_btn).performClick()

        // single() also fails if save posted the event twice or not at all.
        val saved = drawn.single()
        assertEquals(attachment.id, saved.oldPic?.id)
        // The drawing comes back as a content URI under the app's package authority, not as a file
        // path.
        assertTrue(saved.newPic!!.startsWith("content://com.lorsavex.connect.app/"))
        assertTrue(viewer.isFinishing)
    }
}
