/*
 * Renders a multi-select filter panel with a titled header, a search field, a paged option list
 * and an apply button. Each typed keyword is stored locally and passed to onSearchKeywordChanged.
 * Row toggles only edit a local draft list of options, keyed by id. Pressing the button sends the
 * draft's selected entries to onFilterApplied and then calls closeSheet.
 */
package com.lorsavex.connect.app.ui.compose.filter.paginable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkFilterHeader
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkSearchInput
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.view.AlkMultiFilterItem
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.view.AlkMultiUserFilter
import com.lorsavex.connect.app.ui.compose.list.AlkSimplePaginableList
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.v2.core.ui.compose.filter.paginable.ModalItemType
import com.lorsavex.connect.app.v2.core.ui.compose.filter.paginable.item.view.AlkMultiTagFilter

/**
 * Picks the row composable from itemType: USER and TAG have their own rows, and STRING or null use
 * AlkMultiFilterItem. The draft outlives paging and search changes because it is keyed by id, not
 * by list position.
 */
@Composable
fun AlkModalPaginatedMultiOptionFilter(
    currentSelectedItems: Set<FilterOption>,
    items: LazyPagingItems<FilterOption>,
    itemType: ModalItemType? = ModalItemType.STRING,
    filterTitle: String,
    onFilterApplied: (List<FilterOption>) -> Unit,
    onSearchKeywordChanged: (String) -> Unit = {}, // Opcional
    closeSheet: () -> Unit,
    modifier: Modifier = Modifier
) {
    // rememberSaveable keeps the typed text across recreation, while both selection lists use
    // plain remember and restart from currentSelectedItems.
    val searchText = rememberSaveable { mutableStateOf("") }
    // remember has no key, so later values of currentSelectedItems do not reset the draft after
    // the first composition.
    var tempSelectedItems by remember { mutableStateOf<List<FilterOption>>(currentSelectedItems.toMutableList()) }
    // Baseline that the draft is compared against to decide whether the apply button is enabled.
    val defaultSelectedItems = remember {
        mutableStateOf<List<FilterOption>>(currentSelectedItems.toMutableList())
    }
    // Caps the panel at half the screen height, for example 400 dp on an 800 dp tall screen.
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    val maxHeight = screenHeight * 0.5f // 50% de la altura de la pantalla

    // The caller's modifier is chained after the built-in size, background and padding, so it
    // applies inside them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(max = maxHeight)
            .background(Color.White)
            .padding(bottom = 16.dp)
            .then(modifier)
    ) {
        // Encabezado con el título
        AlkFilterHeader(
            title = filterTitle,
            closeSheet = closeSheet
        )

        // Input de búsqueda
        AlkSearchInput(
            searchText = searchText.value,
            onSearchTextChanged = { newText ->
                searchText.value = newText
                onSearchKeywordChanged(newText)
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // weight(1f) lets the list take only the height left inside the cap, so the header, search
        // field and button stay visible.
        AlkSimplePaginableList(
            items = items,
            modifier = Modifier.weight(1f),
            rowItemComposable = { option, _ ->
                val isSelected = tempSelectedItems.any {
                    // An entry kept with isSelected false counts as unselected, so a deselected
                    // option stays in the draft but is not shown as checked.
                    it.id == option.id && it.isSelected
                }
                val showDivider = (items.itemCount > 1 && option != items.itemSnapshotList.last())

                val onStateChange: (FilterOption, Boolean) -> Unit = { filterOption, state ->
                    val sList = tempSelectedItems
                    val item = sList.firstOrNull { it.id == filterOption.id }
                    if (item == null) {
                        // The first toggle of an option appends a copy carrying the new state.
                        tempSelectedItems = tempSelectedItems + filterOption.copy(isSelected = state)
                    } else {
                        // Existing entries are replaced where they stand, so the draft's order
                        // stays stable for the list comparison below.
                        tempSelectedItems = tempSelectedItems.map {
                            if (it.id == filterOption.id) {
                                // The stored entry is rebuilt from the row's current option, not
                                // from the older stored copy.
                                filterOption.copy(isSelected = state)
                            } else {
                                it
                            }
                        }.toMutableList()
                    }
                }

                when (itemType) {
                    ModalItemType.USER ->
                        AlkMultiUserFilter(
                            item = option,
                            isSelected = isSelected,
                            onItemUpdated = onStateChange,
                            addDivider = showDivider
                        )

                    ModalItemType.TAG ->
                        AlkMultiTagFilter(
                            item = option,
                            isSelected = isSelected,
                            onItemUpdated = onStateChange,
                            addDivider = showDivider
                        )
                    else ->
                        AlkMultiFilterItem(
                            item = option,
                            isSelected = isSelected,
                            onItemUpdated = onStateChange,
                            addDivider = showDivider
                        )
                }
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Botón "Aplicar Filtros"
        val buttonText = stringResource(R.string.approval_apply_filters)

        // List equality depends on order. Example: with baseline [A], selecting B gives [A, B] and
        // enables the button, and deselecting B gives [A] again and disables it.
        val isButtonEnabled = tempSelectedItems.filter { it.isSelected } != defaultSelectedItems.value

        // The baseline is updated first, so the button disables again if the panel stays open.
        // onFilterApplied then receives only the selected entries, and closeSheet runs last.
        AlkButton(
            modifier = Modifier.padding(
                horizontal = dimensionResource(
                    id = R.dimen.textinputs
                )
            ),
            text = buttonText,
            enabled = isButtonEnabled,
            onClick = {
                defaultSelectedItems.value = tempSelectedItems.filter { it.isSelected }
                onFilterApplied(tempSelectedItems.filter { it.isSelected })
                closeSheet()
            }
        )
    }
}
