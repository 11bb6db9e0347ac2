/*
 * Renders one leave-type menu label as padded text built from the type's raw value, except for one
 * type that uses a localized string.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.graphql.type.LeaveRequestType

internal class LeaveTypeItemText(
    private val type: LeaveRequestType,
) {
    @Composable
    fun Content() {
        // Underscores become spaces and only the first character is upper-cased, so "sick_leave"
        // would show as "Sick leave".
        var itemText: String = type.rawValue().replace("_", " ").capitalize()
        // TOIL has its own localized label instead of the raw enum value
        if (type === LeaveRequestType.TPIL) {
            itemText = stringResource(com.lorsavex.connect.app.R.string.toil)
        }
        Text(
            text = itemText,
            modifier = Modifier.padding(8.dp),
        )
    }
}
