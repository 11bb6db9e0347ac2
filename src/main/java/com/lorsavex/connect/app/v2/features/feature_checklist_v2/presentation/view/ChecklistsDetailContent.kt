/*
 * Renders the checklist detail screen in Compose from the observed ChecklistsState. While loading
 * or refreshing, it shows a centered spinner. Otherwise it shows a scrollable column. It first
 * derives the display strings for description, due date, last completion and operator from the
 * selected checklist. It passes these as five row lambdas to AlkRowItem, then gives the checklist
 * to the fragment's ChecklistTaskDetail to draw the tasks. Every value is read through
 * checklistsState.value during composition, so a change to that State recomposes the screen.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.printDateWithFormat
import com.lorsavex.connect.app.core.utils.safeToString
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.compose.lastCompletedText
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState

/**
 * Holds the observed state and the owning fragment. Because the entry point is the operator
 * invoke, a caller uses an instance like a composable function, as content(padding).
 */
internal class ChecklistsDetailContent(
    private val checklistsState: State<ChecklistsState?>,
    private val fragment: ChecklistsDetailFragment,
) {
    /**
     * @param padding Padding values from the parent
     */
    @Composable
    operator fun invoke(
        padding: PaddingValues,
    ) {
        LorsavexTheme {
            // If either flag is true, the spinner replaces the whole screen and none of the detail
            // strings below are computed.
            if (checklistsState.value?.isLoading!! || checklistsState.value?.isRefreshing!!) {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(R.color.v3_lorsavex_blue),
                    )
                }
            } else {
                // verticalScroll lets the detail rows and the task list run past the screen
                // height. rememberScrollState keeps the scroll position across recompositions.
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Details
                    val descriptionDetail =
                        checklistsState.value?.selectedChecklist?.descriptionFrequency() ?: ""
                    // Turns the due date into text and passes the pattern dd/MM/yy to
                    // printDateWithFormat. Whenever this chain yields null, the subtitle shows
                    // "-".
                    val dueDateDetail =
                        checklistsState.value?.selectedChecklist?.dueDate?.safeToString()
                            .printDateWithFormat(
                                "dd/MM/yy"
                            ) ?: "-"
                    // Order of precedence: the current completedAt wins, then lastCompletedAt, and
                    // the localized never string appears only when both are null. For example,
                    // completedAt null with lastCompletedAt set gives lastCompletedText of
                    // lastCompletedAt.
                    val lastCompletedDetail =
                        if (checklistsState.value?.selectedChecklist?.completedAt != null) {
                            checklistsState.value?.selectedChecklist?.completedAt.lastCompletedText()
                        } else {
                            if (checklistsState.value?.selectedChecklist?.lastCompletedAt == null) {
                                stringResource(id = R.string.never)
                            } else {
                                checklistsState.value?.selectedChecklist?.lastCompletedAt.lastCompletedText()
                            }
                        }

                    Spacer(modifier = Modifier.height(16.dp))
                    // listOfNotNull receives five lambdas, none of them null, so all five rows are
                    // always kept. AlkRowItem gets them in this order: status, description, due
                    // date, last completed, operator.
                    AlkRowItem(
                        title = checklistsState.value?.selectedChecklist?.name ?: "",
                        rowDetailContent =
                            listOfNotNull(
                                // Status
                                {
                                    // Status chip built from getStatus(), which is called
                                    // separately for the title, the text color and the background.
                                    // It is passed disabled, with an empty click handler.
                                    DetailButton(
                                        checkTitle =
                                        checklistsState.value?.selectedChecklist?.getStatus()?.title,
                                        checkTextColor =
                                        checklistsState.value?.selectedChecklist?.getStatus()
                                            ?.titleColor,
                                        checkBackgroundColor =
                                        checklistsState.value?.selectedChecklist?.getStatus()
                                            ?.backgroundColor,
                                        iconVector = ImageVector.vectorResource(R.drawable.ic_small_down_chevron),
                                        weight = 0.21f,
                                        enabled = false,
                                    ) {}
                                },
                                // Details Description
                                {
                                    DetailDescription(
                                        title = stringResource(id = R.string.description),
                                        subtitle = descriptionDetail,
                                    )
                                },
                                // Details Due Date
                                {
                                    DetailDescription(
                                        title = stringResource(id = R.string.due_date),
                                        subtitle = dueDateDetail,
                                    )
                                },
                                // Details Last Completed
                                {
                                    DetailDescription(
                                        title = stringResource(id = R.string.last_completed),
                                        subtitle = lastCompletedDetail,
                                    )
                                },
                                // Details Operator Completed
                                {
                                    // These defaults leave the operator indicator blank when there
                                    // is no checklist, or when neither completedBy nor lastResetBy
                                    // carries an id.
                                    var operatorName: String? = ""
                                    var operatorAvatarText = ""
                                    if (checklistsState.value?.selectedChecklist != null && (checklistsState.value?.selectedChecklist?.completedBy?.id != null || checklistsState.value?.selectedChecklist?.lastResetBy?.id != null)) {
                                        // The name comes from completedBy when completedAt is set,
                                        // otherwise from lastResetBy when present, otherwise from
                                        // completedBy. For example, completedAt null with
                                        // lastResetBy set gives lastResetBy.name.
                                        operatorName =
                                            if (checklistsState.value?.selectedChecklist?.completedAt != null) {
                                                checklistsState.value?.selectedChecklist?.completedBy?.name
                                            } else {
                                                if (checklistsState.value?.selectedChecklist?.lastResetBy != null) {
                                                    checklistsState.value?.selectedChecklist?.lastResetBy?.name
                                                } else {
                                                    checklistsState.value?.selectedChecklist?.completedBy?.name
                                                }
                                            }
                                        // The chosen name, which may be null, goes through
                                        // getNameWithoutSecondLastName and safeToString. The
                                        // avatar initials are then taken from this processed name,
                                        // so the text and the initials match.
                                        operatorName =
                                            operatorName.getNameWithoutSecondLastName().safeToString()
                                        operatorAvatarText =
                                            operatorName.getInitialsOfFirstLastNames()
                                    }
                                    // Operator indicator with isDetail set and an empty click
                                    // handler. Its description and iconText come from the block
                                    // above.
                                    AlkIndicatorButton(
                                        iconVector = ImageVector.vectorResource(R.drawable.ic_small_down_chevron_white),
                                        iconTintColor = greyLight,
                                        text = stringResource(id = R.string.operator),
                                        description = operatorName,
                                        backgroundIcon = PersonalMeta.lorsavexBlue,
                                        iconText = operatorAvatarText,
                                        textColor = PersonalMeta.lorsavexBlue,
                                        isDetail = true,
                                    ) {}
                                },
                            ),
                    )

                    // Tasks List
                    Spacer(modifier = Modifier.height(12.dp))
                    // The fragment's composable draws the task list from the selected checklist,
                    // which may be null here.
                    fragment.ChecklistTaskDetail(
                        taskList = checklistsState.value?.selectedChecklist,
                    )
                }
            }
        }
    }
}
