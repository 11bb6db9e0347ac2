/*
 * Renders the site filter button inside a lazy list item. The button is labelled with the selected
 * hotel name and is wired to ChecklistsSiteFilterAction, which switches the filter and shows the
 * shared bottom sheet.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.capitalizeFirstLetter
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsViewModel
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.HotelFilter
import kotlinx.coroutines.CoroutineScope

class ChecklistsSiteFilterItem(
    private val hotelState: State<HotelFilter>,
    private val viewModel: ChecklistsViewModel,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Falls back to the site string resource when capitalizeFirstLetter returns null.
        val siteName = capitalizeFirstLetter(hotelState.value.hotelName) ?: stringResource(R.string.site)
        // Despite its name, this is true when the view model's singleHotel flow is false, and it
        // decides whether the dropdown icon is shown.
        val singleHotel = !viewModel.singleHotel.collectAsStateWithLifecycle().value
        // A null hotel name and an empty one both count as no selected value.
        val hotelNameNotNull = !hotelState.value.hotelName.isNullOrEmpty()

        AlkFilterButton(
            labelText = siteName,
            hasSelectedValue = hotelNameNotNull,
            addDropdownIcon = singleHotel,
            ChecklistsSiteFilterAction(viewModel, scope, modalBottomSheetState)
        )
    }

}
