/*
 * Shows the app's splash screen, a blue column with logo and spinner, inside a modal bottom sheet
 * that explains offline NFC reading. SplashScreen passes its launch parameters to SplashViewModel,
 * and then its flows drive the UI. When connected, the screen asks for a version check and
 * navigates to any route the view model emits. When offline, it shows a no-internet message and,
 * if the view model reports offline NFC, a tappable label that opens the sheet. The splashUIState
 * flow drives two toasts, and the error toast vibrates and finishes the activity after three
 * seconds.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.compose

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.ui.compose.alert.AlkGenericToast
import com.lorsavex.connect.app.ui.compose.alert.AlkGenericToastType
import com.lorsavex.connect.app.ui.compose.buttons.AlkSecondaryButton
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui.AppLaunchMode
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.viewmodel.SplashViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Content for the offline-NFC bottom sheet. It never hides the sheet itself; the cancel button
 * only calls onCloseSheet, which defaults to a no-op, so the caller must do the hiding.
 */
@Composable
fun ModalNfcOffline(
    onCloseSheet: () -> Unit = {
    }
) {
      // Only the top corners are rounded (16dp), matching a sheet that rises from the bottom edge.
      Box(
          modifier = Modifier
              .clip(RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
              .background(Color.White),
          contentAlignment = Alignment.TopStart
      ) {
          Column(
              verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.CenterHorizontally
          ) {
              Spacer(
                  modifier = Modifier.height(8.dp)
              )
              // Drag-handle graphic stretched to the full sheet width, with height from the
              // drawable.
              Image(
                  painter = painterResource(R.drawable.bottom_sheet_indicator),
                  contentDescription = "bottom_sheet_indicator_icon", // Descripcion del icono (para accesibilidad)
                  modifier = Modifier
                      .fillMaxWidth()
                      .wrapContentHeight()
              )
              Spacer(
                  modifier = Modifier.height(46.dp)
              )
              Text(
                  text = stringResource(R.string.splash_nfc_tutorial_title),
                  style = TextStyle(
                      color = Color(0xFF8F8E94),
                      textAlign = TextAlign.Center,
                      fontSize = 26.sp,
                      fontFamily = openSansFamily,
                      fontWeight = FontWeight(400),
                  )
              )
              Spacer(
                  modifier = Modifier.height(36.dp)
              )
              Image(
                  painter = painterResource(R.drawable.nfc_offline_ready_icon),
                  contentDescription = "bottom_sheet_indicator_icon", // Descripcion del icono (para accesibilidad)
                  modifier = Modifier.size(108.dp)
              )
              Spacer(
                  modifier = Modifier.height(28.dp)
              )
              Text(
                  text = stringResource(R.string.splash_nfc_tutorial_desc),
                  style = TextStyle(
                      color = Color(0xFF222222),
                      textAlign = TextAlign.Center,
                      fontSize = 15.sp,
                      lineHeight = 20.sp,
                      fontFamily = openSansFamily,
                      fontWeight = FontWeight(400)
                  )
              )
              Spacer(
                  modifier = Modifier.height(36.dp)
              )
              // Cancel forwards to onCloseSheet; in SplashScreen that launches
              // modalBottomSheetState.hide().
              AlkSecondaryButton(text = stringResource(id = R.string.cancel)) {
                  onCloseSheet.invoke()
              }
          }
      }
}


/**
 * Entry composable for the splash route. The isConnected parameter picks the online or offline
 * branch, while offline NFC visibility comes from the view model's isNfcAvailable flow rather than
 * directly from the isNfcAvailable parameter.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SplashScreen(
    viewModel: SplashViewModel = hiltViewModel(),
    appLaunchState: AppLaunchMode,
    navController: NavController,
    isConnected: Boolean = true,
    isNfcAvailable: Boolean = false
) {
    // Starts hidden, and confirmValueChange returns true for every transition, so swipes and scrim
    // taps can always dismiss the sheet.
    val modalBottomSheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, confirmValueChange = { true })
    // Drives both the offline message text and whether the NFC row appears.
    val isNfcOfflineAvailable by viewModel.isNfcAvailable.collectAsStateWithLifecycle()
    // Scope bound to this composition; the suspend calls show() and hide() and the delayed finish
    // all run in it.
    val coroutineScope = rememberCoroutineScope()
    // Resolved once per composition and used only by the error path to finish the screen; it may
    // be null, which the later ?. call tolerates.
    val activity = LocalContext.current.findActivity()
    // Called directly in the composable body, so it runs again on every recomposition of
    // SplashScreen, for example when isNfcOfflineAvailable changes.
    viewModel.setAppLaunchState(appLaunchState, isConnected, isNfcAvailable)
    // The sheet layout wraps the whole screen so that its 70% black scrim covers the splash
    // content while the sheet is open.
    ModalBottomSheetLayout(
        sheetContent = {
            ModalNfcOffline {
                // hide() is a suspend function, so it has to run inside a coroutine rather than
                // directly in the click callback.
                coroutineScope.launch { modalBottomSheetState.hide() }
            }
        },
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp),
        sheetBackgroundColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.7f)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A non-null value is a navigation route produced by the version check.
            val navigateToUpdateState = viewModel.navigateToUpdateApp.collectAsStateWithLifecycle()
            Column(
                modifier = Modifier
                    .background(colorResource(id = R.color.v3_lorsavex_blue))
                    .fillMaxSize()
                    .padding(horizontal = 48.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Fixed 216dp gap above the logo; the column arranges its children from the
                // bottom.
                Spacer(modifier = Modifier.size(216.dp))
                Image(
                    painter = painterResource(R.drawable.lorsavex_splash_logo_v3),
                    contentDescription = "image splash logo",
                    contentScale = ContentScale.None,
                    modifier = Modifier.size(148.dp)
                )
                Spacer(modifier = Modifier.size(24.dp))
                CircularProgressIndicator(
                    color = Color.White,
                    modifier = Modifier.size(46.dp)
                )
                if (isConnected) {
                    // Keyed on Unit, so it runs once each time this connected branch enters
                    // composition; if isConnected goes false and then true again, the check runs
                    // again.
                    LaunchedEffect(Unit){
                        viewModel.checkAppVersion()
                    }
                    Spacer(Modifier.weight(1f, false))
                    // The effect below exists only while a route is set. Its constant key means it
                    // launches when the route first becomes non-null; switching from one non-null
                    // route to another does not launch it again.
                    if (navigateToUpdateState.value != null) {
                        LaunchedEffect(true) {
                            // The value is read again inside the effect, so navigation uses the
                            // route current when the coroutine runs.
                            navigateToUpdateState.value?.let { navigateTo ->
                                navController.navigate(navigateTo)
                            }
                        }
                    }
                } else {
                    Spacer(modifier = Modifier.size(24.dp))
                    // The string is chosen by the view model's NFC flag, e.g. false gives
                    // splash_no_internet_message and true gives splash_no_internet_message_nfc.
                    Text(
                        text =
                        if (!isNfcOfflineAvailable)
                            stringResource(id = R.string.splash_no_internet_message)
                        else
                            stringResource(id = R.string.splash_no_internet_message_nfc),
                        style = TextStyle(
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            fontSize = 16.sp,
                            fontFamily = openSansFamily,
                            fontWeight = FontWeight(400)
                        )
                    )
                    // With offline NFC, a label row and a 62dp bottom gap follow the flexible
                    // spacer; without it, only the flexible spacer remains.
                    if (isNfcOfflineAvailable) {
                        Spacer(Modifier.weight(1f, false))
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.spacedBy(
                                12.dp,
                                Alignment.CenterHorizontally
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.nfc_v3),
                                contentDescription = "image description",
                                contentScale = ContentScale.None
                            )
                            Text(
                                text = stringResource(R.string.splash_nfc_offline_offline_label),
                                modifier = Modifier.clickable {
                                    // Only this label opens the sheet; show() suspends, so it is
                                    // launched in the screen's coroutine scope.
                                    coroutineScope.launch { modalBottomSheetState.show() }
                                },
                                style = TextStyle(
                                    color = Color.White,
                                    textAlign = TextAlign.Center,
                                    fontSize = 14.sp,
                                    lineHeight = 16.sp,
                                    letterSpacing = 0.5.sp,
                                    fontFamily = openSansFamily,
                                    fontWeight = FontWeight(600)
                                )
                            )
                            Image(
                                painter = painterResource(R.drawable.chevron_v3),
                                contentDescription = "image description",
                                contentScale = ContentScale.None
                            )
                        }
                        Spacer(
                            modifier = Modifier.size(62.dp)
                        )
                    }else{
                        Spacer(Modifier.weight(1f, false))
                    }
                }
            }
        }
        // Slides in from fully above its own height (offset -it) over 300ms and leaves upward over
        // 200ms. Visibility follows isNfcOfflineReadSaved in splashUIState, and the content is the
        // nfcOfflineSavedToast value.
        AnimatedVisibility(
            visible = viewModel.splashUIState.collectAsStateWithLifecycle().value.isNfcOfflineReadSaved,
            enter = slideInVertically(
                animationSpec = tween(300),
                initialOffsetY = { -it }
            ),
            exit = slideOutVertically(
                animationSpec = tween(200),
                targetOffsetY = { -it }
            ),
            content = nfcOfflineSavedToast
        )

        val state = viewModel.splashUIState.collectAsStateWithLifecycle()
        // Both null and an empty string keep the error toast hidden; any non-empty errorMessage
        // shows it with the same slide timings as the saved toast.
        AnimatedVisibility(
            visible = state.value.errorMessage != null && state.value.errorMessage.orEmpty().isNotEmpty(),
            enter = slideInVertically(
                animationSpec = tween(300),
                initialOffsetY = { -it }
            ),
            exit = slideOutVertically(
                animationSpec = tween(200),
                targetOffsetY = { -it }
            )
        ) {
            // vibration effect
            val vibrationEffect = LocalContext.current.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // On API 29 and above it vibrates using a 100ms one-shot VibrationEffect at default
            // amplitude; below that it uses the older vibrate(long) overload with the same 100ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { vibrationEffect.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)) }
            else{ vibrationEffect.vibrate(100) }

            // It shows fixed error and retry strings; the errorMessage text itself is only used to
            // decide visibility.
            AlkGenericToast(
                type = AlkGenericToastType.Error,
                messageText = stringResource(id = R.string.error),
                subMessageText = stringResource(R.string.please_try_again)
            )

            val speechState = viewModel.splashUIState.collectAsStateWithLifecycle()
            // The key is the same non-empty check used for visibility. The inner launch uses the
            // screen scope instead of the effect's own scope, so the three-second timer keeps
            // running even after this content leaves composition.
            LaunchedEffect(speechState.value.errorMessage != null && speechState.value.errorMessage.orEmpty().isNotEmpty()) {
                // Close the app a few seconds after showing the error
                coroutineScope.launch {
                    delay(3000L)
                    // Ends the splash activity after the delay; when no activity was found,
                    // nothing is finished.
                    activity?.finish()
                }
            }
        }
    }
}


@Preview
@Composable
fun SplashScreenPreview() {
}
