package com.lorsavex.connect.app.realtime

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.testing.LoggedIn
import java.net.HttpURLConnection
import java.net.URL
import com.lorsavex.connect.app.core.application.observer.ApplicationObserver
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

/** Posts [message] to the stand-in's /broadcast for the subscriptions [channel] selects; returns how many got it. */
fun broadcast(channel: String, message: String): Int {
    val port = System.getProperty("lorsavex.stub.port")
    val http = URL("http://127.0.0.1:$port/broadcast").openConnection() as HttpURLConnection
    http.requestMethod = "POST"
    http.doOutput = true
    http.setRequestProperty("Content-Type", "application/json")
    http.outputStream.use { it.write("""{"channel": ${if (channel.startsWith("{")) channel else "\"$channel\""}, "message": $message}""".toByteArray()) }
    val body = http.inputStream.bufferedReader().readText()
    return Regex("\"delivered\"\\s*:\\s*(\\d+)").find(body)!!.groupValues[1].toInt()
}

/**
 * The logged-in main tabs, brought to the foreground as the process lifecycle does (ApplicationObserver: version,
 * permissions and subscriptions, then the websocket), settled until the socket has subscribed to [channel].
 * (ProcessLifecycleOwner is process-wide and Robolectric keeps it from one test to the next, so it is not relied on.)
 */
fun foregroundMainTabs(channel: String = "UserChannel"): MainTabActivity {
    val tabs = LoggedIn.mainTabs()
    ApplicationObserver().onForeground()
    val end = System.currentTimeMillis() + 20000
    while (System.currentTimeMillis() < end) {
        LoggedIn.settle(500)
        if (LorsavexKotlinApp.sharedViewModel.sharedState.value.isConnected && broadcast(channel, "{}") > 0) return tabs
    }
    throw AssertionError("the app's websocket did not subscribe to $channel")
}

/** The texts that [activity]'s Compose views show. */
fun composeTexts(activity: Activity): List<String> {
    val texts = mutableListOf<String>()
    fun collect(view: View) {
        if (view is ViewRootForTest) view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).forEach { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
    }
    collect(activity.window.decorView)
    return texts
}
