/*
 * Renders the check-in create and edit form as one vertically scrolling Compose column. Every
 * shown value is read from checkinsStates.value.checkinsSelected, and edits go back through
 * fragment.viewModel or through small content and action classes that are given the fragment and
 * the state. Question rows and competency rows each open a dropdown whose visibility is keyed by a
 * row index held in a MutableState, where -1 means no menu is open. Because checkinsStates.value
 * is read inside Content, Compose recomposes the form when the published state changes.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinGoal
import androidx.compose.material.OutlinedTextField
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinCoreCompetency
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

/**
 * menuQuestionTypeNumber is passed in rather than created here, so its value lives outside this
 * class and is shared with the question-type actions. It holds the index of the question whose
 * type menu is open, or -1 when none is.
 */
class CheckinsCreateFragmentContent(
    private val fragment: CheckinsCreateFragment,
    private val menuQuestionTypeNumber: MutableState<Int>,
    private val checkinsStates: State<CheckinsState>
) {
    /**
     * Each section copes with a null checkinsSelected: text fields fall back to "" and the
     * question, goal and competency loops render no rows.
     */
    @Composable
    fun Content() {
        // Remembered so the scroll position survives recomposition.
        val scrollState = rememberScrollState()
        // Shared by most fields. Horizontal padding is applied first and top padding second, so
        // each field sits 20dp in from both sides and 20dp below the previous one.
        val modifierTitle = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 20.dp)

        // The scroll modifier wraps the whole form, so every section scrolls together, including
        // the save button.
        Column(
            Modifier.verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // region TITLE
            FormField(
                modifier = modifierTitle,
                label = stringResource(id = R.string.title),
                showError = if (fragment.viewModel.showErrors) checkinsStates.value.checkinsSelected?.title?.isNullOrEmpty() ?: true else false,
                value = checkinsStates.value.checkinsSelected?.title ?: "",
                content = { contentValue, contentError -> TextFieldValueContent(fragment)(contentValue, contentError) }
            )
            // endregion

            // region TEMPLATE
            Column {
                // The template field never shows an error, even when showErrors is set. Its editor
                // is given the state so it can read the current template.
                FormField(
                    modifier = modifierTitle,
                    label = stringResource(id = R.string.template),
                    value = checkinsStates.value.checkinsSelected?.template?.name ?: "",
                    content = { contentValue, contentError -> TemplateFieldContent(fragment, checkinsStates)(contentValue, contentError) },
                    showError = false
                )
            }
            // endregion

            // region EMPLOYEE
            val listEmployeeNames = checkinsStates.value.checkinsSelected?.employeesArray?.map { it?.profile?.firstName ?: "" }?.joinToString(", ") ?: ""
            // Ids are built from the same employeesArray as the names, and null entries become ""
            // rather than being dropped, so both lists stay aligned. For example, employees with
            // first names A and B plus a null entry give the names "A, B, " and the ids [idA, idB,
            // ""].
            val listEmployeeIds = checkinsStates.value.checkinsSelected?.employeesArray?.map { it?.id ?: "" } ?: arrayListOf()
            // The error shows only when showErrors is set and employeesArray is null or empty. The
            // id list reaches EmployeeFieldContent as the element of an ObjectRef.
            FormField(
                modifier = modifierTitle,
                label = stringResource(id = R.string.employee),
                showError = if (fragment.viewModel.showErrors) (checkinsStates.value.checkinsSelected?.employeesArray.isNullOrEmpty()) else false,
                value = listEmployeeNames,
                content = { contentValue, contentError -> EmployeeFieldContent(fragment, kotlin.jvm.internal.Ref.ObjectRef<List<String>>().apply { element = listEmployeeIds })(contentValue, contentError) }
            )
            // endregion

            // region APPRAISER
            FormField(
                modifier = modifierTitle,
                label = stringResource(id = R.string.appraiser),
                value = checkinsStates.value.checkinsSelected?.appraiser?.profile?.fullNameInitialized ?: "",
                content = { contentValue, contentError -> AppraiserFieldContent(fragment, checkinsStates)(contentValue, contentError) },
                showError = false
            )
            // endregion

            if ((checkinsStates.value.checkinsSelected?.employeesArray?.size ?: 0) <= 1) {
                // region date and time
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // This row and the meeting link are shown only when employeesArray is null or
                    // has at most one entry, since a null size counts as 0. With two or more
                    // employees, the date, time and link fields are hidden. contextDate may be
                    // null, and then formatDate and formatTime receive a null start.
                    val contextDate = checkinsStates.value.checkinsSelected?.appointment
                    // weight(1f) on both the date field and the time field splits the row width
                    // equally between them.
                    FormField(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 20.dp)
                            .padding(top = 20.dp),
                        label = stringResource(id = R.string.date),
                        value = fragment.formatDate(contextDate?.start),
                        content = { contentValue, contentError -> CreateDateFieldContent(checkinsStates, fragment)(contentValue, contentError) },
                        showError = false
                    )
                    // Formats the same appointment start as the date field, so date and time
                    // always describe one instant.
                    FormField(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 20.dp)
                            .padding(top = 20.dp),
                        label = stringResource(id = R.string.time),
                        value = fragment.formatTime(contextDate?.start),
                        content = { contentValue, contentError -> TimeFieldContent(checkinsStates, fragment)(contentValue, contentError) },
                        showError = false
                    )
                }

                // The meeting link sits inside the same employee-count branch, so it is hidden
                // together with date and time.
                FormField(
                    modifier = modifierTitle,
                    label = stringResource(id = R.string.meeting_link),
                    value = checkinsStates.value.checkinsSelected?.meetingLink ?: "",
                    content = { contentValue, contentError -> CreateMeetingLinkFieldContent(fragment)(contentValue, contentError) },
                    showError = false
                )
                // endregion
            }

            Spacer(modifier = Modifier.height(10.dp))

            // Heading for the question list. The spacers on either side give it 10dp above and
            // below.
            Text(
                text = stringResource(id = R.string.questions),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Each question row is keyed by its position. Deleting, editing and opening the menu
            // all pass indexed.index to the view model, so a row's index changes when an earlier
            // question is removed. The label formats question_number with index + 1, so the first
            // question is numbered 1.
            checkinsStates.value.checkinsSelected?.checkInQuestions?.withIndex()?.forEach {indexed ->
                FormField(
                    modifier = modifierTitle,
                    showDeleteButton = true,
                    onDelete = { fragment.viewModel.deleteQuestion(indexed.index) },
                    label = stringResource(id = R.string.question_number, indexed.index + 1),
                    value = checkinsStates.value.checkinsSelected?.checkInQuestions?.get(indexed.index)?.question ?: "",
                    content = { contentValue, _ ->
                        OutlinedTextField(
                            value = contentValue as? String ?: "",
                            onValueChange = { fragment.viewModel.updateQuestionText(indexed.index, it) },
                            modifier = Modifier.fillMaxWidth()
                        )
                    },
                    showError = false
                )

                // with(fragment) supplies the fragment as an implicit receiver for setTypeText on
                // the question's type. The click action is built from this row's index and the
                // shared menu-index state.
                SelectableFormField(
                    text = with(fragment) { checkinsStates.value.checkinsSelected?.checkInQuestions?.get(indexed.index)?.questionType.setTypeText() },
                    label = stringResource(id = R.string.choose_type),
                    semanticsLabel = "type",
                    onClick = SetMenuQuestionTypeAction(
                        indexed.index,
                        menuQuestionTypeNumber
                    )
                )

                // Only the row whose index equals menuQuestionTypeNumber is expanded, so at most
                // one question-type menu is open at a time. Dismissing sets the value to -1, which
                // matches no row because indices start at 0.
                DropdownMenu(
                    expanded = menuQuestionTypeNumber.value == indexed.index,
                    onDismissRequest = { menuQuestionTypeNumber.value = -1 },
                    modifier = Modifier.width(IntrinsicSize.Max),
                    content = { with(DropdownMenuItemsContent(fragment, indexed.index, menuQuestionTypeNumber)) { invoke() } }
                )

            }

            // The action that appends a question is built from the fragment alone; the new row
            // appears once the state updates.
            TextButton(
                onClick = AddQuestionAction(fragment),
                modifier = Modifier.padding(start = 20.dp),
                content = { Text(text = stringResource(id = R.string.add_question)) }
            )

            // Heading for the goals list. It comes straight after the add-question button with no
            // spacer between them.
            Text(
                text = stringResource(id = R.string.goals),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Goal rows follow the same index-keyed pattern as questions: delete uses
            // indexed.index, and the label numbers from index + 1.
            checkinsStates.value.checkinsSelected?.checkInGoals?.withIndex()?.forEach {indexed ->
                FormField(
                    modifier = modifierTitle,
                    showDeleteButton = true,
                    onDelete = { fragment.viewModel.deleteGoal(indexed.index) },
                    label = stringResource(id = R.string.goal_number, indexed.index + 1),
                    value = checkinsStates.value.checkinsSelected?.checkInGoals?.get(indexed.index)?.goal ?: "",
                    // Typing replaces this goal's text in the selected check-in, as the question fields do through the view model.
                    content = { contentValue, _ -> OutlinedTextField(value = contentValue as? String ?: "", onValueChange = { text -> checkinsStates.value.checkinsSelected?.let { fragment.viewModel.setSelectedCheckin(it.copy(checkInGoals = it.checkInGoals.mapIndexed { i, goal -> if (i == indexed.index) goal.copy(goal = text) else goal })) } }, modifier = Modifier.fillMaxWidth()) },
                    showError = false
                )
            }

            // Appends a goal whose two fields are empty strings, which then renders as a blank
            // goal row.
            TextButton(
                onClick = { fragment.viewModel.addGoal(CheckinGoal("", "")) },
                modifier = Modifier.padding(start = 20.dp),
                content = { Text(text = stringResource(id = R.string.add_goal)) }
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(id = R.string.core_competencies),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            )

            Spacer(modifier = Modifier.height(10.dp))

            // A null competency list renders nothing here. Only the add button below is shown.
            checkinsStates.value.checkinsSelected?.checkInCoreCompetencies?.let {
                if(it.isNotEmpty()){
                    // remember runs inside the non-empty branch, so this state exists only while
                    // competencies are present. If the list empties and later refills, the state
                    // is created again at -1.
                    val menuCompetencyNumber = remember { mutableStateOf(-1) }
                    // The element type is nullable, which is why each field below reads the
                    // template through safe calls.
                    it.forEachIndexed { index: Int, checkinCoreCompetency: CheckinCoreCompetency? ->
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp)
                        ) {
                            // The label joins the core_competency string directly to index + 1
                            // with no separator, so the first row's label ends in "1". Unlike the
                            // other fields, value is passed as the template title with no ""
                            // fallback, so it can be null.
                            FormField(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                showDeleteButton = true,
                                onDelete = { fragment.viewModel.deleteCompetency(index) },
                                label = stringResource(id = R.string.core_competency)+(index + 1),
                                value = checkinCoreCompetency?.competencyTemplate?.title,
                                content = { contentValue, contentError -> CreateCompetencyFieldContent(
                                    fragment,
                                    checkinCoreCompetency,
                                    checkinsStates,
                                    menuCompetencyNumber,
                                    index
                                )(contentValue, contentError) },
                                showError = false
                            )
                            // Shows the template description below the field, or "" when there is
                            // no template.
                            Text(
                                text = checkinCoreCompetency?.competencyTemplate?.description ?: "",
                                modifier = Modifier
                                    .fillMaxWidth()
                            )
                            // The dropdown is composed only when there are answers to list. With
                            // no answers, setting menuCompetencyNumber opens nothing.
                            if(checkinsStates.value.coreCompetencyAnswers.isNotEmpty()){
                                // This menu opens only for the row whose index equals
                                // menuCompetencyNumber. Dismissing resets the value to -1, so at
                                // most one competency menu is open at a time.
                                DropdownMenu(
                                    expanded = menuCompetencyNumber.value == index,
                                    onDismissRequest = { menuCompetencyNumber.value = -1 },
                                    modifier = Modifier.width(IntrinsicSize.Max),
                                    content = { with(DropdownItemsContent(checkinsStates, fragment, checkinCoreCompetency!!, menuCompetencyNumber)) { invoke() } }
                                )
                            }
                        }
                    }
                }
            }

            // The add-competency action is built from the fragment and the state; its effect lives
            // in SetCompetencyTrueAction.
            TextButton(
                onClick = SetCompetencyTrueAction(fragment, checkinsStates),
                modifier = Modifier.padding(start = 20.dp),
                content = { Text(stringResource(id = R.string.add_competency)) }
            )

            // Separates the add-competency button from the save button.
            Spacer(modifier = Modifier.height(10.dp))

            // ScheduleSemanticsAction tags the save button as "schedule".
            Button(
                onClick = ScheduleOrCreateAction(fragment, checkinsStates),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
                    .semantics(properties = ScheduleSemanticsAction),
                content = { Text(text = stringResource(id = R.string.save)) }
            )

            // Extra empty space below the save button, so the button can scroll clear of the
            // bottom edge of the screen.
            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}
