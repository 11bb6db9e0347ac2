/*
 * Renders a chat poll as a title, a line saying whether one or several options may be chosen, then
 * one row per option with a vote button, its vote count and a bar showing its share of all votes.
 * It keeps no state of its own. A tap on an option is passed out through votedOption, and a tap on
 * the view-votes button through openVotes. The caller must supply an updated poll for the
 * checkmarks, counts and bars to change.
 */
package com.lorsavex.connect.app.v2.feature_chat.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.models.comms.Poll
import com.lorsavex.connect.app.v2.models.comms.PollOption

@Composable
fun Poll(
    poll: Poll,
    hasViewVotesPermission: Boolean,
    votedOption: (PollOption) -> Unit,
    openVotes: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // A null title is shown as an empty Text, so the spacing below it still stays in place.
        Text(text = poll.title ?: "")
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            // isMultiVote picks both this icon and the caption beside it, so the two always agree.
            Image(
                painterResource(id = if(poll.isMultiVote) R.drawable.v3_multi_success else R.drawable.v3_success),
                contentDescription = "multi_success",
                modifier = Modifier
                    .width(19.dp)
                    .height(12.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            if(poll.isMultiVote){
                Text(text = stringResource(id = R.string.chat_message_poll_multiple_options))
            }else{
                Text(text = stringResource(id = R.string.chat_message_poll_single_option))
            }
        }

        // Options appear in list order. Each row's button passes its own option to votedOption
        // every time it is tapped, even when votedByMe is already true, so the caller decides
        // whether a tap adds or removes a vote.
        poll.options.forEach { option ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                IconButton(
                    onClick = { votedOption(option) }
                ) {
                    val uncompletedIcon = painterResource(id = R.drawable.v3_poll_icon_uncompleted)
                    // votedByMe drives both the icon and its tint (blue when voted, grey
                    // otherwise), so a voted option shows a filled icon in blue.
                    val icon = if(option.votedByMe) painterResource(id = R.drawable.v3_poll_icon_completed) else uncompletedIcon
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        tint = colorResource(id = if(option.votedByMe) R.color.v3_lorsavex_blue else R.color.v3_grey_09)
                    )
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ){
                        Text(text = option.text ?: "")
                        // The weighted spacer takes the Row's leftover width, pushing the vote
                        // count to the end of the row.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(text = option.totalVotes.toString())
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // The bar shows this option's votes divided by the poll's total. For example,
                    // 3 of 12 votes gives 0.25, a quarter-filled bar. An option with zero votes
                    // gets 0f directly, without dividing.
                    LinearProgressIndicator(
                        progress = if (option.totalVotes > 0) (option.totalVotes.toFloat() / poll.totalVotes) else 0f,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(2.5.dp))
                            .height(7.dp)
                    )
                }
            }
        }

        // The view-votes section appears only when both conditions hold: the poll is not anonymous
        // and the caller grants the permission.
        if(!poll.isAnonymous && hasViewVotesPermission) {
            Spacer(modifier = Modifier.height(20.dp))
            Divider(
                color = colorResource(id = R.color.v3_white)
            )
            Spacer(modifier = Modifier.height(10.dp))
            // align works here because this sits in the outer Column's scope, which centers the
            // button even though the other children start-align.
            TextButton(
                onClick = { openVotes() },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                content = { Text(text = stringResource(id = R.string.chat_message_poll_view_votes)) }
            )
        }
    }
}
