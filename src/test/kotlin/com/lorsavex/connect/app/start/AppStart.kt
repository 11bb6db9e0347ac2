package com.lorsavex.connect.app.start

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui.SplashActivity
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app's start, as Android starts it, with Robolectric as the host: the manifest's application, its content
 * providers, then the launcher activity (SplashActivity), against the backend stand-in, run until the main looper is
 * idle, following every activity it starts.
 * Prints where it landed and saves a screenshot under build/app/target/start/. This is the start command's
 * launcher (start.sh), not a test: its name stays out of surefire's default includes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {

    @Test
    fun start() {
        BackendStandIn.start()
        val landed = launch(SplashActivity::class.java)
        report(landed, File(System.getProperty("start.out", "target/start")))
    }

    companion object {
        /** Launches [first] and follows the activities it starts until none is started for a while. */
        fun launch(first: Class<out Activity>, seconds: Int = 15): Activity {
            providers()
            uiDispatcher()
            online()
            return follow(Robolectric.buildActivity(first).setup().get(), seconds)
        }

        private var providersOf: Application? = null
        private var observers = emptyList<LifecycleObserver>()

        /**
         * The manifest's content providers, created once per app as Android creates them before the first activity
         * (Robolectric leaves them to a first query): androidx.startup's InitializationProvider attaches
         * ProcessLifecycleOwner. The JVM keeps androidx.startup's and ProcessLifecycleOwner's state from the test
         * before, which a new process has not: what was initialised, the activity counts, the earlier apps' observers.
         */
        fun providers() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            if (providersOf === app) return
            providersOf = app
            AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
                ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(ProcessLifecycleOwner.get(), value)
            }
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            observers.forEach { lifecycle.removeObserver(it) }
            @Suppress("UNCHECKED_CAST")
            observers = (LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }.get(lifecycle)
                as Iterable<Map.Entry<LifecycleObserver, Any>>).map { it.key }
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
        }

        /**
         * Compose's main-thread dispatcher is made once per JVM; when a test ended while it had a dispatch posted, the
         * host dropped that message with the test's looper and the dispatcher waits for it ever after (no recomposition,
         * no effect runs in a later start). A new process starts with none pending: post the dropped dispatch again.
         */
        private fun uiDispatcher() {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(dispatcher)
            val callback = field("dispatchCallback")
            if (field("scheduledTrampolineDispatch") == true) (field("handler") as Handler).post(callback as Runnable)
            if (field("scheduledFrameDispatch") == true) dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        }

        /** The host online, as a device is: Robolectric's default network has no capabilities, not even internet. */
        fun online() {
            val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }

        /**
         * Runs the main looper from [current] on, starting each activity it starts, until none is started for a while
         * after the next screen landed (it waits for that up to the deadline).
         */
        fun follow(current: Activity, seconds: Int = 15): Activity {
            val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
            var landed = current
            var quiet = 0
            val deadline = System.currentTimeMillis() + seconds * 1000L
            while (System.currentTimeMillis() < deadline && (quiet < 8 || landed === current)) {
                Thread.sleep(250)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                val next = app.nextStartedActivity
                if (next?.component == null) { quiet++; continue }
                quiet = 0
                println("started ${next.component!!.className}")
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<out Activity>
                landed = Robolectric.buildActivity(type, next).setup().get()
            }
            return landed
        }

        /** What [activity] shows: its class, the texts of its views and Compose nodes, and a screenshot. */
        fun report(activity: Activity, out: File): String {
            val root = activity.window.decorView.rootView
            val texts = mutableListOf<String>()
            collect(root, texts)
            val text = "landed on ${activity.javaClass.name}\n" + texts.distinct().joinToString("\n") { "  $it" }
            out.mkdirs()
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            File(out, "landing.txt").writeText(text + "\n")
            println(text)
            println("screenshot: ${File(out, "screen.png").absolutePath}")
            return text
        }

        private fun collect(view: View, texts: MutableList<String>) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewRootForTest) {
                view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).forEach { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) texts += it.text }
                }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
        }
    }
}
