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
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

/**
 * Renders the edit form for the check-in held in checkinsStates and sends every edit to the
 * fragment. menuQuestionTypeNumber holds the index of the one question whose type menu is open, or
 * -1 when none is open.
 */
internal class CheckinsEditFragmentContent(
    private val fragment: CheckinsEditFragment,
    private val menuQuestionTypeNumber: MutableState<Int>,
    private val checkinsStates: State<CheckinsState>
) {

    /**
     * The opt-in covers testTagsAsResourceId used on the save button.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
        ) {
            FormField(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp),
                label = stringResource(R.string.title),
                showError = checkinsStates.value.checkinsSelected?.title?.isNullOrEmpty() ?: true,
                value = checkinsStates.value.checkinsSelected?.title ?: "",
                content = {
                    titleContent(fragment = fragment)
                }
            )

            // This wrapping Column has no modifier and lays out its single field the same as it
            // would without the wrapper.
            Column(modifier = Modifier) {
                FormField(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(top = 20.dp),
                    label = stringResource(R.string.template),
                    showError = false,
                    value = checkinsStates.value.checkinsSelected?.template?.name ?: "",
                    content = {
                        templateContent(fragment = fragment)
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

            var empsName: String = if (checkinsStates.value.checkinsSelected?.employee != null) {
                empsID.add(checkinsStates.value.checkinsSelected?.employee?.id ?: "")
                // Pushes the single employee's id into empsID after the ids from employeesArray,
                // so the single employee's id comes last.
                checkinsStates.value.checkinsSelected?.employee?.profile?.fullNameInitialized ?: ""
            } else ""

            // Requires checkinsSelected and its employeesArray to be non-null: the `!!` throws
            // when either is null, and an empty array skips this block.
            if (
                checkinsStates.value.checkinsSelected?.employeesArray?.size!! > 0
            ) {
                // Appends each non-null employee after the single employee. With employee "Ann
                // Lee" and an array of ["Bo Ma"], the result is "Ann Lee, Bo Ma".
                checkinsStates.value.checkinsSelected?.employeesArray?.filterNotNull()
                    ?.forEach { user ->
                        empsName = empsName + ", " + user?.profile?.fullNameInitialized
                    }
            }
            FormField(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp),
                label = stringResource(R.string.employee),
                showError = false,
                value = empsName,
                content = {}
            )

            FormField(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp),
                label = stringResource(R.string.appraiser),
                showError = false,
                value = checkinsStates.value.checkinsSelected?.appraiser?.profile?.fullNameInitialized
                    ?: "",
                content = {
                    appraiserContent(fragment = fragment, state = checkinsStates)
                }
            )

            // Date, time and meeting link are only shown when at most one employee is in the
            // array. This check has the same non-null requirement as the one above.
            if (checkinsStates.value.checkinsSelected?.employeesArray?.size!! <= 1) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    FormField(
                        Modifier
                            .weight(1f)
                            .padding(horizontal = 20.dp)
                            .padding(top = 20.dp),
                        label = stringResource(R.string.date),
                        showError = false,
                        value = fragment.formatDate(checkinsStates.value.checkinsSelected?.appointment?.start),
                        content = {
                            dateContent(state = checkinsStates, fragment = fragment)
                        }
                    )

                    FormField(
                        Modifier
                            .weight(1f)
                            .padding(horizontal = 20.dp)
                            .padding(top = 20.dp),
                        label = stringResource(R.string.time),
                        showError = false,
                        value = fragment.formatTime(checkinsStates.value.checkinsSelected?.appointment?.start),
                        content = {
                            timeContent(state = checkinsStates, fragment = fragment)
                        }
                    )
                }

                FormField(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(top = 20.dp),
                    label = stringResource(R.string.meeting_link),
                    showError = false,
                    value = checkinsStates.value.checkinsSelected?.meetingLink ?: "",
                    content = {
                        meetingContent(fragment = fragment)
                    }
                )
            }

            Spacer(Modifier.height(10.dp))

            Text(
                stringResource(R.string.questions),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            )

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
                        showDelete = true,
                        onDeleteClick = remember(fragment, index) {
                            {
                                // The remember is keyed on index, so the lambda is rebuilt when
                                // deleting a row shifts the later rows to new indices. Without
                                // that key, a stale index would remove the wrong question.
                                fragment.questionRemove(index)
                            }
                        },
                        content = {
                            questionContent(index = index, fragment = fragment)
                        }
                    )

                    SelectableFormField(
                        text = fragment.setTypeText(
                            type = checkinsStates.value.checkinsSelected?.checkInQuestions?.get(index)?.questionType
                        ),
                        label = stringResource(R.string.choose_type),
                        type = "type",
                        isEditable = false,
                        onSelectableFieldClick = remember(menuQuestionTypeNumber, index) {
                            {
                                // Stores this row's index so that only the menu whose index
                                // matches expands.
                                setMenuIndex(menuQuestionTypeNumber, index)
                            }
                        },
                        semanticsLabel = ""
                    )
                    // All question menus share one state, so at most one is expanded at a time.
                    // Opening one sets a new index, which closes any other.
                    DropdownMenu(
                        expanded = menuQuestionTypeNumber.value == index,
                        onDismissRequest = remember(menuQuestionTypeNumber) {
                            {
                                // -1 matches no question index, because indices start at 0, so
                                // this closes every question menu.
                                setMenuIndex(menuQuestionTypeNumber, -1)
                            }
                        },
                        modifier = Modifier.width(IntrinsicSize.Max),
                        content = {
                            choiceItems(
                                fragment = fragment,
                                index = index,
                                state = menuQuestionTypeNumber
                            )
                        }
                    )
                }
            // Adding a question only needs the fragment, so the lambda is kept until the fragment
            // changes.
            TextButton(onClick = remember(fragment,) {
                {
                    fragment.addQuestion()
                }
            },
                modifier = Modifier.padding(start = 20.dp),
                content = { Text(stringResource(R.string.add_question)) })

            Spacer(Modifier.height(10.dp))

            Text(
                stringResource(R.string.goals),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            )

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
                        showDelete = true,
                        onDeleteClick = remember(fragment, index) {
                            {
                                fragment.goalRemove(index)
                            }
                        },
                        content = {
                            goalContent(index = index, fragment = fragment)
                        }
                    )
                }
            TextButton(onClick = remember(fragment) {
                {
                    fragment.addGoal()
                }
            },
                modifier = Modifier.padding(start = 20.dp),
                content = { Text(stringResource(R.string.add_goal)) })

            Spacer(Modifier.height(20.dp))

            Text(
                stringResource(R.string.core_competencies),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
            )

            Spacer(Modifier.height(10.dp))

            if (checkinsStates.value.checkinsSelected?.checkInCoreCompetencies.orEmpty()
                    .isNotEmpty()) {
                // This state lives inside the non-empty branch. If the list becomes empty, it
                // leaves composition and starts again at -1, meaning no menu is open, when the
                // list comes back.
                var competencyMenuNumber by remember { mutableStateOf(-1) }
                // The isNotEmpty check above guarantees a non-null list in this composition pass.
                checkinsStates.value.checkinsSelected?.checkInCoreCompetencies!!
                    .forEachIndexed { index, competency ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp)
                        ) {
                            FormField(
                                Modifier
                                    .fillMaxWidth(),
                                label = stringResource(R.string.core_competency) + (index + 1),
                                showError = false,
                                value = competency?.competencyTemplate?.title,
                                showDelete = true,
                                onDeleteClick = remember(fragment, index) {
                                    {
                                        fragment.competencyRemove(index)
                                    }
                                },
                                content = {
                                    competencyContent(
                                        competencyTemplate = competency,
                                        state = checkinsStates,
                                        competencyIndex = competencyMenuNumber,
                                        index = index,
                                    )
                                }
                            )

                            Text(
                                competency?.competencyTemplate?.description ?: "",
                                modifier = Modifier.fillMaxWidth()
                            )

                            // The competency menu is only composed once answers exist. Until then,
                            // setting competencyMenuNumber opens nothing.
                            if (!checkinsStates.value.coreCompetencyAnswers.isNullOrEmpty()) {
                                DropdownMenu(
                                    expanded = competencyMenuNumber == index,
                                    onDismissRequest = remember(competencyMenuNumber) {
                                        {
                                            competencyMenuNumber = -1
                                        }
                                    },
                                    modifier = Modifier.width(IntrinsicSize.Max),
                                    content = {
                                        competencyChoices(
                                            checkinsStates,
                                            fragment,
                                            competency,
                                            { competencyMenuNumber = it }
                                        )
                                    }
                                )
                            }
                        }
                    }
            }
            // The remember is keyed on the State holder, not its value, so the lambda survives
            // state updates and still reads the current value.
            TextButton(onClick = remember(fragment, checkinsStates) {
                {
                    // Reads checkinsStates.value when the click happens, not when the button is
                    // composed, so the latest state is passed.
                    fragment.addCompetency(checkinsStates.value)
                }
            },
                modifier = Modifier.padding(start = 20.dp),
                content = {
                    Text(stringResource(R.string.add_core_competency))
                })

            Spacer(Modifier.height(10.dp))

            Button(onClick = remember(checkinsStates, fragment) {
                {
                    // Like the add buttons, this reads the state at click time, so the save
                    // includes every edit made since the last recomposition.
                    fragment.saveCheckin(checkinsStates.value)
                }
            },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
                    .semantics { testTagsAsResourceId = true },
                content = { Text(stringResource(R.string.checkin_template)) })
            // Extra space below the save button lets it scroll clear of the bottom edge of the
            // scrolling column.
            Spacer(Modifier.height(100.dp))
        }
    }

    /**
     * Writes the shared menu index. A value of -1 closes all question menus, and any other value
     * opens only the menu whose row index matches.
     */
    private fun setMenuIndex(
        state: MutableState<Int>,
        index: Int,
    ) {
        state.value = index
    }
}
