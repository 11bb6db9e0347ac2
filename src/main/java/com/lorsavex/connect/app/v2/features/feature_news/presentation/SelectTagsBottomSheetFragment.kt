/*
 * Shows a bottom sheet dialog that lists paged filter options as selectable tags, filling the
 * ComposeView of an inflated layout with Compose content. The caller passes the options flow in
 * the constructor and registers a listener through setCallback. Each tag interaction is passed to
 * that listener's onTagSelected, and the top bar's close action dismisses the dialog.
 */
package com.lorsavex.connect.app.v2.features.feature_news.presentation

import android.app.Dialog
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.compose.list.AlkSimplePaginableList
import com.lorsavex.connect.app.ui.legacy.compose.FilterModalTopBar
import com.lorsavex.connect.app.v2.core.ui.compose.filter.paginable.item.view.AlkMultiTagFilter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The options flow defaults to an empty flow, so a sheet created without arguments lists no tags.
 */
class SelectTagsBottomSheetFragment(val items: Flow<PagingData<FilterOption>> = emptyFlow()) :
    BottomSheetDialogFragment() {

    /**
     * Stays null until setCallback runs; while it is null, tag taps are dropped by the safe call.
     */
    var tagCallback: BottomSheetTagListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A sheet the system restores has lost its tags and callback, so it closes at once.
        if (savedInstanceState != null && tagCallback == null) dismiss()
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The layout must hold a ComposeView with id composeView; if findViewById finds none, the
        // safe calls below skip setup and the sheet has no content.
        dialog.setContentView(R.layout.select_date_bottom_sheet_fragment)
        val composeView = dialog.findViewById<ComposeView>(R.id.composeView)
        composeView?.setBackgroundColor(resources.getColor(R.color.v3_lorsavex_blue))
        composeView?.setContent {
            rememberCoroutineScope()
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(bottom = dimensionResource(R.dimen.spacing_s)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Keeps the tag surface between 70 and 700 dp tall whatever the number of options.
                Column(
                    modifier = Modifier
                        .heightIn(70.dp, 700.dp)
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.surface),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title comes from the tags string resource, and closing dismisses the
                    // dialog built above.
                    FilterModalTopBar(
                        stringResource(R.string.tags),
                        closeSheet = { CoroutineScope(Dispatchers.IO).launch { dialog.dismiss() } },
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Spacer(Modifier.height(16.dp))
                        // The flow is collected into lazy paging items for the list, and each row
                        // shows its option's own isSelected state. The action given to
                        // onItemUpdated is ignored, so only the option reaches the listener.
                        AlkSimplePaginableList(
                            items = items.collectAsLazyPagingItems(),
                            rowItemComposable = { filterOption, _ ->
                                AlkMultiTagFilter(
                                    item = filterOption,
                                    isSelected = filterOption.isSelected,
                                    onItemUpdated = { option, action ->
                                        tagCallback?.onTagSelected(option)
                                    },
                                )
                            },
                        )
                    }
                }
            }
        }
        return dialog
    }

    /**
     * The callback is read when a tag is tapped, so it only has to be set before the first tap. On
     * a restored sheet it must be set before onCreateDialog runs, or the sheet dismisses itself.
     */
    fun setCallback(callback: BottomSheetTagListener) {
        tagCallback = callback
    }
}
