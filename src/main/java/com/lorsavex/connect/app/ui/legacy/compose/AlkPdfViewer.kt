/*
 * Displays a PDF downloaded over HTTP by fetching its bytes whenever the URL changes, loading them
 * into one remembered PDFView shown through AndroidView, and reporting download or load failures
 * to onViewFailed.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import java.io.FileNotFoundException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun AlkPdfViewer(pdfUrl: String, onViewFailed: (c: String?) -> Unit = {_->}) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Keyed on context, so recompositions reuse the same view that both the effect and AndroidView
    // use.
    val pdfView = remember(context) { PDFView(context, null) }

    // Download the document on IO, then hand it to the PDF view on the composition scope
    LaunchedEffect(pdfUrl) { launch(Dispatchers.IO) {
        try {
            val connection = URL(pdfUrl).openConnection() as HttpURLConnection
            val bytes = try {
                // use closes the stream even if reading fails, and finally then disconnects.
                connection.inputStream.use { it.readBytes() }
            } finally {
                connection.disconnect()
            }

            // Runs on the remembered scope, so a URL change does not cancel a load that has
            // already been handed over.
            coroutineScope.launch {
                pdfView.fromBytes(bytes)
                    .defaultPage(0)
                    .onPageChange { page, pageCount -> }
                    .onLoad { }
                    .scrollHandle(
                        DefaultScrollHandle(
                            pdfView.getContext()
                        )
                    )

                    .onError { it ->
                        onViewFailed(it.localizedMessage)
                    }
                    .load()
            }
        } catch (fnf: FileNotFoundException) {
            // HttpURLConnection throws this for a 404 reply, and the class name is reported
            // instead of the message.
            onViewFailed(fnf.javaClass.name)
            fnf.printStackTrace()
        } catch (e: Exception) {
            // localizedMessage may be null, which is why onViewFailed takes a String?.
            onViewFailed(e.localizedMessage)
            e.printStackTrace()
        }
    } }

    AndroidView(
        factory = { pdfView },
        modifier = Modifier.fillMaxSize()
    )
}
