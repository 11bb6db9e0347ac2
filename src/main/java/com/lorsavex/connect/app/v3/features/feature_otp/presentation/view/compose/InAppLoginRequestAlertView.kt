/*
 * Draws a sheet-style prompt that asks the user whether they are the one signing in, and shows the
 * request time and expiry taken from the view model's UI state. The composable passes the incoming
 * request to the view model, reads the state back in a lifecycle-aware way, and sends the user's
 * yes or no to onLoginGranted. The outcome comes back only through the view model's side-effect
 * flow. A success reports true to the caller. A failure shows an error box when the host is a
 * MainTabActivity, then reports false.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.presentation.view.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.core.legacy.architecture.base.SingleEventEffect
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.core.utils.parseToDate
import com.lorsavex.connect.app.core.utils.printDateWithFormat
import com.lorsavex.connect.app.core.utils.safeToString
import com.lorsavex.connect.app.ui.compose.buttons.AlkPrimaryButton
import com.lorsavex.connect.app.ui.compose.buttons.AlkSecondaryButton
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v3.features.feature_otp.data.model.InAppLoginRequestData
import com.lorsavex.connect.app.v3.features.feature_otp.presentation.viewmodel.InAppLoginViewModel

/**
 * backgroundColor is a color resource id that goes through colorResource, not a color value.
 * onLoginAuthorizationSuccess is never called by the buttons themselves. It fires only when the
 * view model emits OperationSuccess (true) or OperationFailure (false).
 */
@Composable
fun InAppLoginRequestAlertView(
    backgroundColor: Int = R.color.v3_white,
    inAppLoginData: InAppLoginRequestData,
    inAppLoginViewModel: InAppLoginViewModel = hiltViewModel(),
    onLoginAuthorizationSuccess: (loginAuthorized: Boolean) -> Unit
) {
    // This is nullable. The failure branch below reaches it through a safe cast, so a null host or
    // one that isn't a MainTabActivity skips the error box but still reports false.
    val activity: AppCompatActivity? = LocalContext.current.findActivity()
    // The by delegate makes every read of uiState below a state read, so a new state from the view
    // model recomposes the time rows.
    val uiState by inAppLoginViewModel.inAppLoginDataUIState.collectAsStateWithLifecycle()

    // This is called straight from the composable body, not inside an effect. It runs on the first
    // composition and again on every recomposition, including those that uiState changes trigger.
    inAppLoginViewModel.setInAppLoginData(inAppLoginData)

    // Padding comes last in the chain, so the 16dp/8dp inset sits inside the drawn background and
    // clip area, not outside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(backgroundColor))
            .clip(RoundedCornerShape(topEnd = 16.dp, topStart = 16.dp))
            .clipToBounds()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column (
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // The image is decorative. A null contentDescription keeps screen readers from
            // announcing it.
            Image(
                painter = painterResource(R.drawable.home_indicator_2),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.Center
            )

            // On top of the column's 8dp spacing on each side, this gives 8 + 16 + 8 = 32dp
            // between the image and the title.
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.are_you_trying_to_sign_in),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 18.sp,
                    lineHeight = 22.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(600),
                    color = colorResource(R.color.v3_lorsavex_grey),
                ),
                modifier = Modifier
                    .fillMaxWidth()
            )

            // Padding on an empty Spacer sizes it to 8dp on every side, making a 16dp box.
            // Together with the column spacing, the title and the time row end up 8 + 16 + 8 =
            // 32dp apart.
            Spacer(modifier = Modifier.padding(8.dp))

            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(
                    text = stringResource(R.string.time_text),
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(600),
                        color = colorResource(R.color.v3_lorsavex_grey),
                    )
                )
                // orEmpty turns a null time into an empty string before parsing. The parsed date
                // is turned back into text and re-rendered with the dd/MM/yyyy HH:mm pattern.
                Text(
                    text = uiState.time.orEmpty().parseToDate().safeToString()
                        .printDateWithFormat("dd/MM/yyyy HH:mm"),
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(400),
                        color = colorResource(R.color.v3_lorsavex_grey),
                    )
                )
            }

            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(
                    text = stringResource(R.string.expires_in),
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(600),
                        color = colorResource(R.color.v3_lorsavex_grey),
                    )
                )
                // expiredIn goes through the same parse-and-format chain, so it shows as an
                // absolute date and time, not a countdown.
                Text(
                    text = uiState.expiredIn.orEmpty().parseToDate().safeToString()
                        .printDateWithFormat("dd/MM/yyyy HH:mm"),
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(400),
                        color = colorResource(R.color.v3_lorsavex_grey),
                    )
                )
            }

            // As with the spacer above, padding(28.dp) yields a 56dp box. With the column spacing
            // on each side, the buttons sit 8 + 56 + 8 = 72dp below the expiry row.
            Spacer(modifier = Modifier.padding(28.dp))

            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Both button boxes use weight(1f), so they split the width left after the 8dp
                // spacer equally.
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A denial also goes through the view model rather than straight to the
                    // callback. The caller learns the result only from the side effect that
                    // follows.
                    AlkSecondaryButton(
                        text = stringResource(R.string.no_it_s_not_me),
                        modifier = Modifier.fillMaxWidth(),
                        onClick ={
                            inAppLoginViewModel.onLoginGranted(false)
                        }
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The approval path is the same as the denial path, with true passed to
                    // onLoginGranted.
                    AlkPrimaryButton(
                        text = stringResource(R.string.yes_continue),
                        modifier = Modifier.fillMaxWidth(),
                        onClick ={
                            inAppLoginViewModel.onLoginGranted(true)
                        }
                    )
                }
            }
        }

        // This sits inside the composable, so events are handled only while the alert is on
        // screen. Only the two operation outcomes are acted on, and any other side effect is
        // ignored.
        SingleEventEffect(inAppLoginViewModel.sideEffectFlow) {
            when (it) {
                is SideEffect.OperationFailure -> {
                    (activity as? MainTabActivity)?.apply {
                        showErrorBox(
                            getString(R.string.error),
                            getString(R.string.please_try_again)
                        )
                    }
                    // False is reported after the error box is attempted, whether or not a box
                    // could be shown.
                    onLoginAuthorizationSuccess(false)
                }
                is SideEffect.OperationSuccess -> {
                    // This is the only path that reports true to the caller.
                    onLoginAuthorizationSuccess(true)
                }
                else -> {
                    // nothing to do
                }
            }
        }
    }
}

@Preview
@Composable
fun InAppLoginViewPreview() {
    Scaffold {

    }
}
