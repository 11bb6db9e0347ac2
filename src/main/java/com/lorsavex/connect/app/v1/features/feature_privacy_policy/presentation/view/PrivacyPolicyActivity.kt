/*
 * Shows the privacy policy. A Compose toolbar sits above a WebView that loads the policy page from
 * a fixed address, and the toolbar's up action finishes the activity.
 */
package com.lorsavex.connect.app.v1.features.feature_privacy_policy.presentation.view

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme

class PrivacyPolicyActivity : AppCompatActivity() {
    var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        // LorsavexTheme wraps the toolbar so it picks up the app's styling inside the ComposeView.
        findViewById<ComposeView>(R.id.toolbar_composable).setContent {
            LorsavexTheme {
                AlkToolbarV2(
                    title = getString(R.string.privacy_policy),
                    upButton = false,
                    onUpClicked = { finish() }
                )
            }
        }
        // The cast throws if privacy_web_view in the layout is not a WebView.
        webView = findViewById<View>(R.id.privacy_web_view) as WebView
        webView!!.loadUrl("https://static.example/docs/privacy.html")
    }
}
