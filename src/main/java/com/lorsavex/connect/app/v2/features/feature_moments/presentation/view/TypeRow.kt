/*
 * Renders the type row of the moment details: the selected moment's type is formatted with
 * beautifulPrint, and its first letter is then capitalized before it is shown under the localized
 * type title.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.compose.capitalizeFirstLetter
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

/**
 * Moment info row.
 */
internal class TypeRow(private val momentsState: State<MomentsState>) {
    @Composable
    operator fun invoke() {
        val title = stringResource(R.string.type)
        // beautifulPrint runs only when a moment type exists; otherwise null is passed on.
        val momentType = momentsState.value.momentSelected?.momentType?.beautifulPrint()

        // capitalizeFirstLetter receives the possibly null formatted type and supplies the
        // subtitle the row shows.
        AlkRowItemText(title = title, subtitle = capitalizeFirstLetter(momentType))
    }
}
