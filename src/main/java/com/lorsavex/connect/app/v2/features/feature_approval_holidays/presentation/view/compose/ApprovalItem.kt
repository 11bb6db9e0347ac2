/*
 * Draws one row of a holiday approval list in Compose and handles a tap on it. ApprovalItem lays
 * out the requester's avatar, name, department and job title, then the requested month range and a
 * count for each approval status that has dates, then an eye icon and a divider. Every nullable
 * field of the Approval either falls back to an empty string or is left out. A tap writes the
 * approval into the view model before it commits the fragment transaction, and the details screen
 * depends on that order. PreviewApprovalItem renders sample data with no model, fragment manager
 * or activity.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.Approval
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.ApprovalDetailsFragment
import androidx.compose.foundation.clickable
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Only approval is required. A null model or manager turns its step of the tap into a no-op
 * through the safe calls, which is how the preview can render without navigation.
 */
@Composable
fun ApprovalItem(
        approval: Approval,
        model: ApprovalHolidaysViewModel?,
        manager: FragmentManager?,
        activity: FragmentActivity?
){

    // A tap selects the approval in the shared view model and opens its details, which read the
    // selected approval when no id is passed.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().background(Color.White).clickable {
            model?.setSelectedApproval(approval)
            // The transaction goes on the back stack under the details fragment's TAG, so back
            // pops the details and restores whatever filled R.id.main_content before. commit()
            // schedules the transaction rather than running it at once, which is why the selection
            // is stored first.
            manager?.beginTransaction()?.addToBackStack(ApprovalDetailsFragment.TAG)
                ?.replace(R.id.main_content, ApprovalDetailsFragment.newInstance(), ApprovalDetailsFragment.TAG)?.commit()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){

        Spacer(modifier = Modifier.height(10.dp))

        Row (
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start ,
            verticalAlignment = Alignment.Top
        ){
            // An empty string is passed when the user, profile, avatar or thumb is null. The
            // placeholder drawable is supplied alongside. Padding is applied after the 50dp size,
            // so the image content gets 40dp by 36dp (50 minus 10 start, 50 minus 14 top).
            AlkImage(
                approval.user?.profile?.avatar?.thumb ?: "",
                placeholder = R.drawable.v3_user_avatar,
                circular = true,
                modifier = Modifier.height(50.dp).width(50.dp).padding(
                    start = 10.dp,
                    top = 14.dp
                )
            )

            // The weight gives this column all the width left after the 50dp avatar, the 38dp eye
            // icon and the 20dp end spacer. Long text therefore clips or ellipsizes instead of
            // pushing the icon out of the row.
            Column(
                Modifier.weight(1.0f)
            ) {
                // The name is limited to one line and sets no overflow, so Text's default clipping
                // cuts off a long name without an ellipsis.
                Text(
                    approval.user?.profile?.fullName?: "",
                    Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp),
                    colorResource(R.color.v3_grey_10),
                    fontFamily = openSansFamily,
                    fontSize = 16.sp, fontWeight = FontWeight(700), lineHeight = 22.sp,
                    maxLines = 1
                )

                Row (
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start ,
                    verticalAlignment = Alignment.Top
                ){
                    // The department has no line limit and can wrap. In this row, only the job
                    // title ellipsizes.
                    Text(
                        approval.user?.profile?.department?.name?: "",
                        modifier = Modifier.padding(start = 10.dp, top = 2.dp),
                        colorResource(R.color.v3_grey_08),
                        fontFamily = openSansFamily,
                        fontSize = 14.sp, fontWeight = FontWeight(400), lineHeight = 19.07.sp
                    )

                    // The separator is always drawn, so a missing department leaves a row that
                    // starts with " | " followed by the job title.
                    Text(
                        " | ",
                        modifier = Modifier.padding(top = 2.dp),
                        colorResource(R.color.v3_grey_08),
                        fontFamily = openSansFamily,
                        fontSize = 14.sp, fontWeight = FontWeight(400), lineHeight = 19.07.sp
                    )

                    Text(
                        approval.user?.profile?.jobTitle?: "",
                        modifier = Modifier.padding(top = 2.dp, end = 10.dp),
                        colorResource(R.color.v3_grey_08),
                        fontFamily = openSansFamily,
                        fontSize = 14.sp, fontWeight = FontWeight(400), lineHeight = 19.07.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                Spacer(modifier = Modifier.height(10.dp))

                // The "Dates" label is bold through its own span. The range after it takes the
                // Text's regular weight. Only month and year are kept, so a request inside one
                // month shows the same label twice on each side of the slash.
                val annotated = buildAnnotatedString {

                    withStyle(
                        style = SpanStyle(
                            colorResource(R.color.v3_grey_10),
                            fontSize = 14.sp, fontWeight = FontWeight(600),
                            fontFamily = openSansFamily
                        )
                    ) {
                        // stringResource works here because buildAnnotatedString and withStyle are
                        // inline and run during composition.
                        append(stringResource(R.string.dates) + ": ")
                    }
                    append(formatDate(approval.fromDate) + " / " + formatDate(approval.toDate))
                }

                // The span's 600 weight overrides this Text's 400 for the label only, while the
                // colour and size set here apply to the whole string.
                Text(
                    annotated,
                    modifier = Modifier.padding(start = 10.dp, top = 10.dp),
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 19.07.sp,
                    fontFamily = openSansFamily,
                    maxLines = 1
                )


                Spacer(modifier = Modifier.height(10.dp))

                Row (
                    modifier = Modifier.padding(bottom = 10.dp),
                    horizontalArrangement = Arrangement.Start ,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Text(
                        stringResource(R.string.approval_request_status) + ": ",
                        modifier = Modifier.padding(start = 10.dp, top = 10.dp),
                        colorResource(R.color.v3_grey_10),
                        fontFamily = openSansFamily,
                        fontSize = 14.sp, fontWeight = FontWeight(600), lineHeight = 19.07.sp,
                        maxLines = 1
                    )

                    // A status group appears only when its count is non-null and non-zero. For
                    // example, pending 2, approved 0 and declined 1 shows "2" with the pending
                    // icon, then "1" with the declined icon, and nothing for approved.
                    approval.totalPendingDates?.let {
                        if(it != 0){
                            Text(
                                it.toString(),
                                modifier = Modifier.padding(top = 10.dp),
                                colorResource(R.color.v3_grey_10),
                                fontFamily = openSansFamily,
                                fontSize = 14.sp, fontWeight = FontWeight(400), lineHeight = 19.07.sp,
                                maxLines = 1
                            )

                            // A Spacer with end padding has no content, so it takes up exactly 5dp
                            // of width between the number and its icon.
                            Spacer(modifier = Modifier.padding(end = 5.dp))

                            // offset moves the icon down 5dp only where it is drawn, without
                            // changing the row's measured layout. This brings it closer to the
                            // number, which is pushed down by its 10dp top padding.
                            Image(
                                painterResource(id = R.drawable.approvals_pending),
                                contentDescription = null,
                                modifier = Modifier.size(18.dp).offset(y = 5.dp)
                            )

                            // This 18dp gap separates the pending group from whichever group
                            // follows. The declined group is last and has no trailing gap.
                            Spacer(modifier = Modifier.padding(end = 18.dp))
                        }
                    }

                    // The approved group follows the same non-null, non-zero rule and spacing as
                    // the pending group.
                    approval.totalApprovedDates?.let {
                        if(it != 0){
                            Text(
                                it.toString(),
                                modifier = Modifier.padding(top = 10.dp),
                                colorResource(R.color.v3_grey_10),
                                fontFamily = openSansFamily,
                                fontSize = 14.sp, fontWeight = FontWeight(400), lineHeight = 19.07.sp,
                                maxLines = 1
                            )

                            Spacer(modifier = Modifier.padding(end = 5.dp))

                            Image(
                                painterResource(id = R.drawable.approvals_approved),
                                contentDescription = null,
                                modifier = Modifier.size(18.dp).offset(y = 5.dp)
                            )

                            Spacer(modifier = Modifier.padding(end = 18.dp))
                        }
                    }

                    // The declined group is always last in the row, so it ends at its icon with no
                    // trailing spacer.
                    approval.totalDeclinedDates?.let {
                        if(it != 0){
                            Text(
                                it.toString(),
                                modifier = Modifier.padding(top = 10.dp),
                                colorResource(R.color.v3_grey_10),
                                fontFamily = openSansFamily,
                                fontSize = 14.sp, fontWeight = FontWeight(400), lineHeight = 19.07.sp,
                                maxLines = 1
                            )
                            Spacer(modifier = Modifier.padding(end = 5.dp))
                            Image(
                                painterResource(id = R.drawable.approvals_declined),
                                contentDescription = null,
                                modifier = Modifier.size(18.dp).offset(y = 5.dp)
                            )
                        }
                    }
                }
            }

            // The icon is decorative, with a null content description, and the whole outer column
            // is the click target. Padding inside the 38dp size leaves 13dp of height for the
            // painter (38 minus 25).
            Image(
                painterResource(id = R.drawable.ic_eye),
                contentDescription = null,
                modifier = Modifier.size(38.dp).padding(top = 25.dp)
            )

            // This spacer keeps the eye icon 20dp from the row's end edge.
            Spacer(modifier = Modifier.width(20.dp))
        }

        // This space separates the row's content from its divider.
        Spacer(modifier = Modifier.height(16.dp))

        // The divider is inset 10dp on each side, so it does not reach the screen edges like the
        // white background does.
        Divider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
            color = colorResource(R.color.v3_grey_03),
            thickness = 1.dp
        )
    }

}

/**
 * The preview uses the current date for both ends of the range, so the date line shows the current
 * month twice. With a null model and manager, tapping the preview does nothing.
 */
@Preview
@Composable
fun PreviewApprovalItem() {
    // Only name, job title and department are filled in. The avatar is left as Profile() sets it,
    // and its thumb feeds the image call.
    val profile = Profile().apply {
        fullName = "John Doe"
        jobTitle = "Software Engineer"
        department = Department(name = "Engineering")
    }
    
    val sampleUser = User(profile = profile)
    
    // The counts 2, 3 and 1 are all non-zero, so all three status groups and their icons render in
    // the preview.
    val sampleApproval = Approval(
        user = sampleUser,
        fromDate = Date(),
        toDate = Date(),
        totalPendingDates = 2,
        totalApprovedDates = 3,
        totalDeclinedDates = 1
    )

    ApprovalItem(
        approval = sampleApproval,
        model = null, // You may want to pass a mock model here
        manager = null, // You may want to pass a mock FragmentManager
        activity = null // You may want to pass a mock FragmentActivity
    )
}

/**
 * Returns the abbreviated month name and four-digit year in the device's default locale. Any null
 * date or formatting exception gives an empty string, so one side of the range can read blank, as
 * in " / " followed by the other side. A new SimpleDateFormat is built on each call, so no
 * formatter instance is shared between calls.
 */
private fun formatDate(date: Date?): String {
    if (date == null) return ""
    return try {
        SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(date)
    } catch (e: Exception) {
        ""
    }
}
