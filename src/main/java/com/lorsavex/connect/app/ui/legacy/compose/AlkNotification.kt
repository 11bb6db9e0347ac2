/*
 * Renders one notification as a clickable card and opens the screen that matches its kind when the
 * card is tapped. The click handler first reports the item through onItemClicked, then picks a
 * destination by the notification's kind string and starts an activity with the needed extras.
 * Kinds not listed fall back to opening the notification link as a generic view intent. The card
 * body shows an avatar or a default icon, the HTML description, and a date caption. The helper
 * getDays turns a timestamp into a relative age for the home screen.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.UserNotification
import com.lorsavex.connect.app.core.utils.LorsavexUserManager
import com.lorsavex.connect.app.core.utils.calcDaysSince
import com.lorsavex.connect.app.core.utils.printDateWithFormat
import com.lorsavex.connect.app.core.utils.timeFromDateToNow
import com.lorsavex.connect.app.ui.compose.image.AlkAvatarImage
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view.DynamicFormsActivity
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view.CheckinsActivity
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.ireward.htmlcompose.HtmlText

/**
 * Compose alk component for notifications
 */
@Composable
fun AlkNotification(
    notification: UserNotification,
    mContext: Context,
    homeScreen: Boolean = false,
    lorsavexUserManager: LorsavexUserManager,
    onItemClicked: ((item: UserNotification) -> Unit)? = null,
    onItemClickedError: ((error: String) -> Unit)? = null,
) {
    // Remembered so the same interaction source, and its ripple state, survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Passing true makes the ripple bounded, so it stays inside the clipped rounded shape.
    val indication = ripple(true)

    // The clip comes before clickable so the touch ripple follows the rounded corners.
    var notificationItemModifier = Modifier
        .clip(RoundedCornerShape(7))
        .clickable(interactionSource = interactionSource, indication = indication) {
            // Runs on every tap before any routing, including for kinds that start nothing or that
            // return early.
            onItemClicked?.invoke(notification)
            // Kinds are matched as exact strings. A kind not named in any branch, including an
            // unknown one, goes to the else branch.
            when (notification.kind) {
                "pack_user_created" -> {
                    // Opens the dynamic form of the pack once the current user is loaded
                    val targetId = notification.targetId.toIntOrNull() ?: return@clickable
                    // The pack id is parsed before this call; a blank or non-numeric targetId ends the click here.
                    // The form opens only from the callback, after the current user has been
                    // requested, and receives "pack_id" as an Int.
                    lorsavexUserManager.requestCurrentUser(object :
                        LorsavexUserManager.IRequestCurrentUser {
                        override fun requestCurrentUser() {
                            val i = Intent(mContext, DynamicFormsActivity::class.java)
                            i.putExtra("multiple", false)
                            i.putExtra("pack_id", targetId)
                            mContext.startActivity(i)
                        }
                    })
                }
                "new_hr_pack" -> {

                }
                "moments" -> {
                    // The notification link is passed unchanged as "deeplinkArg". The dynamic
                    // task, comment and reaction kinds, and mentions without a room, use the same
                    // pattern.
                    val intent = Intent(mContext, MainTabActivity::class.java)
                    intent.putExtra("deeplinkArg", notification.link)
                    mContext.startActivity(intent)
                }
                "check_in_first_reminder_employee", "create_check_in_employee_notification",
                "check_in_last_reminder_employee", "check_in_second_reminder_employee" -> {
                    val targetId = notification.targetId
                    // A null or empty targetId starts nothing. The tap has still been reported
                    // through onItemClicked.
                    if (!targetId.isNullOrEmpty()) {
                        val i = Intent(mContext, CheckinsActivity::class.java)
                        i.putExtra("checkinID", targetId)
                        mContext.startActivity(i)
                    }
                }
                "complete_check_in_employee" -> {
                    val targetId = notification.targetId
                    if (!targetId.isNullOrEmpty()) {
                        val i = Intent(mContext, CheckinsActivity::class.java)
                        i.putExtra("checkinID", targetId)
                        // Same launch as the reminder kinds, with one extra flag that marks the
                        // check-in as reviewed.
                        i.putExtra("isReviewed", true)
                        mContext.startActivity(i)
                    }
                }
                "leave_request_created_manager", "leave_request_created", "leave_request_declined", "leave_request_approved" -> {
                    val intent = Intent(mContext, MainTabActivity::class.java)
                    // Leave request kinds use neither the link nor targetId. They only pass the
                    // constant 1 under "request".
                    intent.putExtra("request",  1)
                    mContext.startActivity(intent)
                }
                "dynamic_task_assigned" -> {
                    val intent = Intent(mContext, MainTabActivity::class.java)
                    intent.putExtra("deeplinkArg", notification.link)
                    mContext.startActivity(intent)
                }
                "team_news_published", "team_news_video_fail" -> {

                    val intent = Intent(mContext, MainTabActivity::class.java)
                    // The deeplink is built by string concatenation. For example, link "L" and
                    // targetId "42" give "L#/news/42/".
                    intent.putExtra("deeplinkArg", notification.link + "#/news/" + notification.targetId + "/")
                    mContext.startActivity(intent)
                }
                "comment_mention", "comment_created", "team_news_child_comment_created",
                "team_news_comment_created", "child_comment_created", "team_news_child_comment_related_created",
                "team_news_reacted_to", "reacted_to", "team_news_comment_reacted_to" ->{
                    val intent = Intent(mContext, MainTabActivity::class.java)
                    intent.putExtra("deeplinkArg", notification.link)
                    mContext.startActivity(intent)
                }

                "comms_message_mention" -> {

                }
                "mention" -> {
                    // With a room id, the chat screen is opened directly. The target owner's id
                    // and search-message mode are set on the shared view model before the activity
                    // starts.
                    if (notification.roomId != null) {
                        LorsavexKotlinApp.sharedViewModel.setSearchMessageID(notification.target?.owner?.id)
                        LorsavexKotlinApp.sharedViewModel.setSearchMessageMode(true)
                        val roomIdI =
                            Intent(mContext, MainTabActivity::class.java)
                                .putExtra("chat_notification",true)
                                .putExtra(
                                    "chat_notification_room_id",
                                    notification.roomId
                                )
                        // CLEAR_TOP brings an existing MainTabActivity instance forward and closes
                        // the activities above it. NEW_TASK lets the start work from a
                        // non-activity context.
                        roomIdI.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        mContext.startActivity(roomIdI)
                    } else {
                        val intent = Intent(mContext, MainTabActivity::class.java)
                        intent.putExtra("deeplinkArg", notification.link)
                        mContext.startActivity(intent)
                    }
                }
                else -> {
                    // Only a non-null, non-empty link is acted on. Otherwise the tap does nothing
                    // beyond onItemClicked.
                    if (notification.link != null && notification.link.isNotEmpty()) {
                        try {
                            // The link is parsed as a Uri and handed to any app that can view it.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(notification.link))
                            mContext.startActivity(intent)
                        } catch (activityNotFound: ActivityNotFoundException) {
                            // If no app can handle the Uri, the error message reaches the caller
                            // only when onItemClickedError is set. Without it, the failure is
                            // silently dropped.
                            if (onItemClickedError != null) {
                                val errorString = mContext.getString(R.string.notification_handle_intent_error)
                                onItemClickedError(errorString)
                            }
                        }

                    }
                }
            }
        }

    // The background is white only outside the home screen and only once seenAt is set. On the
    // home screen every item uses the highlight color, whether seen or not.
    Column(
        modifier = notificationItemModifier
            .background(
                colorResource(
                    if (!homeScreen && notification.seenAt != null) R.color.v3_white
                    else R.color.alk_notification_background
                )
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Only this exact iconType shows the avatar from largeIcon. Any other value, including
            // null, shows the default icon instead.
            if (notification.iconType == "PROFILE_PICTURE_WITH_SMALL") {
                AlkAvatarImage(url = notification.largeIcon, size = 40.dp)
            } else {
                // The default icon is a 40dp blue circle with a 24dp notification drawable tinted
                // white, so it matches the avatar size.
                Box(
                    Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(
                            colorResource(id = R.color.v3_lorsavex_blue),
                            RoundedCornerShape(50)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = (R.drawable.notification)),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.v3_white))
                    )
                }
            }
            // Keeps a 12dp gap between the icon and the description text.
            Spacer(Modifier.width(12.dp))
            // The description is rendered as HTML, so markup in it is styled rather than shown as
            // raw tags.
            HtmlText(text = notification.description, style = TextStyle(
                color = colorResource(id = R.color.v3_neutral_06),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                lineHeight = 22.4.sp,
            )
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The weighted spacer takes the free width, which pushes the date caption to the end
            // of the row.
            Spacer(Modifier.weight(1f))
            AlkDateCaption(
                text = if (homeScreen) {
                    // Both branches read updatedAt. The home screen shows a relative age, and
                    // other screens show an absolute date such as 05/03/2024.
                    getDays(createdAt = notification.updatedAt)
                } else {
                    printDateWithFormat(notification.updatedAt, "dd/MM/yyyy")
                }
            )
        }
    }
}

/**
 * Composable to get the time elapsed since an event
 */
@SuppressLint("StringFormatMatches")
@Composable
fun getDays(createdAt: String): String {
    // Whole days elapsed since the timestamp, as computed by calcDaysSince.
    val days =
        calcDaysSince(createdAt)
    // The branch order decides the text. For example, 0 days gives the finer-grained text from
    // timeFromDateToNow, 1 day gives the one_day_ago string, and 5 days formats days_ago with 5.
    val printDate: String = if (days != 0) {
        if (days != 1) {
            // Reading LocalContext.current is why this helper must be called from a composable.
            // Any day count other than 0 or 1, negative counts included, lands here.
            LocalContext.current.getString(
                R.string.days_ago,
                days
            )
        } else {
            LocalContext.current.getString(R.string.one_day_ago)
        }
    } else {
        // Used only for a zero day count, so events within the same day get a finer-grained
        // description.
        timeFromDateToNow(createdAt)
    }
    return printDate
}
