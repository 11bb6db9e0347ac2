/*
 * Opens the authors-filter bottom sheet on each call and ignores the string it is given, so it can
 * be passed wherever a (String) -> Unit callback is expected.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.material.ModalBottomSheetState
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AuthorsFilterHandler (
    val coroutineScope: CoroutineScope,
    val fragment: NewsFeedFragment,
    val bottomSheetScaffoldState: ModalBottomSheetState
) : Function1<String, Unit> {

    override fun invoke(it: String) {
            coroutineScope.launch {
                fragment.viewModel.setBottomSheetType(NewsViewModel.BottomSheetType.AUTHORS_FILTER)
                fragment.isBottomSheetVisible = true
                // show() is a suspend call that waits on the sheet's animation, so it runs in the
                // launched coroutine after the sheet type and fragment flag are set.
                bottomSheetScaffoldState.show()
            }
        }

}
