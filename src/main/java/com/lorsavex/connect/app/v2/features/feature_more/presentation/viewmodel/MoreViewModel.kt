/*
 * Loads the button list once when the view model is created, fills in each button's title from its
 * tab id, and exposes the buttons and search text as a StateFlow of MoreState. getMoreData runs in
 * viewModelScope. On success it stores the buttons and then calls addTitle, which reads them back
 * from the state.
 */
package com.lorsavex.connect.app.v2.features.feature_more.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.utils.helpers.getFeatureName
import com.lorsavex.connect.app.v2.features.feature_more.domain.model.MoreButton
import com.lorsavex.connect.app.v2.features.feature_more.domain.use_case.MoreUseCases

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class MoreViewModel @Inject constructor(
    private val moreUseCases: MoreUseCases,
    ): ViewModel() {

    private val _moreState = MutableStateFlow(MoreState())
    val moreState: StateFlow<MoreState> = _moreState

    init {
        getMoreData()
    }

    private fun addTitle() {
        val newButtons: MutableList<MoreButton> = mutableListOf()
        moreState.value.buttons.forEach {
            val button = it
            // Each button object is changed in place rather than copied, so the new list holds the
            // same instances with their titles set.
            button.title = getFeatureName(button.tabId)
            newButtons.add(button)
        }
        _moreState.update {
            it.copy(
                buttons = newButtons
            )
        }
    }

    private fun getMoreData(){
        viewModelScope.launch {
            val resource = moreUseCases.getMoreData.invoke()
            when(resource){
                is Resource.Error -> {
                    // An error replaces any existing buttons with an empty list.
                    _moreState.update {
                        it.copy(
                            buttons = emptyList()
                        )
                    }
                }
                is Resource.Success -> {
                    _moreState.update{
                        it.copy(
                            buttons = resource.data!!.buttons
                        )
                    }
                    // Must run after the update above, because addTitle reads the buttons from the
                    // state that update just set.
                    addTitle()
                }
            }
        }
    }

    /**
     * Only stores the text; nothing here filters the button list.
     */
    fun onSearchTextChanged(text: String){
        _moreState.update {
            it.copy(
                searchText = text
            )
        }
    }
}
