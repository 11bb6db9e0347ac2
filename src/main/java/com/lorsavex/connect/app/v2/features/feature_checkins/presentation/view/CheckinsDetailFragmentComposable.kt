/*
 * Shows a read-only detail view of the selected check-in, read from
 * `checkinsStates.value.checkinsSelected`. Reading `State.value` inside a composable makes these
 * fields recompose when the state changes. One composable `invoke` chooses between two column
 * layouts based on `isCollapsed`. The `true` branch shows employee names, departments, feedback
 * status and appraiser. The `false` branch also puts a title and a date/time row above those same
 * sections. The date and time text comes from the owning fragment's `formatDate` and `formatTime`.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.viewmodel.CheckinsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField

/**
 * Holds the state to read and the fragment. The fragment is used only as a source of date and time
 * formatting in the expanded layout.
 */
internal class CheckinsDetailFragmentComposable(
    private val checkinsStates: State<CheckinsState>,
    private val fragment: CheckinsDetailFragment
) {
    /**
     * Being an `operator invoke`, an instance can be called like a composable function, for
     * example `composable(isCollapsed = true)`.
     */
    @Composable
    operator fun invoke(isCollapsed: Boolean) {
        // When `true`, the title, date and time fields are left out; the rest of the content
        // matches the `else` branch.
        if(isCollapsed){
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each field adds its own `padding(top = 20.dp)` on top of this shared base. So
                // every field ends up 20dp in from both sides and 20dp below the previous element.
                val fieldModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)

                //Branching employee type
                var employeeName = ""

                // The single employee's name goes first. If that employee or its
                // `fullNameInitialized` is null, `employeeName` stays an empty string.
                if(checkinsStates.value.checkinsSelected?.employee != null){
                    checkinsStates.value.checkinsSelected?.employee?.profile?.fullNameInitialized?.let { employeeName= it }
                }
                //Multiple employees
                if (checkinsStates.value.checkinsSelected?.employeesArray != null && checkinsStates.value.checkinsSelected?.employeesArray!!.size > 0){
                    // Null entries are dropped before joining, and the size check skips an empty
                    // array. With a single employee "A. B." and an array holding "C. D." and "E.
                    // F.", the result is "A. B., C. D., E. F.".
                    checkinsStates.value.checkinsSelected?.employeesArray?.filterNotNull()
                        ?.forEach {
                            employeeName += ", " + it.profile?.fullNameInitialized
                        }
                }

                // `stringResource` is read before the `FormField` call so the label follows the
                // current configuration's locale.
                val label = stringResource( R.string.employee)
                // The fields have empty content callbacks, so every field is display-only and edits
                // are never sent back.
                FormField(
                    modifier = fieldModifier
                        .padding(top =20.dp),
                    label = label,
                    value = employeeName,
                    showError = false
                ) { _, _ -> }

                //Printing departments for all employees of a checkins
                val labelDepartment = stringResource( R.string.department)
                // Keeps only employees whose profile and department name are both present, then
                // joins them with ", ". For example, departments "Sales" and "Ops" give "Sales,
                // Ops", and an empty result list gives "". When `employeesArray` is null,
                // `department` is null and is passed to the field as is.
                val department =
                    checkinsStates.value.checkinsSelected?.employeesArray
                        ?.mapNotNull { it?.profile?.department?.name }
                        ?.joinToString(", ")
                FormField(
                    modifier = fieldModifier
                        .padding(top =20.dp),
                    label = labelDepartment,
                    value = department,
                    showError = false
                ) { _, _ -> }

                // Separates the form fields from the feedback status line.
                Spacer(Modifier.height(10.dp))

                // The comparison with `true` treats a null flag, or no selected check-in at all,
                // as pending.
                if(checkinsStates.value.checkinsSelected?.feedbackSubmitted == true){
                    Text(
                        text = stringResource( R.string.feedback_submitted),
                        modifier = fieldModifier
                    )
                }else{
                    Text(
                        text = stringResource( R.string.feedback_pending),
                        modifier = fieldModifier
                    )
                }

                val labelLeader = stringResource( R.string.appraiser)
                // The appraiser's first and last names are taken separately and joined with one
                // space in the field value below.
                val leaderFirstName = checkinsStates.value.checkinsSelected?.appraiser?.profile?.firstName
                val leaderLastName = checkinsStates.value.checkinsSelected?.appraiser?.profile?.lastName
                FormField(
                    modifier = fieldModifier
                        .padding(top =20.dp),
                    label = labelLeader,
                    value = "$leaderFirstName $leaderLastName",
                    showError = false
                ) { _, _ -> }
            }
        }else{
            // Expanded layout: the title and a date/time row come first, followed by the same
            // employee, department, feedback and appraiser sections as the collapsed layout.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val fieldModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)

                // A missing title is shown as an empty field rather than passing null.
                FormField(
                    modifier = fieldModifier
                        .padding(top =20.dp),
                    label = stringResource( R.string.title),
                    value = checkinsStates.value.checkinsSelected?.title ?: "",
                    showError = false
                ) { _, _ -> }

                // The Row uses a plain full-width modifier instead of fieldModifier, because each
                // field carries its own horizontal padding.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Both fields use `weight(1f)`, which splits the row width equally between
                    // date and time. Padding is applied after the weight, so each half is inset by
                    // 20dp on both sides.
                    FormField(
                        modifier = Modifier.weight(1f)
                            .padding(horizontal = 20.dp)
                            .padding(top =20.dp),
                        label = stringResource( R.string.date),
                        value = fragment.formatDate(checkinsStates.value.checkinsSelected?.appointment?.start),
                        showError = false
                    ) { _, _ -> }
                    FormField(
                        modifier = Modifier.weight(1f)
                            .padding(horizontal = 20.dp)
                            .padding(top =20.dp),
                        label = stringResource( R.string.time),
                        value = fragment.formatTime(checkinsStates.value.checkinsSelected?.appointment?.start),
                        showError = false
                    ) { _, _ -> }
                }

                //Branching employee type
                var employeeName = ""

                // The name is built the same way as in the collapsed layout: the single employee
                // first, then each non-null array entry prefixed with ", ".
                if(checkinsStates.value.checkinsSelected?.employee != null){
                    checkinsStates.value.checkinsSelected?.employee?.profile?.fullNameInitialized?.let { employeeName= it }
                }
                //Multiple employees
                if (checkinsStates.value.checkinsSelected?.employeesArray != null && checkinsStates.value.checkinsSelected?.employeesArray!!.size > 0){
                    checkinsStates.value.checkinsSelected?.employeesArray?.filterNotNull()
                        ?.forEach {
                            employeeName += ", " + it.profile?.fullNameInitialized
                        }
                }

                val label = stringResource( R.string.employee)
                FormField(
                    modifier = fieldModifier
                        .padding(top =20.dp),
                    label = label,
                    value = employeeName,
                    showError = false
                ) { _, _ -> }

                //Printing departments for all employees of a checkins
                val labelDepartment = stringResource( R.string.department)
                // Built the same way as the collapsed department list, so both layouts show
                // identical text for the same check-in.
                val department =
                    checkinsStates.value.checkinsSelected?.employeesArray
                        ?.mapNotNull { it?.profile?.department?.name }
                        ?.joinToString(", ")
                FormField(
                    modifier = fieldModifier
                        .padding(top =20.dp),
                    label = labelDepartment,
                    value = department,
                    showError = false
                ) { _, _ -> }

                Spacer(Modifier.height(10.dp))

                // As in the collapsed layout, only an explicit `true` shows the submitted text.
                if(checkinsStates.value.checkinsSelected?.feedbackSubmitted == true){
                    Text(
                        text = stringResource( R.string.feedback_submitted),
                        modifier = fieldModifier
                    )
                }else{
                    Text(
                        text = stringResource( R.string.feedback_pending),
                        modifier = fieldModifier
                    )
                }

                val labelLeader = stringResource( R.string.appraiser)
                val leaderFirstName = checkinsStates.value.checkinsSelected?.appraiser?.profile?.firstName
                val leaderLastName = checkinsStates.value.checkinsSelected?.appraiser?.profile?.lastName
                // This appraiser field is the last element of the expanded column; nothing follows
                // it.
                FormField(
                    modifier = fieldModifier
                        .padding(top =20.dp),
                    label = labelLeader,
                    value = "$leaderFirstName $leaderLastName",
                    showError = false
                ) { _, _ -> }

            }
        }
    }
}
