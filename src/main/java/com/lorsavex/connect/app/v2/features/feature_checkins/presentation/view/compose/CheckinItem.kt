/*
 * Renders one check-in as a bordered card and gives it a menu of actions. CheckinItem shows the
 * title, the appraiser's name, a feedback status pill, the appointment date and the employee's
 * avatar. Tapping the overflow icon sets a remembered flag that composes checkinAlertDialog. That
 * dialog's options put the check-in on the CheckinsViewModel as the selected one, then swap
 * R.id.main_content for a detail or edit fragment. Delete goes through showCantDeleteDialog, whose
 * OK button calls deleteCheckin, and chat starts MainTabActivity with extras. Which options appear
 * depends on whether the session user is the appraiser, on feedbackSubmitted, and on the active
 * filter.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view.compose

import android.annotation.SuppressLint
import android.content.Intent
import androidx.annotation.ColorRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.type.CheckInStatus
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.Checkin
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view.CheckinsDetailFragment
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view.CheckinsEditFragment
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsViewModel
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The card draws fine with null model, manager and activity, but opening the menu force-unwraps
 * all three, so callers that let the icon be tapped must pass non-null values.
 */
@Composable
fun CheckinItem(
    checkin : Checkin,
    checkinFilter : CheckInStatus,
    model : CheckinsViewModel?,
    manager : FragmentManager?,
    activity : FragmentActivity?
) {
    // Kept per item while it stays in composition; it is reset to false when the item leaves and
    // comes back.
    var showDialog by remember { mutableStateOf(false) }

    Box(modifier = Modifier.padding(10.dp), contentAlignment = Alignment.TopStart) {
        Card(
            modifier = Modifier.wrapContentSize(),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = Color.White,
            border = BorderStroke(2.dp, colorResource(R.color.v3_lorsavex_blue)),
            elevation = 4.dp
        ) {
            Row(
                modifier = Modifier.background(Color.White),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A 10dp strip filling the row's height draws a solid blue left edge inside the
                // blue-bordered card.
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .width(10.dp)
                    .background(colorResource(R.color.v3_lorsavex_blue))
                )
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.White)
                    .padding(10.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The Material AlertDialog opens in its own window, so composing it here does
                    // not take space in the column. It stays open until onClose clears the flag.
                    if (showDialog) {
                        checkinAlertDialog(
                            checkin, model!!, checkinFilter, manager!!, activity!!,
                            onClose = { showDialog = false }
                        )
                    }

                    // A fixed 50dp height holds the title, the subtitle and the icon, so long text
                    // is cut to one line with an ellipsis rather than growing the row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // A null title shows as empty text, but its line is still reserved.
                            Text(
                                text = checkin.title ?: "",
                                color = Color.Black,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.h6
                            )
                            // Parts are joined with no separator after R.string.with and one space
                            // between the names. With firstName "Ana" and a null lastName the
                            // result is the "with" text, then "Ana ", with a trailing space. With
                            // both names null it is the "with" text plus a single space.
                            Text(
                                text = stringResource(id = R.string.with) +
                                        "${checkin.appraiser?.profile?.firstName ?: ""}" +
                                        " ${checkin.appraiser?.profile?.lastName ?: ""}",
                                color = Color.Gray,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.subtitle1
                            )
                        }

                        // The Icon's own contentDescription is null, so the semantics block is the
                        // only source of the literal "more_options" label for accessibility and
                        // test lookups.
                        Icon(
                            imageVector = Icons.Filled.MoreVert,
                            contentDescription = null,
                            modifier = Modifier
                                .clickable { showDialog = true }
                                .semantics(mergeDescendants = false) {
                                    this.contentDescription = "more_options"
                                },
                            tint = Color.LightGray
                        )
                    }
                    Spacer(modifier = Modifier.height(2.dp))

                    // Starts as the pending text and is replaced only in the submitted branch
                    // below, so the text and the pill colour are decided by one condition.
                    var feedbackText = stringResource(id = R.string.feedback_pending)
                    // Only an explicit true counts as submitted. Both false and null show the
                    // pending text in orange.
                    val textColor = if (checkin.feedbackSubmitted == true) {
                        feedbackText = stringResource(id = R.string.feedback_submitted)
                        R.color.new_structure_lorsavex_green
                    } else R.color.orange_03

                    // The horizontal padding is applied after the background, so the rounded pill
                    // fills the padded area around the text.
                    Box(
                        modifier = Modifier
                            .background(
                                colorResource(textColor),
                                RoundedCornerShape(20.dp)
                            )
                            .padding(horizontal = 10.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Text(
                            text = feedbackText,
                            color = Color.White,
                            fontSize = 14.sp
                        )
                    }

                    // SpaceBetween leaves no free space to spread here, because the weighted date
                    // Text takes all width not used by the icon, spacers and avatar. The avatar
                    // therefore stays at the end.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Icon(
                            imageVector = Icons.Filled.CalendarMonth,
                            contentDescription = null,
                            tint = Color.DarkGray
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // formatDate returns "" for a missing appointment or start, which leaves
                        // only the calendar icon visible.
                        Text(
                            text = formatDate(checkin.appointment?.start),
                            modifier = Modifier.weight(1f),
                            color = Color.Black,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.body2
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // A missing employee, profile, avatar or thumb becomes an empty URL, and
                        // the placeholder drawable is shown instead.
                        AlkImage(
                            url = checkin.employee?.profile?.avatar?.thumb ?: "",
                            modifier = Modifier
                                .height(50.dp)
                                .width(50.dp),
                            placeholder = R.drawable.v3_user_avatar,
                            circular = true
                        )
                    }

                }
            }
        }
    }
}

/**
 * Builds the action menu for one check-in. The confirm slot is empty, and the dismiss button has
 * no content. Closing happens through onClose, which runs on an outside tap, on back, or from the
 * Delete and Chat options. View, Edit and Perform do not call onClose.
 */
@Composable
fun checkinAlertDialog(
    checkin : Checkin,
    model : CheckinsViewModel?,
    checkinFilter : CheckInStatus,
    fragmentManager : FragmentManager,
    activity : FragmentActivity,
    onClose : () -> Unit
){
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onClose) {
            }
        },
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // View is always offered. The selection is set on the model before the
                // transaction, so it is already set when the detail fragment is created.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clickable {
                        model?.setSelectedCheckin(checkin)
                        val fragment = CheckinsDetailFragment.newInstance()
                        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                        transaction.replace(
                            R.id.main_content,
                            fragment,
                            CheckinsDetailFragment.TAG
                        )
                        // Adding to the back stack lets back undo the replace and return to the
                        // screen this list is on.
                        transaction.addToBackStack(null)
                        transaction.commit()
                    },
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = stringResource(id = R.string.checkin_view),
                        color = Color.Black
                    )
                }

                // Edit needs feedbackSubmitted to be exactly false, so a null value hides it,
                // although the card shows null as pending. The current user must also be the
                // appraiser.
                if (checkin.feedbackSubmitted == false &&
                    checkin.appraiser?.id == UserSession.currentUser.id) {

                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .clickable {
                            model?.setSelectedCheckin(checkin)
                            val fragment = CheckinsEditFragment.newInstance()
                            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                            // This replace passes a null tag, so the edit fragment cannot be found
                            // with findFragmentByTag. Detail transactions use
                            // CheckinsDetailFragment.TAG.
                            transaction.replace(
                                R.id.main_content,
                                fragment,
                                null
                            )
                            transaction.addToBackStack(null)
                            transaction.commit()
                        },
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Text(
                            text = stringResource(id = R.string.checkin_edit),
                            color = Color.Black
                        )
                    }
                }

                // Perform and Delete are offered only to the appraiser, and only while the list is
                // filtered to PENDING.
                if (checkin.appraiser?.id == UserSession.currentUser.id &&
                    checkinFilter == CheckInStatus.PENDING) {

                    // Perform opens the same detail fragment as View, but editing mode is set on
                    // the model first. It appears only once feedback is submitted, the reverse of
                    // the Edit condition.
                    if (checkin.feedbackSubmitted == true) {
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .clickable {
                                model?.setEditingMode(true)
                                model?.setSelectedCheckin(checkin)
                                val fragment = CheckinsDetailFragment.newInstance()
                                val transaction: FragmentTransaction =
                                    fragmentManager.beginTransaction()
                                transaction.replace(
                                    R.id.main_content,
                                    fragment,
                                    CheckinsDetailFragment.TAG
                                )
                                transaction.addToBackStack(null)
                                transaction.commit()
                            },
                            contentAlignment = Alignment.CenterStart) {
                            Text(
                                text = stringResource(id = R.string.perform),
                                color = Color.Black
                            )
                        }
                    }

                    // Delete is offered to the appraiser on the PENDING filter whether or not
                    // feedback was submitted.
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .clickable {
                            // The check-in id is force-unwrapped, so a check-in without an id
                            // throws here. The platform dialog is built on the activity, so it
                            // stays up after onClose removes this Compose dialog.
                            showCantDeleteDialog(checkin.id!!, model, activity)
                            onClose()
                        },
                        contentAlignment = Alignment.CenterStart) {
                        Text(
                            text = stringResource(id = R.string.checkin_delete),
                            color = Color.Red
                        )
                    }
                }

                // Despite the variable name, this holds fullNameInitialized and is appended right
                // after the label text with no separator. It is "" when the employee or profile is
                // missing.
                val firstName =
                    "${checkin.employee?.profile?.fullNameInitialized ?: ""}"

                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clickable {
                        // The intent is started from the application context rather than an
                        // activity, which is why FLAG_ACTIVITY_NEW_TASK is required.
                        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
                        // MainTabActivity in that task.
                        val intent = Intent(
                            LorsavexApplication.getContext(),
                            MainTabActivity::class.java
                        )
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                        intent.putExtra("chat_with", true)
                        // A missing employee sends an empty user id, not a missing extra, so the
                        // receiver gets "" for chat_with_user_id.
                        val id = checkin.employee?.id ?: ""
                        intent.putExtra("chat_with_user_id", id)
                        LorsavexApplication.getContext().startActivity(intent)
                        onClose()
                    },
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = stringResource(id = R.string.checkin_chat_with_employee) + firstName,
                        color = Color.Black
                    )
                }
            }
        },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    )
}

/**
 * Returns "" for a null date or if formatting throws. HH is the 0–23 hour, so 14:05 prints as
 * "14:05".
 */
@SuppressLint("SimpleDateFormat")
private fun formatDate(date : Date?) : String {
    // Checked before the try so a null date returns at once without building a formatter.
    if (date == null) return ""
    return try {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared across
        // threads. Locale.getDefault() controls the digits and the separators stay literal, for
        // example 05/03/2024 - 14:05.
        val format = SimpleDateFormat("dd/MM/yyyy - HH:mm", Locale.getDefault())
        val str = format.format(date)
        str
    }catch (ignored: Exception) {
        ""
    }
}

/**
 * Maps a status to a colour resource. COMPLETED gives green and OVERDUE gives red. PENDING, any
 * other value and null all give orange, and PENDING is the default when no argument is given.
 */
@ColorRes
private fun getColor(status: CheckInStatus? = CheckInStatus.PENDING): Int {
    return when (status) {
        CheckInStatus.COMPLETED -> R.color.new_structure_lorsavex_green
        CheckInStatus.OVERDUE -> R.color.new_structure_lorsavex_red
        else -> R.color.new_structure_lorsavex_orange
    }
}

/**
 * Despite its name, this is a yes/no confirmation for deleting the check-in. Only the positive
 * button deletes, and only if a view model was passed.
 */
private fun showCantDeleteDialog(id : String, viewModel : CheckinsViewModel?, activity : FragmentActivity) {
    val builder = android.app.AlertDialog.Builder(activity)
    builder.setTitle(R.string.checkin_delete_title)
    builder.setMessage(R.string.checkin_delete_text)
    builder.setPositiveButton(R.string.okay) { dialog, _ ->
        dialog.dismiss()
        // The dialog is dismissed first, and the delete request is then handed to the view model
        // with the id captured when the dialog was built.
        viewModel?.deleteCheckin(id)
    }
    builder.setNegativeButton(R.string.cancel) { dialog, _ ->
        dialog.dismiss()
    }
    val dialog = builder.create()
    // Being cancelable, back or an outside tap closes the dialog without deleting, just like the
    // negative button.
    dialog?.setCancelable(true)
    dialog?.show()
}
