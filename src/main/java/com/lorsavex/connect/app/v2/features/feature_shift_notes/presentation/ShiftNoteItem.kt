/*
 * Renders one shift note as a list row in Jetpack Compose: an avatar, the author name, a
 * department and template subtitle, a date line, the note body and optional tags, with a divider
 * below. ShiftNoteItem lays out the header and metadata and hands the body to
 * ShiftNoteBodyContent. The body shows the template's questions and answers when the note has a
 * template config, and the free text note otherwise. Tapping the row or its eye button opens the
 * detail route for the note on the shared NavHostController. Only the note's author sees the
 * options button, which calls into the optional ShiftNoteActions.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.compose.theme.getColor
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.google.accompanist.flowlayout.FlowRow
import com.skydoves.landscapist.glide.GlideImage

/**
 * Draws the note body inside a rounded, tinted panel, choosing between template answers and plain
 * text.
 */
@Composable
fun ShiftNoteBodyContent(shiftNote: ShiftNote) {
    // Read once so the null check below and the question loop work on the same value.
    val templateConfig = shiftNote.templateConfig
    // The panel colour comes from getColor, called with the note's colour and a grey resource, and
    // is drawn at 15% alpha so the text stays readable on top of it.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(
                getColor(
                    shiftNote.color,
                    colorResource(R.color.v3_grey_04)
                )
                    .copy(alpha = 0.15f)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A template config takes precedence: when one is present, the free text in shiftNote.note
        // is not shown at all.
        if (templateConfig != null) {
            val questions = templateConfig.questionConfigs
            questions.forEach { question ->


                val answer = question.answer?.booleanValue

                // Each question becomes one line with a semibold label, for example a question
                // "Meds given" with booleanValue true renders as "Meds given: " followed by the
                // localised yes string.
                val annotatedString = buildAnnotatedString {

                    withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                        append(question.text)
                    }
                    append(": ")

                    // A non-null boolean answer wins over any text answer; textValue is read only
                    // when booleanValue is null.
                    when (answer) {
                        true -> append(stringResource(R.string.yes))
                        false -> append(stringResource(R.string.no))
                        // A question with no answer object, or with no text value, still prints
                        // its label followed by ": " and nothing after it.
                        null -> append(question.answer?.textValue ?: "")
                    }
                }



                // One Text per question, so the answers stack vertically in the Column.
                Text(
                    text = annotatedString,
                    color = MaterialTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.body1,
                )
            }
        } else {
            // A note with neither a template config nor text still renders an empty Text inside
            // the tinted panel.
            Text(
                text = shiftNote.note ?: "",
                color = MaterialTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.body1,
            )
        }
    }
}

/**
 * Whole list row for one note; actions may be null, in which case the options button does nothing
 * when pressed.
 */
@Composable
fun ShiftNoteItem(
    shiftNote: ShiftNote,
    modifier: Modifier = Modifier,
    navController: NavHostController,
    actions: ShiftNoteActions? = null
) {
    // Compares the signed-in user's id with the note author's id, and that result alone decides
    // whether the options button is shown.
    val isCurrentUser = UserSession.currentUser.id == shiftNote.user.id

    // The whole row is clickable. Padding is applied after clickable, so the padded area also
    // responds to taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                navController.navigate(
                    ShiftNotesFragment.shiftNoteDetailRoute(
                        shiftNote.id,
                        false
                    ),
                ) {
                    // popUpTo keeps the list destination and removes anything above it before the
                    // detail screen is pushed, so repeated taps do not stack several detail
                    // screens.
                    popUpTo("shift_notes_list")
                }
            }
            .padding(
                top = dimensionResource(R.dimen.spacing_xs),
                bottom = dimensionResource(R.dimen.spacing_xxs)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // An empty string is passed when the author has no profile, avatar or thumb, and the
            // placeholder drawable is shown both while loading and on error.
            GlideImage(
                imageModel = shiftNote.user.profile?.avatar?.thumb ?: "",
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(colorResource(R.color.gray_06)),
                placeHolder = painterResource(id = R.drawable.ic_user_placeholder),
                error = painterResource(id = R.drawable.ic_user_placeholder),
            )

            // weight with fill set to false lets this column take at most the width left beside
            // the avatar without being forced to fill it.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f, false)
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {

                // SpaceBetween pushes the name block to the start and the icon buttons to the end
                // of the header line.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The non-filling weight lets the name and subtitle shrink so the icon buttons
                    // keep their space.
                    Column(
                        modifier = Modifier.weight(1f, false),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = shiftNote.user.profile?.fullNameInitialized ?: "",
                            color = colorResource(R.color.v3_grey_10),
                            fontSize = 16.sp,
                            fontFamily = openSansFamily,
                            fontWeight = FontWeight(700),
                            lineHeight = 22.sp,
                        )

                        FlowRow(
                            mainAxisSpacing = dimensionResource(R.dimen.spacing_xxs),
                            crossAxisSpacing = dimensionResource(R.dimen.spacing_xxs)
                        ) {
                            // With no template name, or an empty one, only the department name is
                            // shown. Otherwise the subtitle is "department | template", for
                            // example "Ward A | Handover".
                            val subtitle =
                                if (shiftNote.templateConfig?.name.isNullOrEmpty()) {
                                    shiftNote.department?.name
                                } else {
                                    "${shiftNote.department?.name} | ${shiftNote.templateConfig?.name}"
                                }
                            Text(
                                text = subtitle ?: "",
                                color = colorResource(R.color.v3_grey_08),
                                fontSize = 14.sp,
                                fontFamily = openSansFamily,
                                fontWeight = FontWeight(400),
                                letterSpacing = (-0.24).sp,
                            )

                        }


                    }

                    // Uses the same navigation and popUpTo as the row click, so the eye button and
                    // the row lead to the same place.
                    IconButton(
                        onClick = {
                            navController.navigate(
                                ShiftNotesFragment.shiftNoteDetailRoute(
                                    shiftNote.id,
                                    false
                                ),
                            ) {
                                popUpTo("shift_notes_list")
                            }
                        },
                        modifier = Modifier
                            .semantics {
                                // The label is set on the button, while the icon inside has an
                                // empty description, so accessibility services read the button's
                                // label.
                                contentDescription = "view"
                            }
                    ) {
                        // Color.Unspecified draws the eye drawable in its own colours instead of
                        // tinting it with the content colour.
                        Icon(
                            painter = painterResource(R.drawable.ic_eye),
                            contentDescription = "",
                            tint = Color.Unspecified
                        )
                    }

                    // The options button is only added to the layout for the note's author, so
                    // other users' rows show the eye button alone.
                    if (isCurrentUser) {
                        IconButton(
                            onClick = {
                                actions?.onOptionsClicked()
                            },
                            modifier = Modifier
                                .semantics {
                                    contentDescription = "more"
                                }
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_action_more_vertical),
                                contentDescription = "",
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(21.5.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "${stringResource(R.string.date)}: ",
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(600),
                    )

                    // Formats the note's date with toDateString using the pattern given here. The
                    // whole date line is a label Text followed by a value Text in one Row.
                    Text(
                        text = "${toDateString(shiftNote.date, "dd/MM/yyy HH:mm")}",
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(400),
                    )
                }

                Spacer(modifier = Modifier.height(18.5.dp))
//  Shift note text
                ShiftNoteBodyContent(
                    shiftNote = shiftNote
                )
                // The tags row is shown when there is at least one tag or when a category is set.
                // Only tag names are printed in it.
                val tags = shiftNote.tags
                if (!tags.isNullOrEmpty() || shiftNote.category != null) {

                    Spacer(Modifier.height(18.5.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "${stringResource(R.string.tags)}: ",
                            color = colorResource(R.color.v3_grey_10),
                            fontSize = 14.sp,
                            fontFamily = openSansFamily,
                            fontWeight = FontWeight(600),
                        )

                        // Each tag is its own Text with a trailing space, so the names sit side by
                        // side in the Row.
                        tags?.forEach {
                            Text(
                                text = "${it.name} ",
                                color = colorResource(R.color.v3_grey_10),
                                fontSize = 14.sp,
                                fontFamily = openSansFamily,
                                fontWeight = FontWeight(400),
                            )
                        }
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        // A 1dp grey Box spanning the full width serves as the divider between list rows, placed
        // 16dp below the content.
        Box(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.v3_grey_02))
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ShiftNoteItemPreview() {
    LorsavexTheme {
    }
}
