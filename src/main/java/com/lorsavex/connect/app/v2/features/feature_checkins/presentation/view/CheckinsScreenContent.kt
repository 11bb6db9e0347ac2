/*
 * Renders the check-in screen with Jetpack Compose. CheckinsScreenContent collects the view
 * model's state, registers a back-press callback, hands the view model a coroutine scope, and
 * reacts to the error, success and submit-error flags before drawing CheckinsContent inside the
 * app theme. CheckinsCrossfadeContent draws one page per CheckinStep (questions, goals or
 * competencies), reading everything from the shared State and sending button clicks either to a
 * submit action or to the next step. Its three MutableStates drive one info dialog: the competency
 * info button writes the title and description, then sets the dialog flag. When the check-in is
 * reviewed, each page also shows the appraiser's answers as a bubble beside the appraiser's
 * avatar.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.graphql.type.CheckInGoalAppraiserAnswerType
import com.lorsavex.connect.app.graphql.type.CheckInGoalEmployeeAnswerType
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinStep
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Draws the body of a single check-in step. The ColumnScope is kept because ColumnScope.weight can
 * only be called inside it, which is why each page modifier is built within with(scope).
 * showDialog, dialogTitle and dialogDescription are owned by the caller and shared with the
 * competencies page's AlertDialog, so the dialog's content survives recomposition of this object.
 */
internal class CheckinsCrossfadeContent constructor(
    private val scope: ColumnScope,
    private val checkins: Checkins,
    private val checkinsState: State<CheckinsState>,
    private val showDialog: MutableState<Boolean>,
    private val dialogTitle: MutableState<String>,
    private val dialogDescription: MutableState<String>
) {
  /**
   * Declared as an operator so callers can use an instance like a composable function, passing the
   * step to draw. Every value is read from checkinsState.value during composition, so any state
   * change redraws the page.
   */
  @Composable
  operator fun invoke(step: CheckinStep) {
    // Only QUESTIONS, GOALS and COMPETENCIES draw anything; every other step falls into the empty
    // else branch and leaves the area blank.
    when (step) {
      CheckinStep.QUESTIONS -> {
        Column(
          modifier = with(scope) {
            // weight(1f, fill = false) lets the scrolling column take at most the height left in
            // the parent column without being forced to fill it. The same modifier chain is
            // repeated for each of the three pages.
            Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState()).weight(weight = 1.0f, fill = false)
          },
          horizontalAlignment = Alignment.Start,
          verticalArrangement = Arrangement.Top
        ) {
          Text(
            text = stringResource(com.lorsavex.connect.app.R.string.checkin_questions),
            modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp),
          )
          // A missing check-in or missing description shows an empty Text rather than removing the
          // line.
          Text(
            text = checkinsState.value.checkin?.checkInQuestionsDescription ?: "",
            modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(start = 20.dp, end = 20.dp),
          )
          // One field per question, with the index passed to CheckinQuestionInput. The error shows
          // only after showErrors is set and the question has no answer or an answer whose
          // stringValue is blank. For example, with showErrors true and checkInAnswer null, the
          // field is flagged.
          checkinsState.value.checkin?.checkInQuestions?.forEachIndexed {
                i, question ->
            FormField(
              modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp),
              label = question.question ?: "",
              showError = checkinsState.value.showErrors && (question.checkInAnswer == null || question.checkInAnswer?.stringValue == ""),
              value = ""
            ) { _, _ ->
              CheckinQuestionInput(question, i, checkins)(null, false)
            }
          }
          // The question notes field receives the stored employee notes as its value, while the
          // editing itself is drawn by CheckinNotesField.
          FormField(
            modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp),
            label = stringResource(com.lorsavex.connect.app.R.string.additional_comments),
            showError = false,
            value = checkinsState.value.checkin?.employeeQuestionsNotes
          ) { _, _ ->
            CheckinNotesField(checkins, checkinsState)(null, false)
          }
          // For a reviewed check-in, the appraiser's notes on the questions appear right-aligned
          // in a bubble with every corner rounded except the top end, followed by a 30 dp circular
          // avatar. The goals and competencies pages repeat this same layout.
          if (checkins.isReviewed) {
            Row(
              modifier = Modifier.fillMaxWidth().padding(16.dp),
              horizontalArrangement = Arrangement.End,
              verticalAlignment = Alignment.Top
            ) {
              Box(
                modifier = Modifier.clip(RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp, bottomStart = 16.dp)).background(Color.White).border(2.dp, Color.Gray, RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp, bottomStart = 16.dp)).padding(16.dp),
                contentAlignment = Alignment.Center
              ) {
                Text(
                  text = checkinsState.value.checkin?.appraiserQuestionsNotes ?: "",
                  modifier = Modifier.padding(5.dp),
                )
              }
              Spacer(Modifier.width(10.dp))
              AlkImage(
                url = checkinsState.value.checkin?.appraiser?.profile?.avatar?.thumb ?: "",
                placeholder = com.lorsavex.connect.app.R.drawable.ic_user_placeholder,
                circular = true,
                modifier = Modifier.height(30.dp).width(30.dp),
              )
            }
          }
          // This page is the last one only when the goals list exists and is empty and the
          // competencies are null or empty. In that case the button submits; otherwise it goes
          // through NextClick. With goals = [] and competencies = null the button submits, but
          // with goals = null the isEmpty() == true test fails, so the button shows Next. The same
          // condition is written out again for the label, so both copies must change together.
          Button(
            onClick = if (checkinsState.value.checkin?.checkInGoals?.isEmpty() == true && ((checkinsState.value.checkin?.checkInCoreCompetencies
                  ?: null) == null || checkinsState.value.checkin?.checkInCoreCompetencies?.isEmpty() == true)) {
              { CheckinSubmitAction(checkins, checkinsState)() }
            } else {
              { NextClick(checkins, checkinsState)() }
            } ,
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            content = if (checkinsState.value.checkin?.checkInGoals?.isEmpty() == true && ((checkinsState.value.checkin?.checkInCoreCompetencies
                  ?: null) == null || checkinsState.value.checkin?.checkInCoreCompetencies?.isEmpty() == true)) {
              { CheckinsSubmitButtonLabel() }
            } else {
              { CheckinsNextButtonLabel() }
            } ,
          )
        }
      }
      // Page listing each goal with answer buttons, then optional appraiser verdicts and the goal
      // notes.
      CheckinStep.GOALS -> {
        Column(
          modifier = with(scope) {
            Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState()).weight(weight = 1.0f, fill = false)
          },
          horizontalAlignment = Alignment.Start,
          verticalArrangement = Arrangement.Top
        ) {
          Text(
            text = stringResource(com.lorsavex.connect.app.R.string.checkin_yourgoals),
            modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp),
          )
          // The description is drawn only when it is non-null and non-empty, with a 10 dp bottom
          // gap before the first goal.
          if (checkinsState.value.checkin?.checkInGoalsDescription != null && checkinsState.value.checkin?.checkInGoalsDescription != "") {
            Text(
              text = checkinsState.value.checkin?.checkInGoalsDescription ?: "",
              modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 10.dp),
            )
          }
          // Each goal field gets a semantics test tag built from its index, so the third goal is
          // tagged goal_2. The error shows only when showErrors is set and the employee answer is
          // still EMPLOYEE_PENDING.
          checkinsState.value.checkin?.checkInGoals?.forEachIndexed {
              goalIndex, goal ->
            FormField(
              modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(start = 20.dp, top = 0.dp, end = 20.dp).semantics { testTag = "goal_$goalIndex" },
              label = goal.goal ?: "",
              showError = checkinsState.value.showErrors && goal.employeeAnswer == CheckInGoalEmployeeAnswerType.EMPLOYEE_PENDING,
              value = ""
            ) { _, _ ->
              GoalAnswerButtons(goal, checkins)
            }
            // Each reviewed goal shows the appraiser's verdict below it. APPRAISER_TRUE maps to
            // Achieved, APPRAISER_FALSE maps to Not Achieved, and any other value, including null,
            // maps to None.
            if (checkins.isReviewed) {
              Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
              ) {
                Box(
                  modifier = Modifier.clip(RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp, bottomStart = 16.dp)).background(Color.White).border(2.dp, Color.Gray, RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp, bottomStart = 16.dp)).padding(16.dp),
                  contentAlignment = Alignment.Center
                ) {
                  Text(
                    text = if (goal.appraiserAnswer == CheckInGoalAppraiserAnswerType.APPRAISER_TRUE) "Achieved"
                        else if (goal.appraiserAnswer == CheckInGoalAppraiserAnswerType.APPRAISER_FALSE) "Not Achieved" else "None",
                    modifier = Modifier.padding(5.dp),
                  )
                }
                Spacer(Modifier.width(10.dp))
                AlkImage(
                  url = checkinsState.value.checkin?.appraiser?.profile?.avatar?.thumb ?: "",
                  placeholder = com.lorsavex.connect.app.R.drawable.ic_user_placeholder,
                  circular = true,
                  modifier = Modifier.height(30.dp).width(30.dp),
                )
              }
            }
          }
          // Unlike the other notes fields, this one always passes an empty value; GoalNotesField
          // draws the input from the Checkins object and the state.
          FormField(
            modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp),
            label = stringResource(com.lorsavex.connect.app.R.string.goals_additional_comments),
            showError = false,
            value = ""
          ) { _, _ ->
            GoalNotesField(checkins, checkinsState)
          }
          // After all goals, the appraiser's overall goal notes appear once, using the same bubble
          // layout.
          if (checkins.isReviewed) {
            Row(
              modifier = Modifier.fillMaxWidth().padding(16.dp),
              horizontalArrangement = Arrangement.End,
              verticalAlignment = Alignment.Top
            ) {
              Box(
                modifier = Modifier.clip(RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp, bottomStart = 16.dp)).background(Color.White).border(2.dp, Color.Gray, RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp, bottomStart = 16.dp)).padding(16.dp),
                contentAlignment = Alignment.Center
              ) {
                Text(
                  text = checkinsState.value.checkin?.appraiserGoalsNotes ?: "",
                  modifier = Modifier.padding(5.dp),
                )
              }
              Spacer(Modifier.width(10.dp))
              AlkImage(
                url = checkinsState.value.checkin?.appraiser?.profile?.avatar?.thumb ?: "",
                placeholder = com.lorsavex.connect.app.R.drawable.ic_user_placeholder,
                circular = true,
                modifier = Modifier.height(30.dp).width(30.dp),
              )
            }
          }
          // When there is at least one competency, Next calls goNextStep(COMPETENCIES) directly on
          // the view model instead of going through NextClick as the questions page does.
          // Otherwise this page is the last one and the button submits. The condition is
          // duplicated between onClick and content.
          Button(
            onClick = if (checkinsState.value.checkin?.checkInCoreCompetencies != null && checkinsState.value.checkin?.checkInCoreCompetencies?.isNotEmpty() == true) {
              { checkins.viewModel.goNextStep(CheckinStep.COMPETENCIES) }
            } else {
              { CheckinSubmitAction(checkins, checkinsState)() }
            } ,
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            enabled = true,
            content = if (checkinsState.value.checkin?.checkInCoreCompetencies != null && checkinsState.value.checkin?.checkInCoreCompetencies?.isNotEmpty() == true) {
              { CheckinsNextButtonLabel() }
            } else {
              { CheckinsSubmitButtonLabel() }
            } ,
          )
        }
      }
      // Final page: competencies with scale editors, an info dialog, notes and, once reviewed, the
      // appraiser's assessment.
      CheckinStep.COMPETENCIES -> {
        Column(
          modifier = with(scope) {
            Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState()).weight(weight = 1.0f, fill = false)
          },
          horizontalAlignment = Alignment.Start,
          verticalArrangement = Arrangement.Top
        ) {
          Text(
            text = stringResource(com.lorsavex.connect.app.R.string.core_competencies),
            modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp),
          )
          Text(
            text = checkinsState.value.checkin?.checkInCompetenciesDescription ?: "",
            modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
          )
          // The dialog is composed only while showDialog is true. Tapping outside it or pressing
          // back sets the flag false, and the confirm button receives the same MutableState.
          if (showDialog.value) {
            AlertDialog(
              onDismissRequest = { showDialog.value = false },
              confirmButton = { CheckinsDialogConfirm(showDialog) },
              dismissButton = { CheckinsDialogDismiss() },
              title = { CheckinsDialogTitle(dialogTitle) },
              text = { CheckinsDialogText(dialogDescription) },
            )
          }
          checkinsState.value.checkin?.checkInCoreCompetencies?.forEach {
              core ->
            // Pre-fill the answer from the employee's own scale value when no answer is chosen yet
            if ((core.answerId == null || core.answerId == "") && core.employeeCompetencyScaleText != null && core.employeeCompetencyScaleText != "") {
              core.id?.also { id ->
                core.employeeCompetencyScaleValue?.let { scaleValue ->
                  checkins.viewModel.updateCompetencyTemplatePreCheckinAnswer(id, checkins.getAnswerId(scaleValue, checkinsState.value.coreCompetencyAnswers))
                }
              }
            }
            Column(
              modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp),
              horizontalAlignment = Alignment.Start,
              verticalArrangement = Arrangement.Top
            ) {
              // The field shows the employee's scale text as its value. The error uses the same
              // showErrors gate as the other pages and fires on a null or empty answerId.
              FormField(
                modifier = Modifier.fillMaxWidth(),
                label = core.competencyTemplate?.title ?: "",
                showError = checkinsState.value.showErrors && (core.answerId == null || core.answerId == ""),
                value = core.employeeCompetencyScaleText ?: "",
                showInfoButton = core.competencyTemplate?.description != null && core.competencyTemplate.description != "",
                onInfo = {
                  dialogTitle.value = core.competencyTemplate?.title ?: ""
                  dialogDescription.value = core.competencyTemplate?.description ?: ""
                  showDialog.value = true
                }
              ) { _, _ ->
                CheckinsCompetencyEditor(core, checkins, checkinsState)
              }
            }
            // For a reviewed check-in, the appraiser's chosen scale text for this competency
            // appears in the bubble.
            if (checkins.isReviewed) {
              Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
              ) {
                Box(
                  modifier = Modifier.clip(RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp, bottomStart = 16.dp)).background(Color.White).border(2.dp, Color.Gray, RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp, bottomStart = 16.dp)).padding(16.dp),
                  contentAlignment = Alignment.Center
                ) {
                  Text(
                    text = core.appraiserCompetencyScaleText ?: "",
                    modifier = Modifier.padding(5.dp),
                  )
                }
                Spacer(Modifier.width(10.dp))
                AlkImage(
                  url = checkinsState.value.checkin?.appraiser?.profile?.avatar?.thumb ?: "",
                  placeholder = com.lorsavex.connect.app.R.drawable.ic_user_placeholder,
                  circular = true,
                  modifier = Modifier.height(30.dp).width(30.dp),
                )
              }
            }
          }
          // Competency notes field: the stored employee notes are passed as its value and
          // NotesFieldContent draws the editor.
          FormField(
            modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp),
            label = stringResource(com.lorsavex.connect.app.R.string.additional_comments),
            showError = false,
            value = checkinsState.value.checkin?.employeeCompetenciesNotes
          ) { _, _ ->
            NotesFieldContent(checkins, checkinsState)(null, false)
          }
          // The assessment report below is nested inside the reviewed branch, so it appears only
          // for a reviewed check-in whose appraiserNotes is non-empty.
          if (checkins.isReviewed) {
            Row(
              modifier = Modifier.fillMaxWidth().padding(16.dp),
              horizontalArrangement = Arrangement.End,
              verticalAlignment = Alignment.Top
            ) {
              Box(
                modifier = Modifier.clip(RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp, bottomStart = 16.dp)).background(Color.White).border(2.dp, Color.Gray, RoundedCornerShape(topStart = 16.dp, bottomEnd = 16.dp, bottomStart = 16.dp)).padding(16.dp),
                contentAlignment = Alignment.Center
              ) {
                Text(
                  text = checkinsState.value.checkin?.appraiserCompetenciesNotes ?: "",
                  modifier = Modifier.padding(5.dp),
                )
              }
              Spacer(Modifier.width(10.dp))
              AlkImage(
                url = checkinsState.value.checkin?.appraiser?.profile?.avatar?.thumb ?: "",
                placeholder = com.lorsavex.connect.app.R.drawable.ic_user_placeholder,
                circular = true,
                modifier = Modifier.height(30.dp).width(30.dp),
              )
            }
            if (checkinsState.value.checkin?.appraiserNotes != null && checkinsState.value.checkin?.appraiserNotes != "") {
              FormField(
                modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp),
                label = stringResource(com.lorsavex.connect.app.R.string.assessment_report),
                showError = false,
                value = ""
              ) { _, _ ->
                AppraiserRowContent(checkinsState)(null, false)
              }
            }
          }
          // On this page the button always submits. The SubmitCheckinAction instance is passed
          // directly as the click handler rather than wrapped in a lambda.
          Button(
            onClick = SubmitCheckinAction(checkins, checkinsState),
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            content = { CheckinsSubmitButtonLabel() },
          )
        }
      }
      else -> {
      }
    }
  }
}

/**
 * Entry composable for the screen. It wires the activity back button and the view model's
 * coroutine scope, turns the state flags into one-off messages, and passes the animated values and
 * remembered holders to CheckinsContent.
 */
@Composable
internal fun CheckinsScreenContent(
    view: ComposeView,
    checkins: Checkins
) {
    // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least STARTED,
    // and the resulting State is what every child reads.
    val checkinsState = checkins.checkinsViewModel.checkinsState.collectAsStateWithLifecycle()

    // With Unit as the key, the callback is registered once when the screen enters composition and
    // removed in onDispose when it leaves. Because the callback holds the State object rather than
    // a snapshot of its value, it reads the latest state when back is pressed.
    DisposableEffect(Unit) {
        val backCallback = CheckinsBackCallback(checkins, checkinsState)
        checkins.requireActivity().onBackPressedDispatcher.addCallback(
            checkins.requireActivity(),
            backCallback
        )
        onDispose { backCallback.remove() }
    }

    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // The scope is remembered, so the same instance is handed over on every recomposition. The
    // scope is cancelled when this composable leaves composition, which ends any work the view
    // model launches in it.
    checkins.checkinsViewModel.setCoroutineScope(coroutineScope)

    // Modal animation
    val modalHidden = checkinsState.value.checkinLoaded && !checkinsState.value.checkinFinished
    // modalHidden is true between loading and finishing the check-in. While it is true the modal
    // value animates toward 0.15 and both offsets toward 0. Otherwise they animate toward 1, 100
    // and 120 respectively.
    val animateModal by animateFloatAsState(if (modalHidden) 0.15f else 1f)

    val footerTranslateY by animateFloatAsState(
        targetValue = if (modalHidden) 0f else 100f
    )

    val checkboxTranslateY by animateFloatAsState(
        targetValue = if (modalHidden) 0f else 120f
    )

    val isLoading = checkinsState.value.preIsLoading
    // Both formats use the device locale and are rebuilt on each recomposition. The date reads
    // day/month/four-digit year and the time uses a 24-hour clock.
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    // These remembered holders keep their values across recompositions and are owned here, then
    // passed down to CheckinsContent.
    val animationCC = remember { mutableStateOf(false) }
    val iDGoal = remember { mutableStateOf("") }
    val iDTask = remember { mutableStateOf("") }

    // This runs during composition while error is true. Each pass shows the retry message and
    // starts a new CheckinsCloseTimer.
    if (checkinsState.value.error) {
        val title = view.resources.getString(R.string.please_try_again)

        checkins.showError(title)

        CheckinsCloseTimer(checkins).start()
    }

    // Feedback success
    if (checkinsState.value.triggerSuccess) {
        checkins.showSuccess()
        // Clearing the flag right after showing the success message keeps the next recomposition
        // from showing it again.
        checkins.checkinsViewModel.resetSuccess()
    }

    // Submit Feedback error
    if (checkinsState.value.errorSubmit) {
        (checkins.requireActivity() as CheckinsActivity).showErrorBox(
            message = checkins.getString(R.string.error),
            submessage = view.resources.getString(R.string.please_try_again)
        )
        // The error box requires the host activity to be a CheckinsActivity, since the cast throws
        // otherwise. The flag is then reset so the box appears once per failure.
        checkins.checkinsViewModel.resetErrorState()
    }

    LorsavexTheme {
        // The fifth argument repeats the modalHidden expression. The state holders, formats and
        // animated values are all forwarded unchanged.
        CheckinsContent(
            checkinsState, checkins, animateModal,
            checkinsState.value.checkinLoaded && !checkinsState.value.checkinFinished, footerTranslateY,
            checkboxTranslateY, isLoading, dateFormat, timeFormat,
            animationCC,
            iDGoal, iDTask
        )
    }
}
