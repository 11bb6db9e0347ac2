/*
 * Shows a live back-camera preview that scans for QR codes and reports a found code through a
 * callback. QrScannerView binds a preview and an image-analysis use case to the current lifecycle
 * inside an AndroidView. Frames go to QrCodeAnalyzer on the main thread, and its listener writes
 * the decoded text into a remembered code state, or clears it on failure. Each change of that
 * state restarts an effect that, for non-empty text, vibrates, waits one second and calls
 * onSuccess. QrInputHint draws a framing square over the preview, and its border turns green while
 * a code is held.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.composables

import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.QrCodeAnalyzer
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.QrScannerListener
import kotlinx.coroutines.delay

@Composable
fun QrInputHint(
    modifier: Modifier = Modifier,
    codeFound: Boolean = false
) {

    // Picks a colour resource id that colorResource resolves below, so green marks a detected code
    // and translucent white marks none.
    val borderColor = if (codeFound) R.color.green else R.color.white_a50

    Column(
        modifier = modifier
            .padding(dimensionResource(R.dimen.spacing_xxl)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_m)))
        // A fixed 200dp square with a 10dp rounded border, centred by the column; it does not
        // scale with the preview size.
        Box(
            modifier = Modifier
                .size(200.dp)
                .border(
                    border = BorderStroke(
                        width = 10.dp,
                        color = colorResource(borderColor)
                    ),
                    shape = RoundedCornerShape(10.dp)
                )
        )
    }
}

/**
 * Renders with the default codeFound = false, so only the white-border state is previewed.
 */
@Preview(device = "id:pixel_2_xl")
@Composable
fun QrInputHintPreview() {
    MaterialTheme {
        QrInputHint()
    }
}


@Composable
fun QrScannerView(
    modifier: Modifier = Modifier,
    onSuccess: (String) -> Unit
) {
    // An empty string means no code; the value keys the effect below and decides the hint's border
    // colour.
    var code by remember { mutableStateOf("") }
    val context = LocalContext.current
    val haptic = LocalHapticFeedback.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps a single provider future across recompositions instead of requesting a new
    // one on each pass.
    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }

    // Keyed on code, so a new value cancels a running effect and starts a fresh one. If a failure
    // clears code during the 1000 ms delay, onSuccess never fires for the earlier text. Writing
    // the same text again does not restart the effect.
    LaunchedEffect(code) {
        if (code.isNotEmpty()) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            delay(1000)
            onSuccess(code)
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.place_qr_inside),
            modifier = Modifier
                .background(Color.White)
                .padding(dimensionResource(R.dimen.spacing_m)),
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Center,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.Normal
        )
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // factory runs only when the view is first created, so the camera is set up once per
            // AndroidView and not on every recomposition. The analysis target resolution follows
            // the display's pixel size. Keep-only-latest backpressure drops frames that arrive
            // while the analyzer is still busy.
            AndroidView(
                modifier = Modifier
                    .fillMaxSize(),
                factory = { ctx ->
                    val previewView = PreviewView(ctx)
                    val preview = androidx.camera.core.Preview.Builder().build()
                    val selector = CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                        .build()

                    preview.setSurfaceProvider(previewView.surfaceProvider)

                    val imageAnalysis = ImageAnalysis.Builder()
                        .setTargetResolution(
                            Size(
                                ctx.resources.displayMetrics.widthPixels,
                                ctx.resources.displayMetrics.heightPixels
                            )
                        )
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()
                    imageAnalysis.setAnalyzer(
                        ContextCompat.getMainExecutor(ctx),
                        QrCodeAnalyzer(
                            object : QrScannerListener {
                                // Clearing code turns the hint border white again and cancels any
                                // pending onSuccess call.
                                override fun onFailure() {
                                    code = ""
                                }

                                // Runs on the main executor passed to setAnalyzer, so writing the
                                // Compose state here triggers recomposition.
                                override fun onQrDetected(result: String) {
                                    code = result
                                }
                            }
                        )
                    )

                    try {
                        // get() blocks the main thread until the provider is ready. unbindAll
                        // drops earlier bindings before preview and analysis are tied to
                        // lifecycleOwner, so the camera starts and stops with that lifecycle.
                        cameraProviderFuture.get().let {
                            it.unbindAll()
                            it.bindToLifecycle(
                                lifecycleOwner,
                                selector,
                                preview,
                                imageAnalysis
                            )
                        }
                    } catch (e: Exception) {
                        // The PreviewView is still returned when binding fails, but it shows no
                        // frames and no codes are detected.
                        e.printStackTrace()
                    }

                    previewView
                }
            )
            // Placed after the AndroidView in the Box, so it draws on top of the camera preview.
            QrInputHint(
                modifier = Modifier.fillMaxSize(),
                codeFound = code.isNotEmpty()
            )
        }
    }
}
