/*
 * Shows a full-screen prompt asking the user to update, with a title, a description and a button
 * that opens the app's store listing. SplashUpdateScreen reads the current Context during
 * composition and passes it to openPlayStore when the button is clicked. openPlayStore first tries
 * a market-scheme intent and falls back to the web listing when no activity can handle it. No
 * state is kept between recompositions.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.splash.view.compose

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Preview
@Composable
fun PreviewVersionControlScreen() {
    SplashUpdateScreen()
}

@Composable
fun SplashUpdateScreen() {
    // The Context is captured here, during composition, because the onClick lambda runs outside
    // composition, where LocalContext cannot be read.
    val activity = LocalContext.current
    // Arrangement.Center centers the children vertically; each child then centers itself
    // horizontally through align, overriding the Start alignment set here.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF2291E9)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.splash_screen_update_title),
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            fontSize = 40.sp, fontFamily = openSansFamily, color = Color.White
        )
        Text(
            text = stringResource(R.string.splash_screen_update_description),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 28.dp, vertical = 70.dp),
            fontSize = 16.sp, fontFamily = openSansFamily, color = Color.White,
            textAlign = TextAlign.Center
        )
        // The label's color is set to white directly on the inner Text, so it overrides the black
        // contentColor passed through the button colors.
        TextButton(
            onClick = { openPlayStore(activity) },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 60.dp),
            colors = ButtonDefaults.textButtonColors(
                backgroundColor = Color(0xFF26BF88),
                contentColor = Color.Black
            ),
            content = {
                Text(
                    text = stringResource(R.string.splash_screen_update_button_text),
                    fontSize = 14.sp, fontFamily = openSansFamily, color = Color.White
                )
            }
        )
    }
}

/**
 * Both intents point at the listing for this app's own package name. Only
 * ActivityNotFoundException is caught, so if the web fallback also finds no handler, that
 * exception leaves the click handler.
 */
private fun openPlayStore(activity: Context) {
    val appPackageName = activity.packageName
    try {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=$appPackageName"
                )
            )
        )
    } catch (e: ActivityNotFoundException) {
        // No store app to handle market links; open the web listing instead
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=$appPackageName"
                )
            )
        )
    }
}
