/*
 * Renders the details of the selected check-in as one vertically scrolling Compose column, re-read
 * from checkinsStates.value on every recomposition so that state changes redraw it. Content lays
 * out, top to bottom, the edit header, the question answers, a row per goal with employee and
 * appraiser status pills, the core competencies, three note fields and, for pending check-ins with
 * submitted feedback, a feedback block. Tapping an appraiser pill hands the goal's index and the
 * two ObjectRef holders to a click action. fragment.performClicked is read here only to mark
 * appraiser inputs that are still blank as errors.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.type.CheckInGoalAppraiserAnswerType
import com.lorsavex.connect.app.graphql.type.CheckInGoalEmployeeAnswerType
import com.lorsavex.connect.app.graphql.type.CheckInStatus
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField

import kotlin.jvm.internal.Ref

/**
 * The two ObjectRef parameters are passed as they are to the goal click actions; this class never
 * reads or writes what they hold.
 */
internal class CheckinDetailsContent(
    private val fragment: CheckinsDetailFragment,
    private val checkinsStates: State<CheckinsState>,
    private val showGoalAnswerDialog: Ref.ObjectRef<MutableState<Boolean>>,
    private val selectedGoal: Ref.ObjectRef<MutableState<Int>>
) {

    @Composable
    fun Content() {
        // rememberScrollState keeps the scroll offset across recompositions, so a state change
        // while the user is scrolled does not jump back to the top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
            , verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The content lambda ignores the crossfaded value and draws CheckinDetailsEditContent
            // from the live state, so flipping isEditingMode fades between two renderings of the
            // same composable.
            Crossfade(targetState = checkinsStates.value.isEditingMode,modifier=Modifier.fillMaxWidth().fillMaxHeight()) {

                CheckinDetailsEditContent(checkinsStates, fragment)

            }

            // Requires a selected check-in with a non-null question list. If nothing is selected,
            // the safe call yields null and !! throws a NullPointerException. The Questions header
            // appears only when at least one question exists.
            if (checkinsStates.value.checkinsSelected?.checkInQuestions!!.isNotEmpty()) {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(R.string.questions),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                )
            }
            checkinsStates.value.checkinsSelected?.checkInQuestions!!.forEach { item ->

                var fieldItem = item?.checkInAnswer?.stringValue
                if(fieldItem==null){
                    fieldItem = item?.checkInAnswer?.intValue?.toString()?: ""
                }

                // Question fields never show an error. FormField's two lambda arguments are
                // forwarded to a QuestionTextField built for this question.
                FormField(
                    modifier =  Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(top = 20.dp, start = 0.dp),
                    label = item?.question?: "",
                    value = fieldItem,
                    showError = false
                ) { fieldValue, fieldError ->
                    QuestionTextField(item).Content(fieldValue, fieldError)
                }
            }

            // Comparing with true treats a null goal list the same as an empty one, so the Goals
            // header is hidden in both cases.
            if(checkinsStates.value.checkinsSelected?.checkInGoals?.isNotEmpty() == true){
                Spacer(modifier = Modifier.height(10.dp))

                Text(
                    text = stringResource(R.string.goals),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                )
                Spacer(modifier = Modifier.height(10.dp))

            }
            // A null checkInGoals renders no goal rows. Each index is the
            // goal's position in that list and is handed to the click handlers so they can record
            // which goal was tapped.
            checkinsStates.value.checkinsSelected?.checkInGoals?.forEachIndexed { index, goal ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the goal text all the width the two fixed 30dp pills leave,
                    // which keeps the pills at the row's end.
                    Text(
                        text = goal?.goal?: "",
                        modifier = Modifier
                            .weight(1f)
                    )
                    // Employee pill, not clickable. EMPLOYEE_PENDING draws a white circle with a
                    // gray outline. EMPLOYEE_FALSE draws red, and any other value, including a
                    // null goal, draws green. Because the width is set before the 10dp start
                    // padding, the visible pill is 30 − 10 = 20dp wide.
                    Box(
                        modifier = if (goal?.employeeAnswer == CheckInGoalEmployeeAnswerType.EMPLOYEE_PENDING)
                            Modifier
                                .width(30.dp)
                                .height(20.dp)
                                .padding(start = 10.dp)
                                .clip(CircleShape)
                                .border(
                                    BorderStroke(1.dp, Color.Gray),
                                    shape = CircleShape
                                )
                                .background(Color.White)
                        else
                            Modifier
                                .width(30.dp)
                                .height(20.dp)
                                .padding(start = 10.dp)
                                .background(
                                    if (goal?.employeeAnswer == CheckInGoalEmployeeAnswerType.EMPLOYEE_FALSE) Color.Red else Color.Green,
                                    shape = RoundedCornerShape(12.dp)
                                )


                    )
                    // Appraiser pill. Only APPRAISER_TRUE draws green and uses
                    // OpenGoalAnswerDialogAction. Every other answer uses
                    // GoalSelectionSecondaryTap. Each action receives the goal's index and the
                    // shared ObjectRef holders.
                    Box(
                        modifier = if (goal?.appraiserAnswer == CheckInGoalAppraiserAnswerType.APPRAISER_TRUE)
                            Modifier
                            .width(30.dp)
                            .height(20.dp)
                            .padding(start = 10.dp)
                            .clip(CircleShape)
                            .background(
                                Color.Green,
                                shape = RoundedCornerShape(12.dp)
                            )
                            .clickable(onClick = OpenGoalAnswerDialogAction(showGoalAnswerDialog, selectedGoal, index, checkinsStates))

                        else
                            if (goal?.appraiserAnswer == CheckInGoalAppraiserAnswerType.APPRAISER_FALSE) {
                                // APPRAISER_FALSE draws red. Any remaining answer, such as pending
                                // or null, falls through to a white outlined circle whose border
                                // turns red once fragment.performClicked is set.
                                Modifier.width(30.dp)
                                    .height(20.dp)
                                    .padding(start = 10.dp)
                                    .background(
                                        Color.Red,
                                        shape = RoundedCornerShape(12.dp)
                                    )
                                    .clickable(onClick = GoalSelectionSecondaryTap(showGoalAnswerDialog, selectedGoal, index, checkinsStates))
                            }else
                                Modifier.width(30.dp)
                                    .height(20.dp)
                                    .padding(start = 10.dp)
                                    .clip(CircleShape)
                                    .border(
                                        BorderStroke(1.dp, if (fragment.performClicked) Color.Red else Color.Gray),
                                        shape = CircleShape
                                    )
                                    .background( Color.White)
                                    .clickable(onClick = GoalSelectionSecondaryTap(showGoalAnswerDialog, selectedGoal, index, checkinsStates))



                    )
                }
            }

            // The competency section, including its header, renders only for a non-null, non-empty
            // list.
            if(checkinsStates.value.checkinsSelected?.checkInCoreCompetencies?.isNotEmpty() == true){
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(R.string.core_competencies),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                )
                Spacer(modifier = Modifier.height(10.dp))

                var selectedCompetency= remember() { mutableStateOf(-1)}

                // The enclosing check guarantees a non-null list here. Entries whose item or
                // competencyTemplate is null are skipped entirely, including their trailing
                // spacer, because the body runs inside apply on the template.
                checkinsStates.value.checkinsSelected?.checkInCoreCompetencies!!.forEachIndexed { _, item ->
                    item?.competencyTemplate?.apply {

                        // Inside apply, this is the template, while item still refers to the
                        // competency entry that holds the scale answers.
                        Text(
                            text = this?.title?: "",
                            fontWeight = FontWeight.Bold,
                            fontSize = 16.sp,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end=20.dp),
                        )
                        // The description line is omitted when null, but an empty description
                        // still produces a Text.
                        if(this?.description!=null) {
                            Text(
                                text = this?.description ?: "",
                                fontWeight = FontWeight.Light,
                                fontSize = 16.sp,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 20.dp, end=20.dp),
                            )
                        }

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {


                            // The "employee answer" label is shown only for COMPLETED check-ins.
                            // Other statuses show the employee's scale text without a label.
                            FormField(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp),
                                label = if (checkinsStates.value.checkinsSelected?.status == CheckInStatus.COMPLETED) stringResource(R.string.employee_answer) else "",
                                value = item.employeeCompetencyScaleText,
                                showError = false
                            ) { fieldValue, fieldError ->
                                EmployeeAnswerContent(item)(fieldValue, fieldError)
                            }
                        }

                        // In editing mode the appraiser input is always shown. It is flagged as an
                        // error only after performClicked is set and the answer is null or blank.
                        // For example, an answer of three spaces counts as blank and is flagged.
                        if (checkinsStates.value.isEditingMode) {
                            val test = (fragment.performClicked &&(item.appraiserCompetencyScaleText.isNullOrBlank()))
                            println("TEST $test")
                            FormField(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp),
                                label = "",
                                value = item.appraiserCompetencyScaleText,
                                showError = test
                            ) { fieldValue, fieldError ->
                                AppraiserAnswerContent(item, fragment, checkinsStates)(fieldValue, fieldError)
                            }
                        } else {
                            // Outside editing mode, the appraiser answer is shown only when it is
                            // non-null and not exactly empty. Unlike the blank check in editing
                            // mode, a whitespace-only answer still passes here and is displayed.
                            if((item.appraiserCompetencyScaleText!=null) && (!item.appraiserCompetencyScaleText.equals(""))) {
                                Spacer(modifier = Modifier.height(10.dp))

                                FormField(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 20.dp),
                                    label = stringResource(R.string.appraiser_answer),
                                    value = item.appraiserCompetencyScaleText,
                                    showError = false
                                ) { fieldValue, fieldError ->
                                    AppraiserAnswerPlainContent(item)(fieldValue, fieldError)
                                }
                            }
                        }
                        // This spacer follows each rendered competency and separates it from the
                        // next one.
                        Spacer(modifier = Modifier.height(20.dp))
                    }

                    }

            }

            // Additional comments are bound to employeeGoalsNotes and never show an error. The
            // QuestionTextField gets a null question.
            FormField(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp, start = 0.dp),
                label = stringResource(R.string.additional_comments),
                value = checkinsStates.value.checkinsSelected?.employeeGoalsNotes,
                showError = false
            ) { fieldValue, fieldError ->
                QuestionTextField(null).Content(fieldValue, fieldError)
            }


            Spacer(modifier = Modifier.height(20.dp))
            // Goal comments are bound to appraiserGoalsNotes. They show an error only once
            // performClicked is set and the note is null or blank. CheckinsNoteInput renders the
            // input.
            FormField(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp, start = 0.dp),
                label = stringResource(R.string.goal_comments),
                value = checkinsStates.value.checkinsSelected?.appraiserGoalsNotes,
                showError = (fragment.performClicked && checkinsStates.value.checkinsSelected?.appraiserGoalsNotes.isNullOrBlank())
            ) { fieldValue, fieldError ->
                CheckinsNoteInput(checkinsStates, fragment)(fieldValue, fieldError)
            }

            // Appraiser notes follow the same rule as goal comments, using appraiserNotes and
            // CheckinsAppraiserNoteInput.
            FormField(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp, start = 0.dp),
                label = stringResource(R.string.appraiser_notes),
                value = checkinsStates.value.checkinsSelected?.appraiserNotes,
                showError = (fragment.performClicked && checkinsStates.value.checkinsSelected?.appraiserNotes.isNullOrBlank())
            ) { fieldValue, fieldError ->
                CheckinsAppraiserNoteInput(checkinsStates, fragment)(fieldValue, fieldError)
            }
            Spacer(modifier = Modifier.height(20.dp))

            // The feedback block needs both a PENDING status and feedbackSubmitted equal to true,
            // so a null flag hides it.
            if(checkinsStates.value.checkinsSelected?.status == CheckInStatus.PENDING) {
                if(checkinsStates.value.checkinsSelected?.feedbackSubmitted == true) {
                    // As with the header crossfade, the lambda ignores the crossfaded value and
                    // renders FeedbackCrossfadeContent from the live state.
                    Crossfade(
                        targetState = checkinsStates.value.isEditingMode,
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                    ) {
                        FeedbackCrossfadeContent(fragment,checkinsStates)
                    }
                }
            }
            // The trailing spacer leaves room below the last field at the end of the scroll.
            Spacer(modifier = Modifier.height(20.dp))

        }

    }
}
