/*
 * Holds the document store screen's state in two state flows, one for UI flags and one for the
 * list filter. Each filter callback copies the current filter with one field changed, and docsFlow
 * turns every new filter into a fresh paged document query. getDocTypeList reads the filter's
 * searchType to build the list of document types to choose from.
 */
package com.lorsavex.connect.app.v3.features.feature_docstore.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData

import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.graphql.type.DocumentTypeEnum
import com.lorsavex.connect.app.v3.features.feature_docstore.domain.model.DocModel
import com.lorsavex.connect.app.v3.features.feature_docstore.domain.model.filter.DocusListFilter
import com.lorsavex.connect.app.v3.features.feature_docstore.domain.usecase.GetDocListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update

@HiltViewModel
class DocStoreViewModel @Inject constructor(
    private val getDocumentList: GetDocListUseCase
): ViewModel() {

    private val _docStoreUIState: MutableStateFlow<DocStoreUIState> = MutableStateFlow(DocStoreUIState())
    val docStoreUIState: StateFlow<DocStoreUIState> = _docStoreUIState

    /**
     * Starts with all three constructor arguments null.
     */
    private val _docsFilterState: MutableStateFlow<DocusListFilter> = MutableStateFlow(DocusListFilter(null, null, null))
    val docsFilterState: StateFlow<DocusListFilter> = _docsFilterState


    @OptIn(ExperimentalCoroutinesApi::class)
    val docsFlow: Flow<PagingData<DocModel>> = docsFilterState.flatMapLatest {
        getDocumentList.execute(
            input = GetDocListUseCase.GetDocUseCaseInput(
                keyword = it.keyword,
                docType = it.docType
            )
        )
    }


    fun onTypeFilterApplied(docType: DocumentTypeEnum?) {
        _docsFilterState.update {
            it.copy(
                docType = docType
            )
        }
    }

    /**
     * Clears only the type filter; keyword and searchType keep their values.
     */
    fun onResetFilters() {
        _docsFilterState.update {
            it.copy(
                docType = null
            )
        }
    }

    fun onKeywordChanged(keyword: String) {
        _docsFilterState.update {
            it.copy(
                keyword = keyword
            )
        }
    }

    fun onSearchTypeTextChanged(searchType: String) {
        _docsFilterState.update {
            it.copy(
                searchType = searchType
            )
        }
    }

    /**
     * Keeps every type except $UNKNOWN whose name contains searchType, ignoring case. A null
     * searchType becomes "", which every name contains, so all types are kept. For example,
     * searchType "rep" would keep a type named ABC_REPORT. Each kept type maps to its name passed
     * through beautifulPrint.
     */
    fun getDocTypeList(): HashMap<DocumentTypeEnum, String> {
        // HashMap keeps no order, so a caller that needs sorted types must sort them itself.
        val result = HashMap<DocumentTypeEnum, String>()
        val enums = ArrayList<DocumentTypeEnum>()
        DocumentTypeEnum.values().forEach {
            if(it != DocumentTypeEnum.`$UNKNOWN` && it.name.contains(docsFilterState.value.searchType ?: "", true)) {
                enums.add(it)
            }
        }

        enums.forEach {
            result[it] = it.name.beautifulPrint()
        }
        return result
    }
}
