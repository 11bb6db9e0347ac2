/*
 * Renders the check-in edit form as a scrolling Compose column and sends every change back through
 * fragment.viewModel. Each field reads the selected check-in from checkinsStates on each
 * recomposition, so the view model owns the data and the form only mirrors it. The open
 * question-type dropdown is tracked as a row index in menuQuestionTypeNumber, and the competency
 * dropdown in a local state, with -1 meaning closed in both. Templates and new competencies are
 * chosen in a bottom sheet that openEditSheet sets to the right mode before showing it. Saving
 * checks the title first and only then calls editCheckin.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.openUserPicker
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinGoal
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinQuestion
import kotlinx.coroutines.launch
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

/**
 * Holds no form data of its own: the fragment supplies the view model, formatters and fragment
 * manager, menuQuestionTypeNumber holds the index of the open question-type dropdown (-1 for
 * none), and checkinsStates is the read-only state the whole form is drawn from.
 */
internal class CheckinsEditFragmentContent(
    private val fragment: CheckinsEditFragment,
    private val menuQuestionTypeNumber: MutableState<Int>,
    private val checkinsStates: State<CheckinsState>
) {

    /**
     * The opt-in is needed for testTagsAsResourceId, which the save button uses.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun Content() {
        // The scroll state is remembered, so the scroll position survives recompositions while the
        // form is edited.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
        ) {
            // The title shows as an error while no check-in is selected (the elvis falls back to
            // true) or the title is blank. The inner field is always passed false for its error
            // flag, so the error display comes from FormField alone.
            FormField(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp),
                label = stringResource(R.string.title),
                showError = checkinsStates.value.checkinsSelected?.title?.isNullOrBlank() ?: true,
                value = checkinsStates.value.checkinsSelected?.title ?: "",
                content = { value, _ -> CheckinsEditTitleField(fragment)(value, false) }
            )

            // A plain wrapper column with no modifier, holding only the template field.
            Column(modifier = Modifier) {
                FormField(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(top = 20.dp),
                    label = stringResource(R.string.template),
                    showError = false,
                    value = checkinsStates.value.checkinsSelected?.template?.name ?: "",
                    content = { value, _ ->
                        // Opens the template sheet (competency flag off).
                        SelectableFormField(
                            text = value as? String ?: "",
                            label = stringResource(R.string.select_template),
                            semanticsLabel = "template",
                            onClick = { openEditSheet(competency = false) }
                        )
                    }
                )
            }

            val employeeSelected = checkinsStates.value.checkinsSelected?.employeesArray
                ?.joinToString(", ") { user ->
                    user?.profile?.firstName ?: ""
                }

            val empsID = mutableListOf<String>()
            for (user in checkinsStates.value.checkinsSelected?.employeesArray ?: arrayListOf())
                empsID.add(user?.id ?: "")

            // Name building starts from the single employee: if one is set, its initialized full
            // name is the first entry, otherwise the text starts empty.
            var empsName: String = if (checkinsStates.value.checkinsSelected?.employee != null) {
                empsID.add(checkinsStates.value.checkinsSelected?.employee?.id ?: "")
                checkinsStates.value.checkinsSelected?.employee?.profile?.fullNameInitialized ?: ""
            } else ""

            // A null checkinsSelected or employeesArray counts as empty, and an empty array skips
            // this block.
            if (
                (checkinsStates.value.checkinsSelected?.employeesArray?.size ?: 0) > 0
            ) {
                // Appends each non-null user's name, comma-separated. Example: employee "Ann Lee"
                // and array [Bo Kim, null, Cy Park] give "Ann Lee, Bo Kim, Cy Park". With no
                // employee, the same array gives "Bo Kim, Cy Park".
                checkinsStates.value.checkinsSelected?.employeesArray?.filterNotNull()
                    ?.forEach { user ->
                        empsName = if (empsName.isEmpty()) "${user?.profile?.fullNameInitialized ?: ""}"
                        else empsName + ", " + (user?.profile?.fullNameInitialized ?: "")
                    }
            }
            // The employee field is display-only: a plain Text with no click action, so employees
            // cannot be changed from this screen.
            FormField(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp),
                label = stringResource(R.string.employee),
                showError = false,
                value = empsName,
                content = { value, _ -> Text(text = value as? String ?: "", modifier = Modifier.fillMaxWidth()) }
            )

            // A tap opens the shared user picker in the fragment's child fragment manager. The
            // picker closes after one pick, and the chosen user goes to updateAppraiser.
            FormField(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp),
                label = stringResource(R.string.appraiser),
                showError = false,
                value = checkinsStates.value.checkinsSelected?.appraiser?.profile?.fullNameInitialized
                    ?: "",
                content = { value, _ ->
                    SelectableFormField(
                        text = value as? String ?: "",
                        label = stringResource(R.string.appraiser),
                        semanticsLabel = "appraiser",
                        onClick = {
                            openUserPicker(
                                fm = fragment.childFragmentManager,
                                closeAfterSelection = true,
                                onUserSelected = { user -> fragment.viewModel.updateAppraiser(user) }
                            )
                        }
                    )
                }
            )

            // Date, time and meeting link are only shown when at most one employee is in the
            // array. As above, a null array counts as empty.
            if ((checkinsStates.value.checkinsSelected?.employeesArray?.size ?: 0) <= 1) {
                // weight(1f) on both children splits the row evenly between date and time.
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Both date and time are formatted by the fragment from the same appointment
                    // start value. The picker behavior lives in DateFieldContent.
                    FormField(
                        Modifier
                            .weight(1f)
                            .padding(horizontal = 20.dp)
                            .padding(top = 20.dp),
                        label = stringResource(R.string.date),
                        showError = false,
                        value = fragment.formatDate(checkinsStates.value.checkinsSelected?.appointment?.start),
                        content = { value, isError -> DateFieldContent(fragment, checkinsStates)(value, isError) }
                    )

                    // The click action is remembered, keyed on checkinsStates and fragment, so the
                    // same instance is reused across recompositions until either changes.
                    FormField(
                        Modifier
                            .weight(1f)
                            .padding(horizontal = 20.dp)
                            .padding(top = 20.dp),
                        label = stringResource(R.string.time),
                        showError = false,
                        value = fragment.formatTime(checkinsStates.value.checkinsSelected?.appointment?.start),
                        content = { value, isError ->
                            SelectableFormField(
                                text = value as? String,
                                label = stringResource(R.string.time),
                                semanticsLabel = "start_time",
                                isError = isError,
                                onClick = remember(checkinsStates, fragment) { ShowTimePickerAction(fragment, checkinsStates) }
                            )
                        }
                    )
                }

                // The meeting link is passed in as stored, or "" when absent. Editing is handled
                // by MeetingLinkFieldContent.
                FormField(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(top = 20.dp),
                    label = stringResource(R.string.meeting_link),
                    showError = false,
                    value = checkinsStates.value.checkinsSelected?.meetingLink ?: "",
                    content = { value, isError -> MeetingLinkFieldContent(fragment)(value, isError) }
                )
            }

            // Fixed 10 dp gap before the questions heading.
            Spacer(Modifier.height(10.dp))

            // Section heading for the question rows below.
            Text(
                stringResource(R.string.questions),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            )

            // Gap between the heading and the first question row.
            Spacer(Modifier.height(10.dp))

            (checkinsStates.value.checkinsSelected?.checkInQuestions?.withIndex() ?: emptyList())
                .forEach { (index, question) ->
                    FormField(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .padding(top = 20.dp),
                        label = stringResource(R.string.question_number, index + 1),
                        showError = false,
                        value = checkinsStates.value.checkinsSelected?.checkInQuestions?.get(index)
                            ?.question ?: "",
                        showDeleteButton = true,
                        // Keyed on index: deleting a row shifts the later rows to new indices.
                        onDelete = remember(fragment, index) { { fragment.viewModel.deleteQuestion(index) } },
                        content = { value, _ ->
                            OutlinedTextField(
                                value = value as? String ?: "",
                                onValueChange = { text -> fragment.viewModel.updateQuestionText(index, text) },
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    )

                    // Shows the fragment's text for the question's stored type. A tap writes this
                    // row's index into the shared menu state. Because that state is one Int for
                    // all rows, opening one row's menu closes any other.
                    SelectableFormField(
                        text = fragment.setTypeText(
                            checkinsStates.value.checkinsSelected?.checkInQuestions?.get(index)?.questionType
                        ),
                        label = stringResource(R.string.choose_type),
                        onClick = remember(menuQuestionTypeNumber, index) {
                            {
                                // Setting the index makes menuQuestionTypeNumber.value == index
                                // true for this row only, which expands its dropdown on the next
                                // recomposition.
                                setMenuIndex(menuQuestionTypeNumber, index)
                            }
                        },
                        semanticsLabel = "type"
                    )
                    // Every row has its own DropdownMenu, but only the row whose index matches the
                    // shared state is expanded.
                    DropdownMenu(
                        expanded = menuQuestionTypeNumber.value == index,
                        onDismissRequest = remember(menuQuestionTypeNumber) {
                            {
                                // Writing -1 matches no row index, so every question-type menu is
                                // closed.
                                setMenuIndex(menuQuestionTypeNumber, -1)
                            }
                        },
                        modifier = Modifier.width(IntrinsicSize.Max),
                        content = {
                            // The edit form's question types, as in the create form.
                            listOf(
                                "STRING" to R.string.text,
                                "INT_" to R.string.number,
                                "RANGE" to R.string.range_scale
                            ).forEach { (type, label) ->
                                DropdownMenuItem(onClick = {
                                    fragment.viewModel.updateQuestionType(index, type)
                                    setMenuIndex(menuQuestionTypeNumber, -1)
                                }) { Text(stringResource(label)) }
                            }
                        }
                    )
                }
            // Reads nothing from the captured state, so it is remembered on fragment alone. Each
            // tap appends a blank question whose type is "STRING", the first option in the type
            // menu.
            TextButton(onClick = remember(fragment,) {
                {
                    // The new question has an empty id and no answer. It gets the next index, so
                    // its label number is one past the current count.
                    fragment.viewModel.addQuestion(
                        CheckinQuestion(id = "", question = "", checkInAnswer = null, questionType = "STRING")
                    )
                }
            },
                modifier = Modifier.padding(start = 20.dp),
                content = { Text(stringResource(R.string.add_question)) })

            // Gap between the add-question button and the goals heading.
            Spacer(Modifier.height(10.dp))

            // Section heading for the goal rows below.
            Text(
                stringResource(R.string.goals),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            )

            // Gap between the heading and the first goal row.
            Spacer(Modifier.height(10.dp))

            (checkinsStates.value.checkinsSelected?.checkInGoals?.withIndex() ?: emptyList())
                .forEach { (index, goal) ->
                    FormField(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .padding(top = 20.dp),
                        label = stringResource(R.string.goal_number, index + 1),
                        showError = false,
                        value = checkinsStates.value.checkinsSelected?.checkInGoals?.get(index)?.goal
                            ?: "",
                        showDeleteButton = true,
                        onDelete = remember(fragment, index) { { fragment.viewModel.deleteGoal(index) } },
                        // Typing replaces this goal's text in the selected check-in, as on the create screen.
                        content = { value, _ -> OutlinedTextField(value = value as? String ?: "", onValueChange = { text -> checkinsStates.value.checkinsSelected?.let { fragment.viewModel.setSelectedCheckin(it.copy(checkInGoals = it.checkInGoals.mapIndexed { i, goal -> if (i == index) goal.copy(goal = text) else goal })) } }, modifier = Modifier.fillMaxWidth()) }
                    )
                }
            // Appends a goal built from two empty strings. It shows as a new blank row numbered
            // after the existing goals.
            TextButton(onClick = remember(fragment) {
                {
                    fragment.viewModel.addGoal(CheckinGoal("", ""))
                }
            },
                modifier = Modifier.padding(start = 20.dp),
                content = { Text(stringResource(R.string.add_goal)) })

            // A larger 20 dp gap before the competencies heading.
            Spacer(Modifier.height(20.dp))

            // Section heading for the competency rows.
            Text(
                stringResource(R.string.core_competencies),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            )

            // Gap between the heading and the first competency row.
            Spacer(Modifier.height(10.dp))

            // orEmpty treats a null list as empty, so the whole competency block is skipped when
            // there is no selection or no competencies.
            if (checkinsStates.value.checkinsSelected?.checkInCoreCompetencies.orEmpty()
                    .isNotEmpty()) {
                // One menu state is shared by all competency rows, holding the open row's index or
                // -1. It is remembered inside the if, so it is dropped and reset to -1 whenever
                // the list becomes empty and the block leaves composition.
                val competencyMenu = remember { mutableStateOf(-1) }
                // The non-empty check just above means the list is present when it is read here.
                checkinsStates.value.checkinsSelected?.checkInCoreCompetencies!!
                    .forEachIndexed { index, competency ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp)
                        ) {
                            // The label is the resource string followed directly by the number,
                            // with no separator in between. Example: index 0 gives the
                            // core_competency text with "1" appended.
                            FormField(
                                Modifier
                                    .fillMaxWidth(),
                                label = stringResource(R.string.core_competency) + (index + 1),
                                showError = false,
                                value = competency?.competencyTemplate?.title,
                                showDeleteButton = true,
                                onDelete = remember(fragment, index) { { fragment.viewModel.deleteCompetency(index) } },
                                content = { value, _ ->
                                    // A tap opens this competency's answers menu below.
                                    SelectableFormField(
                                        text = value as? String ?: "",
                                        semanticsLabel = "core_competency_$index",
                                        readOnly = true,
                                        dropdownIcon = checkinsStates.value.coreCompetencyAnswers.isNotEmpty(),
                                        dropdownOpened = competencyMenu.value == index,
                                        onClick = { competencyMenu.value = index }
                                    )
                                }
                            )

                            // The competency's template description is shown under its field, or
                            // an empty line when there is none.
                            Text(
                                competency?.competencyTemplate?.description ?: "",
                                modifier = Modifier.fillMaxWidth()
                            )

                            // The menu exists only when answers are loaded. This matches the
                            // dropdownIcon flag passed to the field above.
                            if (!checkinsStates.value.coreCompetencyAnswers.isNullOrEmpty()) {
                                // DropdownMenuAnswersContent receives this row's competency and
                                // the shared menu state, so the chosen answer is applied to this
                                // competency.
                                DropdownMenu(
                                    expanded = competencyMenu.value == index,
                                    onDismissRequest = { competencyMenu.value = -1 },
                                    modifier = Modifier.width(IntrinsicSize.Max),
                                    content = {
                                        // OnAnswerSelectedAction writes -1, which closes the menu.
                                        with(DropdownMenuAnswersContent(checkinsStates, fragment, competency, competencyMenu)) { invoke() }
                                    }
                                )
                            }
                        }
                    }
            }
            // Unlike the other add buttons, this one adds nothing directly. It opens the bottom
            // sheet in competency mode, and the choice is made there.
            TextButton(onClick = remember(fragment, checkinsStates) {
                {
                    openEditSheet(competency = true)
                }
            },
                modifier = Modifier.padding(start = 20.dp),
                content = {
                    Text(stringResource(R.string.add_core_competency))
                })

            // Gap between the add-competency button and the save button.
            Spacer(Modifier.height(10.dp))

            Button(onClick = remember(checkinsStates, fragment) {
                {
                    // Like the add buttons, this reads the state at click time, so the save
                    // includes every edit made since the last recomposition.
                    // A title is required; otherwise the errors show and nothing is sent.
                    if (checkinsStates.value.checkinsSelected?.title.isNullOrBlank()) {
                        // Turns on error display for the form, which the title field uses to show
                        // its error.
                        fragment.viewModel.updateShowErrors(true)
                    } else {
                        // Runs only when the title is present. Sending the edited check-in is left
                        // to the view model.
                        fragment.viewModel.editCheckin()
                    }
                }
            },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
                    .semantics { testTagsAsResourceId = true },
                content = { Text(stringResource(R.string.checkin_template)) })
            // Leaves 100 dp of empty space after the save button at the bottom of the scrolling
            // column.
            Spacer(Modifier.height(100.dp))
        }
    }

    /**
     * Opens the edit screen's template / competency sheet (CheckinsEditBottomSheetContent) with
     * the competency flag set as given.
     */
    private fun openEditSheet(competency: Boolean) {
        // The mode is set before the sheet is shown, so the sheet content reads the right flag
        // when it appears. False is used by the template field and true by the add-competency
        // button.
        fragment.viewModel.setCompetency(competency)
        // show() suspends, so it runs in the view model's coroutine scope. If that scope or the
        // sheet state is null, the safe calls skip it and no sheet opens.
        fragment.viewModel.coroutineScope?.launch { checkinsStates.value.bottomSheetState?.show() }
    }

    /**
     * Shared by the question-type menu's open, dismiss and select actions. It takes the state as a
     * parameter rather than reading the class field.
     */
    private fun setMenuIndex(
        state: MutableState<Int>,
        index: Int,
    ) {
        // Writing the state recomposes every reader, so the dropdown whose index matches expands
        // and all others collapse.
        state.value = index
    }
}
