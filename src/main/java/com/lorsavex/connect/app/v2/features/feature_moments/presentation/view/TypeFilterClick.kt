/*
 * Click handler object, usable wherever a (String) -> Unit callback is expected, that makes TYPE
 * the active moments filter and then opens the modal bottom sheet, using the view model, scope and
 * sheet state supplied to its constructor.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.material.ModalBottomSheetState
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsFilter
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TypeFilterClick(
	private val viewModel: MomentsViewModel,
	private val coroutineScope: CoroutineScope,
	private val modalBottomSheetState: ModalBottomSheetState
) : (String) -> Unit {
	override fun invoke(it: String) {
		viewModel.onFilterChanged(MomentsFilter.TYPE)
		// show() suspends, so it runs in a coroutine on the given scope and invoke returns without
		// waiting for the sheet.
		coroutineScope.launch { modalBottomSheetState.show() }

	}

}
