/*
 * Shows a bottom sheet where the user picks one citizenship from a paged, searchable list.
 * onCreateView inflates a layout that holds a ComposeView and sets Dialog as its content. Dialog
 * feeds the view model's paged flow into the single-option filter and sends keyword edits back to
 * the view model. A chosen item goes first to the view model, then as id and name to the listener
 * given in the constructor, if there is one.
 */
package com.lorsavex.connect.app.v2.features.feature_personal_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.filter.paginable.AlkModalPaginatedSingleOptionFilter
import com.lorsavex.connect.app.v2.features.feature_personal_details.viewmodel.CitizenshipViewmodel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation makes Hilt generate the Hilt_CitizenshipBottomSheet base class, which lets
 * hiltViewModel below get an injected view model.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CitizenshipBottomSheet(private val listener: OnOptionSelectedListener? = null) : Hilt_CitizenshipBottomSheet() {

    @Composable
    private fun Dialog(viewmodel: CitizenshipViewmodel = hiltViewModel()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AlkModalPaginatedSingleOptionFilter(
                items = viewmodel.dataFlow.collectAsLazyPagingItems(),
                filterTitle = stringResource(id = R.string.citizenship),
                onItemSelected = {
                    // Pass data
                    viewmodel.onCitizenshipSelected(it)
                    this@CitizenshipBottomSheet.listener?.onOptionSelected(it.id, it.name)
                },
                onSearchKeywordChanged = {
                    viewmodel.onSearchKeywordChanged(it)
                },
                closeSheet = {
                    // Close bs
                    this@CitizenshipBottomSheet.dismiss()
                },
                emptyComposable = {},
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A sheet the system restores has lost its listener, so it closes at once.
        if (savedInstanceState != null && listener == null) dismiss()
        // attachToRoot is false because the fragment adds the returned view itself; the cast below
        // throws if the layout has no ComposeView with that id.
        val view = inflater.inflate(R.layout.bottomsheet_emptydialog, container, false)
        (view.findViewById(R.id.composable) as ComposeView).setContent {
            Dialog()
        }
        // The view is returned even after dismiss on restore, so a closing sheet still builds its
        // content.
        return view
    }

}
