/*
 * Draws the editable title of a maintenance issue as an outlined text field whose look depends on
 * MaintenanceIssuesState. Each keystroke goes to SetUpTitleValueChanged, which writes the title
 * into the fragment's view model. Gaining focus goes to SetUpTitleFocusChanged, which turns on
 * title editing. The resulting state then comes back in through value and state and controls the
 * border. The caller's FocusRequester lets outside code move focus into this field.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.IssueScreenType
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.viewmodel.MaintenanceIssuesState

internal class SetUpTitleTextField(
    private val requester: FocusRequester,
    private val state: MaintenanceIssuesState,
    private val fragment: MaintenanceIssueDetailV2Fragment
) : @Composable (Any?, Boolean) -> Unit {
    @Composable
    override fun invoke(
        value: Any?,
        flag: Boolean) {
        // A value that is null or not a String shows as an empty field instead of failing the
        // cast. For example, an Int 5 yields an empty title.
        val title = value as? String ?: ""
        // The field keeps no text of its own. Typed text appears only after the view model updates
        // the state that supplies value.
        OutlinedTextField(
            value = title,
            onValueChange = SetUpTitleValueChanged(fragment),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            shape = RoundedCornerShape(8.dp),
            // The border is only visible while creating the issue or editing its title
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = if (state.screenType == IssueScreenType.CREATE || state.isEditingTitle) {
                    // The focused and unfocused borders follow the same rule. Gaining focus
                    // therefore changes the border only through the isEditingTitle flag that
                    // SetUpTitleFocusChanged sets.
                    colorResource(
                        id = R.color.v3_grey_08
                    )
                } else colorResource(id = R.color.transparent),
                unfocusedBorderColor = if (state.screenType == IssueScreenType.CREATE || state.isEditingTitle) {
                    colorResource(
                        id = R.color.v3_grey_08
                    )
                } else colorResource(id = R.color.transparent)
            ),
            textStyle = LocalTextStyle.current.copy(
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                letterSpacing = (-0.24).sp
            ),
            placeholder = {},
            modifier = Modifier
                .fillMaxWidth()
                .semantics(properties = SetUpTitleContentDescription)
                .focusRequester(requester)
                .onFocusChanged(SetUpTitleFocusChanged(fragment))
        )
    }
}
