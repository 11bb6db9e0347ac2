/*
 * Builds the row of filter chips for the moments list: five filter buttons, plus a reset button
 * when a filter is active. Each label is the selected value's name, passed through the fragment's
 * capitalizeFirstLetter, or a string resource when that gives null. A click records the chosen
 * filter in the view model, then opens the modal bottom sheet from the coroutine scope. All values
 * are read from the momentState snapshot passed in, so the row must be rebuilt with a new instance
 * to reflect a state change.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterButton
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterResetButton
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsFilter
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsState
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MomentsFilterButtonItems(
    private val momentState: MomentsState,
    private val fragment: MomentsListFragment,
    private val viewModel: MomentsViewModel,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : Function1<LazyListScope, Unit> {
    /**
     * Adds items in a fixed order: hotel, department, employee, type, created by, then the
     * optional reset button.
     */
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.item {
            AlkFilterButton(
                labelText = fragment.capitalizeFirstLetter(momentState.filterHotelSelected?.name)
                    ?.let {
                        // The user's own hotel counts as the default, so it shows the generic
                        // label. With user hotel id 7, selecting 7 shows the hotel string;
                        // selecting 9 shows that hotel's capitalized name.
                        if (momentState.filterHotelSelected?.id == UserSession.currentUser.hotel?.id) {
                            fragment.getString(R.string.hotel)
                        } else {
                            it
                        }
                    } ?: fragment.getString(R.string.hotel),
                hasSelectedValue = momentState.filterHotelSelected?.id != UserSession.currentUser.hotel?.id,
                addDropdownIcon = true
            ) {
                // The view model is told which filter the sheet is for before the sheet is shown.
                viewModel.onFilterChanged(MomentsFilter.HOTEL)
                // show() suspends while the sheet animates, so it runs in a launched coroutine
                // rather than inline.
                coroutineScope.launch {
                    modalBottomSheetState.show()
                }
            }
        }

        lazyRow.item {
            AlkFilterButton(
                labelText = fragment.capitalizeFirstLetter(momentState.filterDepartmentSelected?.name)
                    ?: fragment.getString(R.string.department),
                hasSelectedValue = momentState.applyDepartment,
                addDropdownIcon = true
            ) {
                viewModel.onFilterChanged(MomentsFilter.DEPARTMENT)
                coroutineScope.launch { modalBottomSheetState.show() }
            }
        }

        lazyRow.item {
            AlkFilterButton(
                labelText = fragment.capitalizeFirstLetter(momentState.filterEmployeeSelected?.name)
                    ?: fragment.getString(R.string.employee),
                hasSelectedValue = momentState.applyEmployee,
                addDropdownIcon = true
            ) {
                viewModel.onFilterChanged(MomentsFilter.EMPLOYEE)
                coroutineScope.launch {
                    modalBottomSheetState.show()
                }
            }
        }

        // Type and created-by buttons pass no addDropdownIcon, so they use AlkFilterButton's
        // default.
        lazyRow.item {
            AlkFilterButton(
                labelText = fragment.capitalizeFirstLetter(momentState.filterTypeSelected?.name)
                    ?: fragment.getString(R.string.type),
                hasSelectedValue = momentState.applyType
            ) {
                viewModel.onFilterChanged(MomentsFilter.TYPE)
                coroutineScope.launch { modalBottomSheetState.show() }
            }
        }

        lazyRow.item {
            AlkFilterButton(
                labelText = fragment.capitalizeFirstLetter(momentState.filterCreatedBySelected?.name)
                    ?: fragment.getString(R.string.created_by),
                hasSelectedValue = momentState.applyCreatedBy
            ) {
                viewModel.onFilterChanged(MomentsFilter.CREATEDBY)
                coroutineScope.launch { modalBottomSheetState.show() }
            }
        }

        // The reset button is shown only when some filter differs from the defaults
        if (momentState.applyType ||
            momentState.applyRequest ||
            (
                    momentState.filterHotelSelected?.id != UserSession.currentUser.hotel?.id ||
                            momentState.applyDepartment ||
                            momentState.applyEmployee ||
                            momentState.applyCreatedBy
                    )
        ) {
            // applyRequest has no button in this row but still makes the reset button appear.
            lazyRow.item {
                // The moments are fetched again only after the filters are reset.
                AlkFilterResetButton(onClick = {
                    viewModel.resetFilters()
                    viewModel.getMoments()
                })
            }
        }
    }
}
