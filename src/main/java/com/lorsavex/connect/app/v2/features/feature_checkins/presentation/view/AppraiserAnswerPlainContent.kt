/*
 * Shows a competency's appraiser answer in a form field that only displays it. The click handler
 * does nothing and no error flag is passed, unlike AppraiserAnswerContent, which opens a bottom
 * sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.v2.features.feature_checkins.domain.model.CheckinCoreCompetency
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField
import kotlin.jvm.internal.Lambda

internal class AppraiserAnswerPlainContent(
    private val competency: CheckinCoreCompetency

) {
    @Composable
    operator fun invoke(read: Any?, expanded: Boolean) {
        // A label that is not a String becomes an empty string, and so does a missing answer.
        SelectableFormField(
            label = read as? String ?: "",
            placeholder = stringResource(R.string.youranswer),
            text = competency.appraiserCompetencyScaleText ?: "",
            dropdownOpened = false,
            onClick = {},
            semanticsLabel = ""
        )
    }
}
