/*
 * Renders a user's leave balances as Compose rows, each a coloured 24dp circle beside a labelled
 * value: holidays, bank holidays and, when the state's holidaysType contains "tpil", a third row
 * for the toil balance. The balance is fixed at construction, while the holiday type is read from
 * observed state on each composition. Only whether the third row appears follows later state
 * changes.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserHolidayBalance
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysState

/**
 * A null balance is allowed; every row then shows 0 with the plural unit.
 */
class ApprovalDetailsBalance(

    private val balance: UserHolidayBalance?,
    private val approvalHolidaysState: State<ApprovalHolidaysState>
) {

    @Composable
    fun Content() {

        val holidayBalance = balance?.holidayBalance
        // Unit rule shared by all three rows: a value above 1 takes the plural string, any other
        // non-zero value takes the singular, and zero or null takes the plural. For example, 8
        // gives hours, 1 or 0.5 gives hour, and null gives hours. The elvis binds tighter than !=,
        // so null is compared as 0f.
        val suffix =
            if (holidayBalance != null && holidayBalance > 1) stringResource(R.string.hours) else if (holidayBalance ?: 0f != 0f) stringResource(
                R.string.hour
            ) else stringResource(R.string.hours)

        Row(verticalAlignment = Alignment.CenterVertically) {

            // Coloured marker identifying this row's leave type.
            Box(
                Modifier
                    .size(24.dp)
                    .background(
                        colorResource(R.color.v3_leave_request_type_vacation),
                        CircleShape
                    )
                    .semantics { }
            )

            Spacer(modifier = Modifier.width(4.dp))

            // The value and unit are joined with no separator, and a null balance prints as 0.
            AlkRowItemText(
                stringResource(R.string.holidays),
                "${holidayBalance ?: 0}$suffix"
            )
        }

        val bankHolidayBalance = balance?.bankHolidayBalance
        // Same unit rule as above, applied to the bank holiday balance.
        val bankHolidaySuffix =
            if (bankHolidayBalance != null && bankHolidayBalance > 1) stringResource(R.string.hours) else if (bankHolidayBalance ?: 0f != 0f) stringResource(
                R.string.hour
            ) else stringResource(R.string.hours)

        Row(verticalAlignment = Alignment.CenterVertically) {

            Box(
                Modifier
                    .size(24.dp)
                    .background(
                        colorResource(R.color.v3_leave_request_type_bank_holiday),
                        CircleShape
                    )
                    .semantics { }
            )

            Spacer(modifier = Modifier.width(4.dp))

            AlkRowItemText(
                stringResource(R.string.bank_holidays),
                "${bankHolidayBalance ?: 0}$bankHolidaySuffix"
            )

        }

        // Reading state.value here subscribes this composition, so the toil row appears or
        // disappears when holidaysType changes.
        if (approvalHolidaysState.value.holidaysType.contains("tpil")) {
            val tilBalance = balance?.toilBalance
            val tilSuffix =
                if (tilBalance != null && tilBalance > 1) stringResource(R.string.hours) else if (tilBalance ?: 0f != 0f) stringResource(
                    R.string.hour
                ) else stringResource(R.string.hours)

            Row(verticalAlignment = Alignment.CenterVertically) {

                Box(
                    Modifier
                        .size(24.dp)
                        .background(
                            colorResource(R.color.v3_leave_request_type_tpil),
                            CircleShape
                        )
                        .semantics { }
                )
                // Shows the toil balance under the til label, with the same null-as-0 and unit
                // handling.
                AlkRowItemText(
                    stringResource(R.string.til),
                    "${tilBalance ?: 0}$tilSuffix"
                )

            }
        }


    }
}
