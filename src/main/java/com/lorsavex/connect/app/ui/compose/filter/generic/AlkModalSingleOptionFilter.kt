/*
 * Renders a single-choice filter sheet: a header whose close action calls closeSheet(null), an
 * optional search box, and a scrollable list of radio rows built from a map of option keys to
 * display labels. Tapping a row stores that key as the selection, reports it through
 * onFilterApplied, then calls closeSheet with a one-entry map of the chosen key and label. The
 * selection starts from defaultFilterOptionSelected and is reset whenever that argument changes.
 * Typed search text goes to onSearchKeywordChanged, and the rows shown come only from the
 * filterOptions map passed in.
 */
package com.lorsavex.connect.app.ui.compose.filter.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.type.ConciergePackageStatus
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.compose.search.AlkSearchWithTextInput
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun <Type> AlkModalSingleOptionFilter(
    filterTitle: String,
    forceHideSearch: Boolean = false,
    filterOptions: HashMap<Type, String>,
    onFilterApplied: (filterOption: Type?) -> Unit,
    defaultFilterOptionSelected: Type? = null,
    onSearchKeywordChanged: (String) -> Unit = {},
    closeSheet: (radioOptionTextPairSelected: HashMap<Type, String>?) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: Boolean = false
) {
    Column {
        val searchText = rememberSaveable { mutableStateOf("") }
        val filterOptionSelected = remember { mutableStateOf(defaultFilterOptionSelected) }
        // The option count is captured on first composition and never updated, so whether search
        // shows is decided by the initial map size; with 12 options at first, the search box stays
        // visible even after the caller narrows the map to 3.
        val optionCount = remember { mutableStateOf<Int?>(null) }
        if (optionCount.value == null) {
            optionCount.value = filterOptions.entries.size
        }

        // Keyed on the default value, so a new default from the caller replaces any selection made
        // locally.
        LaunchedEffect(defaultFilterOptionSelected) {
            filterOptionSelected.value = defaultFilterOptionSelected
        }
        // Height is capped at half the screen height, so an 800dp-tall screen gives at most 400dp,
        // and the inner list scrolls beyond that.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .heightIn(
                    max = (LocalConfiguration.current.screenHeightDp * 0.5).dp
                )
                .background(Color.White)
                .then(modifier)
        ) {
            AlkFilterHeader(title = filterTitle, showArrowBack = false) {
                closeSheet(null)
            }
            Spacer(modifier = Modifier.height(4.dp))
            // Search appears only when there were 10 or more options at first and forceHideSearch
            // is false.
            if ((optionCount.value ?: filterOptions.size) > 9 && forceHideSearch.not()) {
                AlkSearchWithTextInput(
                    onSearchTextChanged = {
                        searchText.value = it
                        onSearchKeywordChanged(it)
                    }
                )
                // this spacer separates the sticky head search from the options
                Spacer(modifier = Modifier.height(16.dp))
            }
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .verticalScroll(rememberScrollState())

            ) {

                // Rows follow HashMap iteration order, which need not match the order the entries
                // were added.
                if (filterOptions.isNotEmpty()) {
                    for (radioOptionTextPair in filterOptions) {
                        val radioOptionPair = radioOptionTextPair.key
                        val radioOptionText = radioOptionTextPair.value

                        // Only ConciergePackageStatus keys get an icon, and -1 is passed for every
                        // other key.
                        val icon = when (radioOptionPair) {
                            ConciergePackageStatus.AWAITING_ARRIVAL -> R.drawable.truck_time
                            ConciergePackageStatus.DELIVERED_TO_GUEST -> R.drawable.tick_circle
                            ConciergePackageStatus.WITH_CONCIERGE -> R.drawable.box_tick
                            else -> -1
                        }

                        // The selected row is found by equality with the stored key.
                        val isSelected = radioOptionPair == filterOptionSelected.value

                        // A subtitle is shown only when the subtitle flag is set and the key is a
                        // FilterOption; otherwise null is passed.
                        val subTitle =
                            if (subtitle && radioOptionPair is FilterOption) (radioOptionPair as? FilterOption)?.subTitle else null

                        AlkFilterRadioButton(
                            title = radioOptionText,
                            iconResourceId = icon,
                            statusSelected = isSelected,
                            subtitle = subTitle

                        ) {
                            // The local selection is set before the callbacks, so onFilterApplied
                            // receives the tapped key, and the sheet closes last.
                            filterOptionSelected.value = radioOptionPair
                            onFilterApplied(filterOptionSelected.value)
                            closeSheet(hashMapOf(radioOptionPair to radioOptionText))
                        }
                        // A divider goes between rows and is skipped after the final entry, so a
                        // single option shows none; the final entry is looked up again for each
                        // row.
                        if (filterOptions.size > 1 && radioOptionTextPair != filterOptions.entries.last()) {
                            HorizontalDivider(
                                modifier = Modifier.fillMaxWidth(),
                                thickness = 1.dp,
                                color = colorResource(id = R.color.v3_grey_02)
                            )
                        }
                    }

                } else {
                    // An empty map shows a no-results message instead of rows.
                    Text(
                        text = stringResource(id = R.string.no_results_found),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 16.dp),
                        color = colorResource(id = R.color.v3_neutral_06),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = openSansFamily,
                        letterSpacing = (-0.24).sp
                    )
                }

            }
        }
    }
}
