/*
 * Bundles the colleague-list use case into one object.
 */
package com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.use_case

data class ColleaguesUseCases(
    val getColleagues: GetColleaguesUseCase,
)
