package com.lorsavex.connect.app.v2.features.feature_announcements.presentation.view

import android.widget.TextView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import android.text.method.LinkMovementMethod
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.model.Announcement
import java.util.Date

@Composable
fun AnnouncementItem(announcement: Announcement, activity: FragmentActivity) {
    // Whole elapsed units, not calendar days: integer division truncates, so 30 hours gives days =
    // 1 and 5 hours gives days = 0, hours = 5.
    fun daysBetween(date: Date): String {
        val now = Date()
        val difference = now.time - date.time
        // 86,400,000 ms per day fits in an Int, and dividing the Long difference by it keeps the
        // result a Long.
        val days: Long =  difference / (1000 * 60 * 60 * 24)
        val hours: Long = difference / (1000 * 60 * 60)
        // Under 24 hours the label falls back to hours, so a fresh announcement shows "0" hours
        // rather than "0" days.
        return if(days == (0).toLong()){
            // abs turns a createdAt later than the device clock into a positive count instead of a
            // negative one.
            activity.resources.getString(R.string.announcements_hours_ago, Math.abs(hours).toString())
        }else{
            activity.resources.getString(R.string.announcements_days_ago, Math.abs(days).toString())
        }
    }
    // An empty click handler with no indication takes taps on the item without showing a ripple.
    Box(
        modifier = Modifier
            .padding(10.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {},
        contentAlignment = Alignment.TopStart
    ) {
        Card(
            modifier = Modifier.wrapContentSize(),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = Color(0xFFFAFAFA),
            border = BorderStroke(2.dp, Color(0xFFF0F0F0)),
            elevation = 4.dp
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = announcement.title ?: "",
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Spacer(Modifier.height(8.5.dp))

                // A missing createdAt is replaced by the current time, so it shows as 0 hours.
                Text(
                    text = daysBetween(announcement.createdAt ?: Date()),
                    color = Color.Black,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Spacer(Modifier.height(10.dp))

                // Loading Image
                val imgRequest = ImageRequest.Builder(LocalContext.current)
                    .data(announcement.attachment)
                    .crossfade(true)
                    .scale(Scale.FILL)
                    .build()
                // The spinner shows while the request runs; ErrorImage replaces it if loading
                // fails.
                SubcomposeAsyncImage(
                    model = imgRequest,
                    contentDescription = "Announcement image",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    loading = { CircularProgressIndicator() },
                    error = { ErrorImage() },
                    contentScale = ContentScale.Fit
                )

                Spacer(Modifier.height(16.dp))

                // A plain TextView renders the HTML message, which the Compose Text here does not.
                AndroidView(
                    factory = { context ->
                        TextView(context).apply {
                            text = HtmlCompat.fromHtml(
                                announcement.message ?: "",
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                            // Without this movement method, links in the message render but do not
                            // respond to taps.
                            movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                )
            }
        }
    }
}
