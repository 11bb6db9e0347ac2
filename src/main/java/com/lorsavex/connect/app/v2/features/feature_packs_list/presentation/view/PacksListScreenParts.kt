package com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.LorsavexUserManager
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemStatus
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view.CheckinsActivity
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.CheckinItem
import com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model.DynamicForm
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel.PacksListUIState
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.viewmodel.PacksListViewModel
import kotlinx.coroutines.Job

/*
 * The chips and row parts PacksListScreen is laid out from, each drawn by the filter button or
 * row item of this package that shows the same value.
 */

/** HR requests: the category filter. */
@Composable
internal fun LazyItemScope.HrRequestsCategoryFilter(state: State<PacksListUIState>, model: PacksListViewModel, openSheet: () -> Job) =
    CategoryFilterButton(state, model, openSheet)(this)

/** Forms: the status filter. */
@Composable
internal fun LazyItemScope.PacksPrimaryItems(state: State<PacksListUIState>, model: PacksListViewModel, openSheet: () -> Job) =
    StatusFilterButton(state, model, openSheet)(this)

/** Check-ins: the check-in status filter. */
@Composable
internal fun LazyItemScope.CheckinPrimaryItems(state: State<PacksListUIState>, model: PacksListViewModel, openSheet: () -> Job) =
    CheckinStatusFilterButton(state, model, openSheet)(this)

/** Check-ins: the feedback filter. */
@Composable
internal fun LazyItemScope.CheckinsFeedbackFilter(state: State<PacksListUIState>, model: PacksListViewModel, openSheet: () -> Job) =
    FeedbackFilterButton(state, model, openSheet)(this)

/** Check-ins: the date range filter. */
@Composable
internal fun LazyItemScope.CheckinsDateFilter(state: State<PacksListUIState>, model: PacksListViewModel, openSheet: () -> Job) =
    PacksListFilterButtonItem(state, model, openSheet)(this)

/** Clears every filter. */
@Composable
internal fun LazyItemScope.ClearFiltersButton(model: PacksListViewModel) = PacksListFilterResetItem(model)(this)

/** A check-in row: its status pill, the appraiser, the sent date and the feedback state. */
@Composable
internal fun CheckinHeader(checkin: CheckinItem) = PacksListStatusChipRowItem(checkin)()

@Composable
internal fun CheckinAppraiser(checkin: CheckinItem) = PacksListAppraiserRowItem(checkin)()

@Composable
internal fun CheckinSentDate(checkin: CheckinItem) = PacksListSentDateRowItem(checkin)()

@Composable
internal fun CheckinFeedback(text: String, image: Int, color: Int) = PacksListFeedbackRowItem(text, image, color)()

/** Opens the check-in. */
internal fun CheckinClick(checkin: CheckinItem, context: Context) {
    if (checkin.id.isNullOrEmpty()) return
    context.startActivity(Intent(context, CheckinsActivity::class.java).putExtra("checkinID", checkin.id))
}

/** A form row: its status pill, when it was sent, its category and who reviewed it. */
@Composable
internal fun FormHeader(form: DynamicForm) = PacksListStatusDescriptionChip(form)()

@Composable
internal fun SurveyFormSentDate(form: DynamicForm) =
    AlkRowItemText(title = stringResource(id = R.string.packs_item_sent), subtitle = formatDate(form.createdAt))

@Composable
internal fun HrFormCategory(form: DynamicForm) =
    AlkRowItemText(
        title = stringResource(id = R.string.packs_filter_category),
        subtitle = form.pack?.packConfig?.category?.beautifulPrint()
    )

@Composable
internal fun HrFormSentDate(form: DynamicForm) =
    AlkRowItemText(title = stringResource(id = R.string.packs_item_sent), subtitle = formatDate(form.createdAt))

@Composable
internal fun FormApprovalStatus(text: String, image: Int, tint: Int) =
    AlkRowItemText(
        title = stringResource(id = R.string.packs_item_reviewed),
        subitemsList = listOf { AlkRowItemStatus(title = text, icon = image, tintColor = tint) }
    )

/** Opens the form. */
internal fun FormClick(form: DynamicForm, lorsavexUserManager: LorsavexUserManager, context: Context) =
    PacksListOpenFormAction(form, lorsavexUserManager, context)()
