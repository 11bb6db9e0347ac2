/*
 * Builds the document store screen: a document list with an error toast, laid under a modal bottom
 * sheet that holds a single-choice document type filter. The filter state and the UI state come
 * from flows on DocStoreViewModel, collected with lifecycle awareness, so the sheet's selection
 * and the toast's visibility follow what the view model emits. The list opens the sheet and the
 * filter closes it, both by launching the sheet state's show and hide on a coroutine scope.
 * Tapping the type that is already selected clears the filter rather than applying it again.
 */
package com.lorsavex.connect.app.v3.features.feature_docstore.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.type.DocumentTypeEnum
import com.lorsavex.connect.app.ui.compose.alert.AlkGenericToast
import com.lorsavex.connect.app.ui.compose.alert.AlkGenericToastType
import com.lorsavex.connect.app.ui.compose.filter.generic.AlkModalSingleOptionFilter
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v3.features.feature_docstore.presentation.viewmodel.DocStoreViewModel
import kotlinx.coroutines.launch

/**
 * [DocumentStore] it contains the whole view for the Document store feature
 * it shows the document list, and manages the filter state and error
 * operation message through the [DocStoreViewModel] View model managed by
 * Dagger hilt
 *
 * @param parentfragmentManager fragment manager passed on to the document list
 * @param model store model managed by hilt
 */
@Preview
@Composable
fun DocumentStore(
    parentfragmentManager: FragmentManager,
    model: DocStoreViewModel = hiltViewModel()
) {
    // The sheet starts hidden, and because the half-expanded stop is skipped, showing it goes
    // straight to full expansion.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // show and hide suspend, so they run on this scope, which is tied to this composable and
    // cancelled when it leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val closeSheet = { coroutineScope.launch { state.hide() } }
    val openSheet = { coroutineScope.launch { state.show() } }

    // The lambdas below read this state's value only when they run, so each filter tap compares
    // against the latest emitted filter, not the one from the last recomposition.
    val docFilterState = model.docsFilterState.collectAsStateWithLifecycle()

    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The minimum height keeps this inner column from collapsing to zero height inside
                // the intrinsic-height column above it.
                Column(
                    modifier = Modifier
                        .defaultMinSize(minHeight = 1.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The default selection comes from the current filter, so reopening the sheet
                    // shows the type that is already applied.
                    AlkModalSingleOptionFilter(
                        filterTitle = stringResource(R.string.document_type),
                        filterOptions = model.getDocTypeList(),
                        onFilterApplied = { docType: DocumentTypeEnum? ->
                            if (docFilterState.value.docType == docType) {
                                model.onTypeFilterApplied(null)
                            } else {
                                model.onTypeFilterApplied(docType)
                            }
                        },
                        defaultFilterOptionSelected = docFilterState.value.docType,
                        onSearchKeywordChanged = { name -> model.onSearchTypeTextChanged(name) },
                        closeSheet = { closeSheet() }
                    )
                }
            }
        },
        sheetState = state,
        sheetShape = RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp,
        ),
        sheetBackgroundColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.7f),
        content = {
            LorsavexTheme {
                // The themed column paints the list background from a color resource, so the list
                // keeps its backdrop while the sheet is hidden.
                Column(
                    modifier = Modifier.background(colorResource(R.color.v3_list_background)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The list gets the sheet opener and a reset callback, so it can open the
                    // filter and clear filters without reaching the sheet state directly.
                    DocumentList(
                        parentfragmentManager = parentfragmentManager,
                        openSheet = { openSheet() },
                        onResetFilters = { model.onResetFilters() }
                    )
                }
                // This UI state is collected inside the sheet's content, apart from the filter
                // state above, which the sheet content reads.
                val docStoreUIState = model.docStoreUIState.collectAsStateWithLifecycle()
                // The toast stays in composition only while showOperationError is true, and it
                // leaves as soon as the view model clears the flag.
                if (docStoreUIState.value.showOperationError) {
                    AlkGenericToast(
                        type = AlkGenericToastType.Error,
                        messageText = stringResource(R.string.evac_list_item_error_title),
                        subMessageText = stringResource(R.string.evac_list_item_error_message)
                    )
                }
            }
        }
    )
}
