/*
 * Renders one card in the check-ins list for an unscheduled entry: the name and department of the
 * `reportTo` person, a status line chosen by whether `teamCheckInsEmployee` has entries, and the
 * entry's own avatar. A local `showDialog` flag links the card to `unscheduleAlertDialog`. The
 * menu icon sets the flag, the dialog clears it through `onClose`, and recomposition shows or
 * hides the dialog. The dialog offers two actions, both keyed to the entry's `id` and `profile`.
 * One swaps a `CheckinsCreateFragment` into `main_content` on the back stack. The other restarts
 * `MainTabActivity` with chat extras.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view.compose

import android.content.Intent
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
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.Unscheduled
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view.CheckinsCreateFragment
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsViewModel
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity

/**
 * Takes the view model, fragment manager and activity as nullable, so the card can be drawn
 * without them; they are only dereferenced once the menu dialog opens.
 */
@Composable
fun UnscheduledItem(
    unscheduledCheckin: Unscheduled,
    model: CheckinsViewModel?,
    manager: FragmentManager?,
    activity: FragmentActivity?
) {
    // Remembered per item, so each card has its own dialog flag; it survives recomposition but
    // resets if the item leaves the composition.
    var showDialog by remember {mutableStateOf(false)}
    Box(
        modifier = Modifier
            .padding(10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Card(
            modifier = Modifier
                .wrapContentSize(),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = Color.White,
            border = BorderStroke(
                width = 2.dp,
                color = colorResource(id = R.color.v3_lorsavex_blue),
            ),
            elevation = 4.dp
        ) {

            Row(
                modifier = Modifier
                    .background(Color.White),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A 10dp strip in the brand blue along the card's left edge; fillMaxHeight makes
                // it match the height of the Row, which the content column sets.
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .width(10.dp)
                    .background(color = colorResource(id = R.color.v3_lorsavex_blue))
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(Color.White)
                        .padding(10.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // AlertDialog draws in its own window, so calling it inside this Column does
                    // not change the card's layout.
                    if(showDialog) {
                        // Once the menu icon is tapped, model, manager and activity must all be
                        // non-null, because the `!!` assertions throw here; the lambda is the
                        // dialog's onClose and clears the flag.
                        unscheduleAlertDialog(unscheduledCheckin,model!!,manager!!,activity!!) {
                            showDialog = false
                        }
                    }
                    val reportTo = unscheduledCheckin.reportTo
                    // Both texts become blank when reportTo, its profile or the field itself is
                    // null, so the header always has two lines of text, possibly empty.
                    val fullNameInitialized = reportTo?.profile?.fullNameInitialized?:""
                    val name = reportTo?.profile?.department?.name?:""

                    // Fixed at 50dp to match the avatar height below; the text column takes weight
                    // 1f so the menu icon stays at the right end however long the name is.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(1f),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = fullNameInitialized,
                                color = Color.Black,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1,
                                style = MaterialTheme.typography.h6
                            )
                            Text(
                                text = name,
                                color = Color.Gray,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1,
                                style = MaterialTheme.typography.subtitle1
                            )
                        }
                        // The empty contentDescription parameter is replaced by the semantics
                        // label "more_options", which gives tests and accessibility services a
                        // handle on the menu trigger.
                        Icon(
                            imageVector = Icons.Filled.MoreVert,
                            contentDescription = null,
                            modifier = Modifier
                                .clickable { showDialog=true}
                                .semantics{contentDescription = "more_options"},
                            tint = Color.LightGray
                        )

                    }
                    Spacer(Modifier.height(2.dp))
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

                        Spacer(Modifier.width(8.dp))
                        val message:String
                        val color:Color
                        val teamCheckInsEmployee = unscheduledCheckin.teamCheckInsEmployee
                        // Picks the status line: with one or more team check-ins the text is the
                        // "expired" string in gray; with null or an empty collection it is the
                        // "never" string in red.
                        if (!teamCheckInsEmployee.isNullOrEmpty()) {
                            message = stringResource(id = R.string.expired)
                            color = Color.Gray
                        } else {
                            message = stringResource(id = R.string.never)
                            color = Color.Red
                        }
                        // Weight 1f lets the status text fill the space between the calendar icon
                        // and the avatar, truncating with an ellipsis on one line.
                        Text(
                            text = message,
                            modifier = Modifier
                                .weight(1f),
                            color = color,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            style = MaterialTheme.typography.body2
                        )

                        Spacer(Modifier.width(10.dp))

                        // This avatar comes from the unscheduled entry's own profile, not from
                        // reportTo; an empty string is passed when profile, avatar or thumb is
                        // null, with v3_user_avatar also supplied to AlkImage.
                        val imageUrl: String = unscheduledCheckin.profile?.avatar?.thumb?:""
                        AlkImage(
                            imageUrl,
                            null,
                            R.drawable.v3_user_avatar,
                            circular = true,
                            modifier = Modifier
                                .height(50.dp)
                                .width(50.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Menu dialog for one unscheduled entry. Every way of leaving it calls onClose: back press,
 * outside tap, the close button, and either action after it runs.
 */
@Composable
fun unscheduleAlertDialog(unscheduledCheckin: Unscheduled, model: CheckinsViewModel?, fragmentManager: FragmentManager, activity: FragmentActivity, onClose: () -> Unit) {
    // Both dismiss paths go to onDismissRequest, which only calls onClose; the caller decides what
    // closing means.
    val properties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true
    )
    // The confirm slot is left empty, so the only button is the dismiss TextButton; the two
    // actions are clickable rows in the body text.
    AlertDialog(
        onDismissRequest = { onClose() },
        confirmButton = { },
        dismissButton = {
            TextButton(onClick = { onClose() }) {
                Text("Cerrar")
            }
        },
        text = {
            Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The User is built from the entry's id and profile, so that id drives both the
                // self check below and the chat extra.
                val user = User(unscheduledCheckin.id, unscheduledCheckin.profile)
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .clickable {
                            // Creating a check-in for oneself does nothing and keeps the dialog open
                            if (user.id != UserSession.currentUser.id) {
                                // The same id as the signed-in user falls through the `if`, so
                                // nothing happens and onClose is not called.
                                val fragment = CheckinsCreateFragment.newInstance(user)
                                val transaction: FragmentTransaction? =
                                    fragmentManager?.beginTransaction()
                                // Replaces whatever fills main_content with the create screen;
                                // because the transaction is added to the back stack, Back returns
                                // to the previous content.
                                transaction!!.replace(
                                    R.id.main_content,
                                    fragment,
                                    null
                                )
                                transaction.addToBackStack(null)
                                transaction.commit()
                                // Clears showDialog in the caller, so the dialog is not shown
                                // again if the list recomposes later.
                                onClose()
                            }

                        },
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(text = stringResource(id = R.string.checkin_create_for_employee), color = Color.Black)
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .clickable {
                            // The intent is started from the application context, which is not an
                            // Activity, so FLAG_ACTIVITY_NEW_TASK is required; CLEAR_TOP removes
                            // activities above an existing MainTabActivity in its task, and the
                            // intent is then delivered to that instance.
                            val intent =
                                Intent(LorsavexApplication.getContext(), MainTabActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.putExtra("chat_with", true)
                            // A null id is sent as an empty string, so the receiver always finds a
                            // String extra under this key.
                            intent.putExtra("chat_with_user_id", user.id ?: "")
                            LorsavexApplication.getContext().startActivity(intent)
                            onClose()
                        },
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The label is the resource text followed directly by the entry's name; with
                    // no profile only the resource text remains.
                    Text(text = stringResource(id = R.string.checkin_chat_with_employee) + (unscheduledCheckin.profile?.fullNameInitialized ?: ""), color = Color.Black)
                }
            }

        },
        properties = properties
    )
}
