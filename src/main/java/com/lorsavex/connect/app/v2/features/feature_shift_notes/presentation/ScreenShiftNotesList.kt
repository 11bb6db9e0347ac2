/*
 * Builds the Compose UI for the shift notes list: a screen with a top bar hosts a search field, a
 * filter layout and a swipe-to-refresh paged list, all driven by one ShiftNotesViewModel. The view
 * model's shiftNotes paging flow is collected in each composable that needs it, and search, filter
 * changes, pull-to-refresh and RxBus RefreshShiftNotesEvent messages all lead to a refresh of
 * those paging items. The view model's refreshing flag is shared state: it feeds the pull
 * indicator and is cleared here once the paging refresh stops loading. A modal bottom sheet holds
 * note actions, and small helpers format date headers and navigate to detail or edit routes.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.RxBusKt
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkSearchInput
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.compose.theme.Red
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view.FilterLayout
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.RefreshShiftNotesEvent
import com.lorsavex.connect.app.v2.features.feature_shift_notes.domain.model.ShiftNote
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.BottomMenuItem
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.viewmodel.ShiftNotesViewModel
import com.github.thunder413.datetimeutils.DateTimeUtils
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

/**
 * Shows the future-notes hint as centred italic body text at 80 percent opacity, with a small top
 * gap taken from the spacing dimension.
 */
@Composable
internal fun FutureShiftNotesAlert(modifier: Modifier = Modifier){
    Text(
        stringResource(R.string.view_future_shift_notes),
        modifier = modifier
            .padding(top = dimensionResource(R.dimen.spacing_s))
            .alpha(0.8f),
        fontStyle = FontStyle.Italic,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body2,
    )
}

@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun MainContent(
    modifier: Modifier,
    navController: NavHostController,
    viewModel: ShiftNotesViewModel,
    onClick: () -> Unit,
) {
    // Collects the paged notes; every refresh below acts on this same LazyPagingItems instance.
    val items = viewModel.shiftNotes.collectAsLazyPagingItems()
    val filters = viewModel.filtersState.filters
    val coroutineScope = rememberCoroutineScope()
    var refreshJob: Job? = null
    // Cancels the job stored by an earlier call, if there is one, before launching a new refresh
    // in the remembered scope, so rapid filter changes in one pass do not stack refreshes.
    fun onFilterChanged() {
        refreshJob?.cancel()
        refreshJob = coroutineScope.launch { items.refresh() }
    }
    // Since the lists is loaded using pagination, we need to observe the refresh state
    LaunchedEffect(key1 = items.loadState.refresh) {
        // Changes loading state to false when the refresh state is not loading (finished)
        if (viewModel.refreshing && items.loadState.refresh !is LoadState.Loading) {
            viewModel.refreshing = false
        }
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Spacer(Modifier.height(12.dp))
        // A null query is shown as an empty field; each text change updates the view model query
        // and then refreshes directly, without the cancel step used for filters.
        AlkSearchInput(searchText = viewModel.filtersState.searchQuery ?: "") { viewModel.search(it);items.refresh()}
        // Filter updates are stored in the view model first, so the refresh that follows loads
        // pages with the new filters.
        FilterLayout(filters, onFilterUpdates = {
            viewModel.updateFilters(it)
            onFilterChanged()
        }, modifier = modifier) {
            // The indicator state is rebuilt from viewModel.refreshing on each recomposition, so
            // clearing that flag hides the spinner.
            SwipeRefresh(
                state = rememberSwipeRefreshState(viewModel.refreshing),
                modifier = Modifier.fillMaxSize(),
                onRefresh = { ShiftNotesRefreshAction(viewModel, items)() }
            ) {
                ShiftNotesListContent(items, modifier, viewModel, navController, onClick)
            }
        }
    }
}

@Composable
private fun OptionsMenu(
    note: ShiftNote?,
    onDelete: (ShiftNote) -> Unit,
    onEdit: (ShiftNote) -> Unit
) {
    // The delete and edit items only render for a non-null note and pass that same note to their
    // callbacks; with no note, a 1 dp box keeps the sheet content from being empty.
    note?.let {
        Column(
            modifier = Modifier.padding(
                bottom = dimensionResource(R.dimen.spacing_xxl_3)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BottomMenuItem(
                title = stringResource(R.string.delete),
                icon = Icons.Filled.Delete,
                color = Red
            ) { onDelete(it) }
            BottomMenuItem(
                title = stringResource(R.string.edit),
                icon = Icons.Filled.Edit
            ) { onEdit(it) }
        }
    } ?: Box(Modifier.height(1.dp))
}

@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
internal fun ShiftNotesList(
    isDateFilterActive: Boolean,
    navController: NavHostController,
    viewModel: ShiftNotesViewModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Holds the note whose options are open; null means no note is selected, and it survives
    // recomposition via remember.
    val selectedShiftNote = remember { mutableStateOf<ShiftNote?>(null) }
    val items = viewModel.shiftNotes.collectAsLazyPagingItems()
    // True only while the next page is being appended, not during a full refresh.
    val loadingMoreItems = items.loadState.append is LoadState.Loading
    // The sheet starts hidden, so nothing is shown until show() is called.
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()

    // Starts the hide animation and clears the selection at once, without waiting for the sheet to
    // finish hiding.
    fun closeMenuAndClean() {
        coroutineScope.launch { bottomSheetState.hide() }
        selectedShiftNote.value = null
    }
    // Acts as a toggle: a hidden sheet is shown, a visible one is closed and its selection
    // cleared.
    fun openMenu() {
        if (!bottomSheetState.isVisible) coroutineScope
            .launch { bottomSheetState.show() }
        else closeMenuAndClean()
    }

    Scaffold(modifier = modifier, backgroundColor = colorResource(R.color.v3_list_background)) {
        // The sheet content receives the scope, sheet state, selection and close callback so it
        // can act on the chosen note and dismiss itself; the list itself gets only the paging data
        // and navigation.
        ModalBottomSheetLayout(
            sheetContent = {
                ShiftNotesListContent(
                    coroutineScope,
                    bottomSheetState,
                    navController,
                    selectedShiftNote,
                    viewModel,
                    ::closeMenuAndClean
                )
            },
            sheetState = bottomSheetState,
            sheetBackgroundColor = Color.White,
            scrimColor = Color.Black.copy(alpha = 0.7f)
        ) {
            ShiftNotesListContent(isDateFilterActive, items, loadingMoreItems, navController)
        }
    }
}

@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun ShiftNotesListScreen(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    viewModel: ShiftNotesViewModel
) {
    val items = viewModel.shiftNotes.collectAsLazyPagingItems()
    val context = LocalContext.current
    val showSearchField = remember { mutableStateOf(false) }
    // Keyed on items, so the RxBus subscription is disposed and recreated if the paging instance
    // changes, and it is disposed when the screen leaves composition; each RefreshShiftNotesEvent
    // refreshes the list.
    DisposableEffect(items) {
        val subscription = RxBusKt.listen(RefreshShiftNotesEvent::class.java).subscribe {
            items.refresh()
        }
        onDispose { subscription.dispose() }
    }

    // onBackClick(context) and clearSearch(...) both return functions that are invoked inside the
    // callbacks; clearSearch is given the search visibility flag, which starts as false.
    Scaffold(modifier = modifier, topBar = {
        AlkCenterAlignedTopAppBar(
            title = stringResource(R.string.shift_notes)
        ) { onBackClick(context)() }
    }) { padding ->
        MainContent(
            modifier = Modifier.padding(padding),
            navController = navController,
            viewModel = viewModel,
            onClick = {
                clearSearch(
                    viewModel,
                    items,
                    showSearchField,
                )()
            }
        )
    }
}

@Composable
internal fun StickyHeader(date: Date)  {
    // Today and yesterday use localized labels; any other date uses the pattern of abbreviated
    // weekday, two-digit day, abbreviated month and four-digit year.
    val formattedDate = when {
        DateTimeUtils.isToday(date) -> stringResource(R.string.today)
        DateTimeUtils.isYesterday(date) -> stringResource(R.string.yesterday)
        else -> date.toDateString("EEE, dd MMM yyyy")
    }
    Text(
        modifier = Modifier
            .background(
                colorResource(R.color.v3_grey_02),
                RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 4.dp),
        text = formattedDate,
        color = colorResource(R.color.v3_grey_09),
        fontSize = 13.sp,
        fontWeight = FontWeight(400),
        fontFamily = openSansFamily,
        letterSpacing = (-0.24).sp,
    )
}
@Preview(showBackground = true)
@Composable
private fun StickyHeaderPreview() {
    LorsavexTheme {
        // Uses the current time, so the preview always shows the localized today label.
        StickyHeader(date = Calendar.getInstance().time)
    }
}

/**
 * launchSingleTop stops a second copy of the detail destination from being pushed when it is
 * already on top of the back stack; goToComments is passed into the route.
 */
internal fun goToDetails(navController: NavHostController, id: String, goToComments: Boolean) {
    navController.navigate(ShiftNotesFragment.shiftNoteDetailRoute(id, goToComments)) { launchSingleTop = true }
}

/**
 * Same single-top navigation as goToDetails, but to the route built by shiftNoteEditRoute.
 */
internal fun goToEdit(navController: NavHostController, id: String, goToComments: Boolean) {
    navController.navigate(ShiftNotesFragment.shiftNoteEditRoute(id, goToComments)) { launchSingleTop = true }
}
