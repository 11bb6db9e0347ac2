/*
 * Draws a full-width birthday greeting for the signed-in user: a background image sets the card's
 * size, a centred column overlays the user's avatar, a greeting line with their name and a
 * gradient headline, and a confetti burst is layered over everything. The avatar and name are read
 * straight from UserSession.currentUser when the card is composed. Later children of the outer Box
 * are drawn above earlier ones, which is why the confetti box comes last.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.ui.theme.openSansFamily

import java.util.concurrent.TimeUnit

import kotlin.collections.listOf

import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.compose.OnParticleSystemUpdateListener
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.PartySystem
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Size

@Composable
fun BirthdayCard() {
    // wrapContentHeight makes the box as tall as its tallest normally measured child, the
    // background image, because the two overlay children use matchParentSize and do not add to the
    // size.
    Box(
        modifier = Modifier
            .background(colorResource(R.color.v3_neutral_01))
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first, pinned to the top-left at its own size, so the image alone decides the
        // card's height.
        Image(
            painter = painterResource(R.drawable.tartitas),
            contentDescription = "background"
        )
        // matchParentSize sizes the column to the box only after the image is measured, so the
        // content centres over the image instead of growing the card.
        Column(
            modifier = Modifier.matchParentSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null profile, avatar or full URL collapses to an empty string through orEmpty
            // rather than a null being passed; the border is applied before the 78 dp size, so it
            // traces the same circle as the image.
            AlkImage(
                url = UserSession.currentUser.profile?.avatar?.full.orEmpty(),
                modifier = Modifier
                    .border(1.dp, colorResource(R.color.blue_03_2), CircleShape)
                    .height(78.dp)
                    .width(78.dp),
                placeholder = R.drawable.v3_user_avatar,
                circular = true
            )
            Spacer(modifier = Modifier.size(4.dp))
            // Joins the localized we_wish text, a space and the full name; with no profile the
            // line ends in a bare space, and a long name is cut to one line with an ellipsis.
            Text(
                text = stringResource(R.string.we_wish) + " " + UserSession.currentUser.profile?.fullNameInitialized.orEmpty(),
                color = colorResource(R.color.v3_neutral_06),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.size(4.dp))
            // The three fixed colours form a linear gradient across the text, and TileMode.Clamp
            // holds the end colours past the gradient's start and end points.
            Text(
                text = stringResource(R.string.happy_birthday),
                style = TextStyle(
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color(0xFF7FDB40),
                            Color(0xFF30AADD),
                            Color(0xFFB70CC0)
                        ),
                        tileMode = TileMode.Clamp
                    )
                )
            )
        }
        // Shifted 30 dp up from the card's centre, so the burst sits above the avatar while still
        // covering the card.
        Box(
            modifier = Modifier
                .matchParentSize()
                .offset(y = -30.dp),
            contentAlignment = Alignment.Center
        ) {
            // A single party: the emitter runs for 3000 ms at 20 particles per second, so about 60
            // medium particles at speed 10, inside a 240 dp square.
            KonfettiView(
                modifier = Modifier.size(240.dp),
                parties = listOf(
                    Party(
                        speed = 10f,
                        emitter =
                        Emitter(duration = 3000L, TimeUnit.MILLISECONDS).perSecond(20),
                        size = listOf(Size.MEDIUM)
                    )
                ),
                updateListener = object : OnParticleSystemUpdateListener {
                    // Left empty, so nothing is removed or restarted when the particle system
                    // ends.
                    override fun onParticleSystemEnded(
                        system: PartySystem,
                        activeSystems: Int
                    ) {
                    }

                }
            )
        }
    }
}
