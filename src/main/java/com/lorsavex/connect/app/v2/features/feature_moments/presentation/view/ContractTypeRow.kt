/*
 * Renders the contract type row of the moment details screen: the localized contract type title
 * over the contract type name taken from the selected moment's user profile.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState

/**
 * Moment info row.
 */
internal class ContractTypeRow(private val momentsState: State<MomentsState>) {
    @Composable
    operator fun invoke() {
        val title = stringResource(R.string.contract_type)
        // A null at any step, such as no selected moment or no profile, gives a null subtitle.
        val value = momentsState.value.momentSelected?.user?.profile?.hotelContractType?.name

        AlkRowItemText(title = title, subtitle = value)
    }
}
