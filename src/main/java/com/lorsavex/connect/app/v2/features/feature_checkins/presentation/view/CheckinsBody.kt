/*
 * Draws the body of the check-in screen in Jetpack Compose, picking one view from a Boolean
 * argument and the current CheckinsState. When the argument is true, only a centred spinner is
 * shown. Otherwise, until checkinLoaded is set, the body shows one of several static screens: a
 * thank-you screen once a check-in is submitted, or instructions that depend on whether the
 * appointment is inside the allowed date range. Once checkinLoaded is true, it shows a step
 * progress bar and a crossfade between step pages built by CheckinsCrossfadeContent. It reads
 * everything from checkinsState, writes back through checkins (its view model and canSave), and
 * passes the three dialog MutableStates on to the step pages so they can open the shared dialog.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.printDateWithFormat
import com.lorsavex.connect.app.core.utils.safeToString
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view.compose.StepsProgressBar
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinStep
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds everything the body needs so that callers can render it by calling the instance like a
 * function. Most display data comes from checkinsState, but date range checks, the view model and
 * the canSave flag go through checkins. The two SimpleDateFormat fields format dates and times for
 * the instruction texts. The dialog MutableStates are only passed through to the step pages, which
 * write to them.
 */
internal class CheckinsBody(
    val checkins: Checkins,
    val checkinsState: State<CheckinsState>,
    val displayFormat: SimpleDateFormat,
    val displayFormatTime: SimpleDateFormat,
    val showDialog: MutableState<Boolean>,
    val dialogTitle: MutableState<String>,
    val dialogDescription: MutableState<String>
) {
    /**
     * Because this is a composable operator, it reads checkinsState.value on every recomposition.
     * Any change to the state re-runs this branch selection, so the view on screen always follows
     * the latest state.
     */
    @Composable
    operator fun invoke(it: Boolean) {
        // The argument chooses between content and the spinner. The later check of the same value
        // is always true when reached, so the spinner shows exactly when the argument is true.
        if (!it) {
            // All of this branch draws information-only screens. The interactive step flow below
            // is used only after checkinLoaded becomes true.
            if (!checkinsState.value.checkinLoaded) {
                // A check-in that was already submitted skips the instructions and goes straight
                // to the thank-you screen, whether or not checkinFinished is set.
                if (checkinsState.value.checkinAlreadySubmitted) {
                    // This runs during composition, not in an effect. It runs again on every
                    // recomposition while the check-in is reviewed, already submitted and not yet
                    // loaded. It also sets canSave directly on checkins, outside Compose state.
                    if (checkins.isReviewed) {
                        checkins.viewModel.updateCheckinLoaded(true)
                        checkins.canSave = true
                    }
                    // Bottom and side padding of 50dp, together with vertical centring, put the
                    // text slightly above the middle of the screen. The same layout is reused by
                    // the other static screens.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White)
                            .padding(bottom = 50.dp)
                            .padding(horizontal = 50.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // While preIsLoading is true, the column is drawn with nothing inside it.
                        // The user sees a blank white screen and no spinner.
                        if (!checkinsState.value.preIsLoading) {
                            Text(
                                text = stringResource(R.string.well_done),
                                fontSize = 26.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start
                            )
                            // Each message group uses the same spacing: 20dp below the heading and
                            // 10dp between lines.
                            Spacer(Modifier.height(20.dp))
                            Column {
                                // The pattern has a single space, between date and time, so
                                // replacing it puts the localised "at" text there. For example,
                                // "05/03/24 09:30" becomes "05/03/24" + at + "09:30". "HH" is a
                                // 24-hour clock, so no AM/PM marker is needed.
                                Text(
                                    text = stringResource(
                                        R.string.checking_being_reviewed,
                                        printDateWithFormat(
                                            checkinsState.value.checkin?.appointment?.start.safeToString(),
                                            "dd/MM/yy HH:mm"
                                        ).replace(" ", stringResource(R.string.at))
                                    ),
                                    textAlign = TextAlign.Start
                                )
                                Spacer(Modifier.height(10.dp))
                                Text(
                                    text = stringResource(R.string.thankyou_for_your_time),
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White)
                            .padding(bottom = 50.dp)
                            .padding(horizontal = 50.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A check-in that is not finished gets instructions. Which set is shown
                        // depends on whether the appointment falls inside the range that
                        // checkins.isInDateRange accepts.
                        if (!checkinsState.value.checkinFinished) {
                            // Inside the range, the user is told to submit the pre-check-in before
                            // the appointment end and is shown when the appointment starts.
                            if (checkins.isInDateRange(checkinsState.value.checkin)) {
                                Text(
                                    text = stringResource(R.string.precheckin),
                                    fontSize = 26.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Spacer(Modifier.height(20.dp))
                                Column {
                                    Text(text = stringResource(R.string.submit_precheckin))
                                    Spacer(Modifier.height(10.dp))
                                    // If the check-in or its appointment is null, Date() is used
                                    // instead. The text then shows the current date rather than
                                    // being left empty.
                                    Text(
                                        text = stringResource(R.string.submit_prechecking_before) +
                                                displayFormat.format(
                                                    checkinsState.value.checkin?.appointment?.end ?: Date()
                                                )
                                    )
                                    Spacer(Modifier.height(10.dp))
                                    // The date and the time both come from appointment.start,
                                    // formatted with the two separate formats and joined by the
                                    // localised "at" text. For example, with suitable patterns a
                                    // 9:30 start on 5 March might read as the date, then the at
                                    // text, then the time.
                                    Text(
                                        text = stringResource(R.string.checkin_scheduled_for) +
                                                displayFormat.format(
                                                    checkinsState.value.checkin?.appointment?.start ?: Date()
                                                ) +
                                                stringResource(R.string.at) +
                                                displayFormatTime.format(
                                                    checkinsState.value.checkin?.appointment?.start ?: Date()
                                                )
                                    )
                                }
                            } else {
                                // Outside the range, the user is shown the window they can submit
                                // in. The window starts at checkins.getMinRangeDate applied to the
                                // appointment start and ends at the appointment end.
                                Text(
                                    text = stringResource(R.string.precheckin),
                                    fontSize = 26.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Spacer(Modifier.height(20.dp))
                                Column {
                                    // With the 20dp spacer above it, this adds a further 10dp, so
                                    // the heading and the sentence end up 30dp apart.
                                    Spacer(Modifier.height(10.dp))
                                    Text(
                                        text = stringResource(R.string.submit_checkin_between) +
                                                displayFormat.format(
                                                    checkins.getMinRangeDate(
                                                        checkinsState.value.checkin?.appointment?.start ?: Date()
                                                    )
                                                ) +
                                                stringResource(R.string.and) +
                                                displayFormat.format(
                                                    checkinsState.value.checkin?.appointment?.end ?: Date()
                                                )
                                    )
                                }
                            }
                        } else if (checkinsState.value.checkinLoaded) {
                            if (!checkinsState.value.preIsLoading) {
                                Text(
                                    text = stringResource(R.string.well_done),
                                    fontSize = 26.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Start
                                )
                                Spacer(Modifier.height(20.dp))
                                Column {
                                    Text(
                                        text = stringResource(
                                            R.string.checking_being_reviewed,
                                            printDateWithFormat(
                                                checkinsState.value.checkin?.appointment?.start.safeToString(),
                                                "dd/MM/yy HH:mm"
                                            ).replace(" ", stringResource(R.string.at))
                                        ),
                                        textAlign = TextAlign.Start
                                    )
                                    Spacer(Modifier.height(10.dp))
                                    Text(
                                        text = stringResource(R.string.thankyou_for_your_time),
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                            }
                        } else {
                            // A finished check-in shows the same thank-you text as the
                            // already-submitted case. Unlike that case, it draws the text even
                            // while preIsLoading is true.
                            Text(
                                text = stringResource(R.string.well_done),
                                fontSize = 26.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start
                            )
                            Spacer(Modifier.height(20.dp))
                            Column {
                                Text(
                                    text = stringResource(
                                        R.string.checking_being_reviewed,
                                        printDateWithFormat(
                                            checkinsState.value.checkin?.appointment?.start.safeToString(),
                                            "dd/MM/yy HH:mm"
                                        ).replace(" ", stringResource(R.string.at))
                                    ),
                                    textAlign = TextAlign.Start
                                )
                                Spacer(Modifier.height(10.dp))
                                Text(
                                    text = stringResource(R.string.thankyou_for_your_time),
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                }
            } else {
                // Once the check-in is loaded, content is aligned to the top instead of centred.
                // This leaves room for the progress bar and the step pages beneath it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The step index is kept with remember, so it survives recompositions. Each
                    // branch below changes it only for the steps it knows about, and any other
                    // step keeps the last index it was given.
                    val currentStep = remember { mutableStateOf(0) }
                    // Number of steps shown in the progress bar depends on which sections the check-in has
                    val stepsCount = if (!checkinsState.value.checkin?.checkInGoals.isNullOrEmpty() &&
                        !checkinsState.value.checkin?.checkInCoreCompetencies.isNullOrEmpty()
                    ) {
                        // The state is assigned during composition, from the current step. For
                        // example, with both goals and competencies present, the step COMPETENCIES
                        // sets the index to 2 and the bar is given a count of 2.
                        when (checkinsState.value.step) {
                            CheckinStep.QUESTIONS -> currentStep.value = 0
                            CheckinStep.GOALS -> currentStep.value = 1
                            CheckinStep.COMPETENCIES -> currentStep.value = 2
                            else -> Unit
                        }
                        // This value becomes stepsCount. It is used both to decide whether to show
                        // the bar and as the count passed to StepsProgressBar.
                        2
                    } else if (!checkinsState.value.checkin?.checkInGoals.isNullOrEmpty()) {
                        // With goals only, QUESTIONS maps to index 0 and GOALS maps to 1, and the
                        // count is 1.
                        when (checkinsState.value.step) {
                            CheckinStep.QUESTIONS -> currentStep.value = 0
                            CheckinStep.GOALS -> currentStep.value = 1
                            else -> Unit
                        }
                        1
                    } else if (!checkinsState.value.checkin?.checkInCoreCompetencies.isNullOrEmpty()) {
                        // With competencies only, COMPETENCIES takes index 1, the place GOALS has
                        // in the goals-only case. It is the second page here because there are no
                        // goals.
                        when (checkinsState.value.step) {
                            CheckinStep.QUESTIONS -> currentStep.value = 0
                            CheckinStep.COMPETENCIES -> currentStep.value = 1
                            else -> Unit
                        }
                        1
                    } else {
                        // With neither goals nor competencies, currentStep is left unchanged and
                        // the count is 0. The progress bar is then skipped.
                        0
                    }
                    // A count of 0 means the check-in has no goal or competency sections, so no
                    // progress bar is drawn.
                    if (stepsCount > 0) {
                        StepsProgressBar(
                            Modifier.padding(top = 20.dp),
                            stepsCount,
                            currentStep.value
                        )
                    }
                    // The crossfade is keyed on the step and takes 500 ms. While it runs, the
                    // lambda is called for both the outgoing and the incoming step, so two page
                    // instances can be composed at once. Each page gets the enclosing Column scope
                    // and the shared dialog states.
                    Crossfade(
                        targetState = checkinsState.value.step,
                        animationSpec = tween(500)
                    ) { step ->
                        CheckinsCrossfadeContent(
                            this@Column,
                            checkins,
                            checkinsState,
                            showDialog,
                            dialogTitle,
                            dialogDescription
                        )(step)
                    }
                }
            }
        } else if (it) {
            // The spinner fills the whole body on a white background with the same 50dp bottom
            // padding as the static screens. This keeps it at the same height as their centred
            // content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(bottom = 50.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The spinner takes its colour from an app colour resource, not from the theme.
                CircularProgressIndicator(color = colorResource(R.color.v3_lorsavex_blue))
            }
        }
    }
}
