/*
 * Builds the screen for creating or editing a moment: a scrolling column holds the form fields,
 * laid out by a ConstraintLayout, and below them a submit button. Four remembered flags are
 * created here and passed into MomentCreateFormConstraints: three menu-open flags and an edited
 * flag. The button's enabled state reads the edited flag only when the view mode is not CREATE. On
 * each click, a CreateOrEditAction for the current mode is built and invoked. Two helpers map a
 * moment type name to its icon and format a date as day/month/year text.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.type.MomentType
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.MomentsCreateFragment
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentManagementViewModel
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Constants
private const val DATE_FORMAT = "dd/MM/yyyy"

@Composable
fun MomentCreateForm(momentsState: MomentsState, viewModel: MomentManagementViewModel, childFragmentManager: FragmentManager, viewMode: MomentsCreateFragment.ViewMode) {
    // Menu and edit states
    val isTypeMenuOpen = remember { mutableStateOf(false) }
    val isRepeatMenuOpen = remember { mutableStateOf(false) }
    val isDateMenuOpen = remember { mutableStateOf(false) }
    // Nothing in this function sets this flag. In CREATE mode it is ignored, and in any other mode
    // the button stays disabled until it becomes true.
    val isEdited = remember { mutableStateOf(false) }

    LorsavexTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // MomentCreateFormConstraints receives this ConstraintLayout scope and returns a
            // lambda. The trailing () runs that lambda at once, so the fields are placed inside
            // this layout on every recomposition.
            ConstraintLayout(
                modifier = Modifier
                    .weight(1f),
                content = {
                    MomentCreateFormConstraints(
                        this, {}, momentsState, viewModel, isEdited,
                        isDateMenuOpen, isRepeatMenuOpen, isTypeMenuOpen, childFragmentManager
                    )()
                }
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The button is enabled only when the title is neither null nor equal to the empty
                // string, and the happening date, type and user are all non-null. For example, if
                // all fields are complete in EDIT mode but isEdited is false, the button is
                // disabled.
                val isEnabled = when (viewMode) {
                    MomentsCreateFragment.ViewMode.CREATE -> {
                        momentsState.momentCreate?.title != null &&
                                (momentsState.momentCreate?.title != "") &&
                                momentsState.momentCreate?.momentHappening != null &&
                                momentsState.momentCreate?.momentType != null &&
                                momentsState.momentCreate?.user != null
                    }
                    else -> {
                        // This branch covers EDIT and every other non-CREATE mode, which all add
                        // the isEdited requirement.
                        isEdited.value &&
                                momentsState.momentCreate?.title != null &&
                                (momentsState.momentCreate?.title != "") &&
                                momentsState.momentCreate?.momentHappening != null &&
                                momentsState.momentCreate?.momentType != null &&
                                momentsState.momentCreate?.user != null
                    }

                }
                val buttonTextCreate: String = stringResource(R.string.moments_create_btn)
                // Only EDIT gets the edit label. The enabled check above branches on CREATE
                // instead, so any other mode shows the create label but follows the edit-mode
                // rules.
                val text: String = if (viewMode == MomentsCreateFragment.ViewMode.EDIT) stringResource(R.string.moments_edit_btn) else buttonTextCreate

                AlkButton(
                    text = text,
                    enabled = isEnabled
                ) {
                    // CreateOrEditAction is a function object, which is invoked at once, on each click.
                    CreateOrEditAction(viewModel = viewModel, viewMode = viewMode).invoke()
                }
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

/**
 * The string is compared with the MomentType enum names, so "BIRTHDAY" gives ic_moment_birthday. A
 * null or unknown name returns null, and callers must handle that case.
 */
fun getTypeIcon(type: String?): Int? {
    return when (type) {
        MomentType.WORK.name -> R.drawable.ic_moment_work
        MomentType.PERSONAL.name -> R.drawable.ic_moments_avatar
        MomentType.BIRTHDAY.name -> R.drawable.ic_moment_birthday
        MomentType.WORK_ANNIVERSARY.name -> R.drawable.ic_moment_workanniversary
        MomentType.NEW_STARTER.name -> R.drawable.ic_moment_starter
        else -> null
    }
}

/**
 * A null date and a formatting exception both yield the empty string, so callers always get a
 * String. The day and month are padded to two digits and the year to four, in the order set by
 * DATE_FORMAT.
 */
internal fun formatDateString(date: Date?): String =
    date?.let {
        try {
            // A new SimpleDateFormat is made on each call. SimpleDateFormat keeps mutable state
            // and is not thread-safe, so sharing one instance would need synchronization.
            SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(date)
        } catch (_: Exception) {
            ""
        }
    } ?: ""
