/*
 * Shows a full-screen page: a white top bar with the title and a back arrow, over a WebView that
 * fills the rest. The back arrow and system Back both call onBack, so Back leaves the screen
 * instead of stepping back through the page's history.
 */
package com.lorsavex.connect.app.ui.compose.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.lorsavex.connect.app.R

/** A page shown in the app under a bar with its title; the back arrow and Back call onBack. */
@Composable
fun AlkWebViewScreen(url: String, title: String, onBack: () -> Unit) {
    // While this screen is composed, system Back is taken here and sent to onBack.
    BackHandler(onBack = onBack)
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(text = title) },
            backgroundColor = colorResource(id = R.color.v3_white),
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(id = R.string.content_description_back))
                }
            }
        )
        // factory runs once, when the view is created, so url is loaded only then. A later,
        // different url is not loaded into the same view.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    // A plain WebViewClient keeps link taps inside this WebView instead of handing
                    // them to another app.
                    webViewClient = WebViewClient()
                    settings.javaScriptEnabled = true
                    loadUrl(url)
                }
            }
        )
    }
}
