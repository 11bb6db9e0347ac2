/*
 * Text-change callback for an hours field that turns accepted input into a number string from 0 to
 * 24 and passes it to the view model for its requested date.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.compose

import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model.RequestedDate
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.viewmodel.ApprovalHolidaysViewModel
import kotlin.text.Regex

internal class HoursInputChangeListener(
    private val regex: Regex,
    private val viewModel: ApprovalHolidaysViewModel,
    private val requestedDate: RequestedDate,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Input that is not blank and fails the pattern is dropped without a view model call, so
        // the stored hours stay as they were.
        if (regex.matches(it) || it.isBlank()) {
            // Normalise the decimal separator and clamp to at most 24; blank or negative becomes "0"
            var hoursAsNumber: String = it.replace(",", ".", false).replace(
                " ",
                "",
                false,
            )
            if (!hoursAsNumber.isBlank()) {
                // For example, "7,5" becomes "7.5" and passes unchanged, while "30" parses to 30.0
                // and is replaced by "24".
                if (java.lang.Double.parseDouble(hoursAsNumber) > 24.0) {
                    hoursAsNumber = "24"
                }
                if (java.lang.Double.parseDouble(hoursAsNumber) < 0.0) {
                    hoursAsNumber = "0"
                }
            } else {
                hoursAsNumber = "0"
            }

            viewModel.updateSelectedApprovalDateHours(hoursAsNumber, requestedDate)
        }
    }
}
