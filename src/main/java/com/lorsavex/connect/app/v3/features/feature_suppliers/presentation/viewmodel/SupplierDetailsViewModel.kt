/*
 * Backs a supplier create/edit screen by holding the supplier being edited, a snapshot of it as
 * loaded, and a UI state that screens observe. getSupplier fills both supplier flows. The update
 * and select methods change only the edited copy and then recompute whether saving is allowed.
 * manageSave validates the edited copy and sends it to the update or create use case, depending on
 * the isEditing flag that initForm sets. Country and county pickers are driven by keyword flows:
 * each new keyword restarts a paged list flow.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.BasicModel
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.MobileNumber
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.CountryModel
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model.SupplierModel
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase.CreateSupplierUseCase
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase.GetCountryListUseCase
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase.GetCountyListUseCase
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase.GetSupplierUseCase
import com.lorsavex.connect.app.v3.features.feature_suppliers.domain.usecase.UpdateSupplierUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Initialise isEditing with initForm before editing starts, since the save-button rule and
 * manageSave both branch on it.
 */
@HiltViewModel
class SupplierDetailsViewModel @Inject constructor(
    private val getSupplierUseCase: GetSupplierUseCase,
    private val createSupplierUseCase: CreateSupplierUseCase,
    private val updateSupplierUseCase: UpdateSupplierUseCase,
    internal val getCountriesUseCase: GetCountryListUseCase,
    internal val getCountiesUseCase: GetCountyListUseCase
) : ViewModel() {

    /**
     * Snapshot of the supplier as last loaded, and the baseline for spotting edits; only
     * getSupplier writes it.
     */
    private val _selectedSupplierWithoutChanges = MutableStateFlow(SupplierModel())
    private val selectedSupplierWithoutChanges: StateFlow<SupplierModel> = _selectedSupplierWithoutChanges

    /**
     * Working copy that every update method changes; manageSave resets it to an empty
     * SupplierModel after a successful save.
     */
    internal val _selectedSupplier = MutableStateFlow(SupplierModel())
    val selectedSupplier: StateFlow<SupplierModel> = _selectedSupplier

    /**
     * Single screen state: loading, result code, validation flags and save-button enablement.
     */
    internal val _detailsUiState = MutableStateFlow(SupplierUIState())
    val detailsUiState: StateFlow<SupplierUIState> = _detailsUiState

    /**
     * Null until a search is typed; the first null value already starts the initial list in
     * countryListFlow.
     */
    private val _keywordCountryFilterState = MutableStateFlow<String?>(null)
    private val keywordCountryFilterState: StateFlow<String?> = _keywordCountryFilterState
    private val _keywordCountyFilterState = MutableStateFlow<String?>(null)
    private val keywordCountyFilterState: StateFlow<String?> = _keywordCountyFilterState

    /**
     * Both selections start with an empty id and name and change only through onCountrySelected or
     * onCountySelected.
     */
    private val _countryFilterState = MutableStateFlow(CountryModel(id = "", name = ""))
    internal val countryFilterState: StateFlow<CountryModel> = _countryFilterState
    private val _countyFilterState = MutableStateFlow(CountryModel(id = "", name = ""))
    internal val countyFilterState: StateFlow<CountryModel> = _countyFilterState

    /**
     * flatMapLatest cancels the flow for the previous keyword as soon as a new one arrives, so
     * only the latest search keeps emitting pages.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val countryListFlow: Flow<PagingData<FilterOption>> = keywordCountryFilterState.flatMapLatest { keyword ->
        flow { emitCountryList(this@SupplierDetailsViewModel, keyword) }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    val countyListFlow: Flow<PagingData<FilterOption>> = keywordCountyFilterState.flatMapLatest { keyword ->
        flow { emitCountyList(this@SupplierDetailsViewModel, keyword) }
    }

    /**
     * StateFlow ignores an equal value, so calling this while the keywords are already null does
     * not restart either list.
     */
    fun cleanKeywords() {
        _keywordCountryFilterState.update { null }
        _keywordCountyFilterState.update { null }
    }

    fun initForm(isEditing: Boolean) {
        viewModelScope.launch {
            _detailsUiState.update {
                it.copy(
                    isEditing = isEditing,
                    enableButton = false
                )
            }
        }
    }

    /**
     * Sets loading first; every outcome except an unhandled Resource type then clears loading
     * through cleanStates.
     */
    fun getSupplier(id: String) {
        cleanStates(true)
        viewModelScope.launch {
            when (val response = getSupplierUseCase.executeAsync(id)) {
                is Resource.Error -> cleanStates(
                    error = DetailsState.ERROR_RETRIEVING_SUPPLIER
                )

                is Resource.Success -> {
                    // Writing the same object to both flows makes them equal, so in edit mode the
                    // save button stays off until a field changes.
                    response.data?.let { supplier ->
                        _selectedSupplier.value = supplier
                        _selectedSupplierWithoutChanges.value = supplier
                        cleanStates(false)
                    } ?: cleanStates(
                        error = DetailsState.ERROR_RETRIEVING_SUPPLIER
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * The button is evaluated with the new files' current statuses before uploadPhotosSequentially
     * is called, so until the state is recomputed any file whose status is neither LORSAVEX nor
     * ATTACHED keeps saving disabled.
     */
    suspend fun addMoreFiles(files: List<File>) {
        // If the current list is null, the result holds only the new files.
        val currentAttachments = _selectedSupplier.value?.attachments
        val attachments = (currentAttachments ?: emptyList()).toMutableList()
        attachments.addAll(files)
        _selectedSupplier.update {
            it.copy(attachments = attachments ?: emptyList())
        }
        _detailsUiState.update {
            it.copy(
                enableButton = checkIfSaveButtonMustBeEnabled()
            )
        }
        uploadPhotosSequentially(files)
    }

    /**
     * Removes every attachment with the given id; if the list was null, the supplier ends up with
     * an empty list.
     */
    fun deleteFile(fileId: String) {
        val currentAttachments = _selectedSupplier.value?.attachments
        val attachments = currentAttachments?.toMutableList()
        attachments?.removeAll { it.id == fileId }
        _selectedSupplier.update {
            it.copy(attachments = attachments ?: emptyList())
        }
        _detailsUiState.update {
            it.copy(
                enableButton = checkIfSaveButtonMustBeEnabled()
            )
        }
    }

    /**
     * Resets loading and the result code first, so a stale success or error is not shown during
     * validation.
     */
    fun manageSave() {
        cleanStates(false)
        val supplier = _selectedSupplier.value

        // Only null counts as missing here; nameEmpty and categoryEmpty are set but never cleared
        // in this method, only by the update methods.
        if (supplier?.name == null) {
            _detailsUiState.update {
                it.copy(nameEmpty = true)
            }
        }

        if (supplier?.category == null) {
            _detailsUiState.update {
                it.copy(categoryEmpty = true)
            }
        }

        if (supplier?.name != null && supplier.category != null) {
            cleanStates(true)
            // A null or false isEditing takes the create path.
            val isEditing = _detailsUiState.value?.isEditing == true
            if (isEditing) {
                viewModelScope.launch {
                    when (val response = updateSupplierUseCase.executeAsync(supplier)) {
                        is Resource.Error -> {
                            _detailsUiState.update { it.copy(errorMessage = response.errorMessage) }
                            // Result codes travel in errorRetrievingList, including the success
                            // codes set below.
                            cleanStates(error = DetailsState.ERROR_UPDATING)
                        }
                        is Resource.Success -> {
                            // Clearing the working copy after success leaves the snapshot as
                            // loaded, so the two no longer match.
                            _selectedSupplier.update { SupplierModel() }
                            cleanStates(error = DetailsState.SUCCESS_UPDATING)
                        }
                        else -> {}
                    }
                }
            } else {
                viewModelScope.launch {
                    when (val response = createSupplierUseCase.executeAsync(supplier)) {
                        is Resource.Error -> {
                            _detailsUiState.update { it.copy(errorMessage = response.errorMessage) }
                            cleanStates(error = DetailsState.ERROR_CREATING)
                        }
                        is Resource.Success -> {
                            _selectedSupplier.update { SupplierModel() }
                            cleanStates(error = DetailsState.SUCCESS_CREATING)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    // Saving needs a name, a category and every attachment already stored or attached
    internal fun checkIfSaveButtonMustBeEnabled(): Boolean {
        // Example: in edit mode with a loaded supplier named "A", a category and one LORSAVEX
        // attachment, an unchanged copy gives false; changing the notes gives true; adding a file
        // with any other status gives false again.
        val fieldsToCompare = selectedSupplier.value

        // When not editing, no difference from the snapshot is needed; a difference is compared
        // with SupplierModel equals.
        val isReadyToSave = _detailsUiState.value?.isEditing == false
                || (selectedSupplier.value != selectedSupplierWithoutChanges.value && fieldsToCompare != null)

        // A null attachment list fails this check, while an empty list passes, because all on an
        // empty list is true.
        return isReadyToSave && fieldsToCompare?.attachments?.all { attachment ->
            attachment.status == File.Status.LORSAVEX || attachment.status == File.Status.ATTACHED
        } == true && fieldsToCompare.name?.isNotEmpty() == true && fieldsToCompare.category != null
    }

    /**
     * Both parameters have defaults, so a call with no arguments turns loading off and resets the
     * result code to NONE.
     */
    fun cleanStates(
        loading: Boolean = false,
        error: DetailsState = DetailsState.NONE
    ) {
        _detailsUiState.update {
            it.copy(
                isLoading = loading,
                errorRetrievingList = error
            )
        }
    }

    /**
     * An empty name turns nameEmpty on straight away, while manageSave flags only a null name.
     */
    fun updateSupplierName(name: String) {
        _selectedSupplier.update { it.copy(name = name) }
        _detailsUiState.update {
            it.copy(
                enableButton = checkIfSaveButtonMustBeEnabled(),
                nameEmpty = name.isEmpty(),
            )
        }
    }

    /**
     * A null option clears the category, which fails the category checks.
     */
    fun updateSupplierCategory(category: FilterOption?) {
        // Missing option id or name become empty strings rather than null.
        _selectedSupplier.update {
            it.copy(
                category = category?.let { option ->
                    BasicModel(
                        id = option.id.orEmpty(),
                        name = option.name.orEmpty()
                    )
                }
            )
        }
        _detailsUiState.update {
            it.copy(
                enableButton = checkIfSaveButtonMustBeEnabled(),
                categoryEmpty = category == null
            )
        }
    }

    fun updateEmailAddress(emailAddress: String?) {
        _selectedSupplier.update {
            it.copy(emailAddress = emailAddress)
        }
        refreshSaveButton()
    }

    /**
     * Every field setter that does not change a validation flag ends by calling this, so the
     * button always reflects the latest copy.
     */
    private fun refreshSaveButton() {
        _detailsUiState.update { it.copy(enableButton = checkIfSaveButtonMustBeEnabled()) }
    }

    /**
     * When the supplier has no address, address stays null and the typed line is not kept; the
     * same holds for the other address lines, the postcode, country and county.
     */
    fun updateLine1(address: String?) {
        _selectedSupplier.update {
            it.copy(address = it.address?.copy(line1 = address))
        }
        refreshSaveButton()
    }

    fun updateLine2(address: String?) {
        _selectedSupplier.update {
            it.copy(address = it.address?.copy(line2 = address))
        }
        refreshSaveButton()
    }

    fun updateLine3(address: String?) {
        _selectedSupplier.update {
            it.copy(address = it.address?.copy(line3 = address))
        }
        refreshSaveButton()
    }

    fun updateLine4(address: String?) {
        _selectedSupplier.update {
            it.copy(address = it.address?.copy(line4 = address))
        }
        refreshSaveButton()
    }

    fun updateLine5(address: String?) {
        _selectedSupplier.update {
            it.copy(address = it.address?.copy(line5 = address))
        }
        refreshSaveButton()
    }

    fun updatePostCode(postCode: String?) {
        _selectedSupplier.update {
            it.copy(address = it.address?.copy(postcode = postCode))
        }
        refreshSaveButton()
    }

    /**
     * As with the address, nothing is stored while mobileNumber is null.
     */
    fun updatePhoneNumber(phoneNumber: String?) {
        _selectedSupplier.update {
            it.copy(mobileNumber = it.mobileNumber?.copy(phoneNumber = phoneNumber))
        }
        refreshSaveButton()
    }

    /**
     * A null mobileInfo clears both the country code and the dial code.
     */
    fun updateMobileCountryCode(mobileInfo: MobileNumber?) {
        _selectedSupplier.update {
            it.copy(
                mobileNumber = it.mobileNumber?.copy(
                    countryCode = mobileInfo?.countryCode,
                    dialCode = mobileInfo?.dialCode
                )
            )
        }
        refreshSaveButton()
    }

    fun updateNotes(notes: String?) {
        _selectedSupplier.update { it.copy(notes = notes) }
        refreshSaveButton()
    }

    /**
     * Changes only the UI state, so the save button is not recomputed.
     */
    fun updateCountryCodeSearchText(countryCode: String?) {
        _detailsUiState.update { it.copy(countryCodeSearch = countryCode) }
    }

    /**
     * Each call starts its own coroutine and none is cancelled, so every keyword is applied 500 ms
     * after its call; the flatMapLatest then restarts the list for each one.
     */
    fun onSearchCountryKeywordChanged(keyword: String) {
        viewModelScope.launch {
            // Debounce typing before triggering a new search
            delay(500)
            _keywordCountryFilterState.update { keyword }
        }
    }

    /**
     * Updates both the picker state and the supplier address, so the picker shows the choice even
     * when the address is null and the choice is dropped from the supplier.
     */
    fun onCountrySelected(filterOption: FilterOption) {
        _countryFilterState.update {
            it.copy(
                id = filterOption.id,
                name = filterOption.name
            )
        }
        _selectedSupplier.update {
            it.copy(
                address = it.address?.copy(
                    country = BasicModel(
                        id = filterOption.id,
                        name = filterOption.name
                    )
                )
            )
        }
        refreshSaveButton()
    }

    fun onSearchCountyKeywordChanged(keyword: String) {
        viewModelScope.launch {
            // Debounce typing before triggering a new search
            delay(500)
            _keywordCountyFilterState.update { keyword }
        }
    }

    /**
     * Mirrors onCountrySelected for the county field and its picker state.
     */
    fun onCountySelected(filterOption: FilterOption) {
        _countyFilterState.update {
            it.copy(
                id = filterOption.id,
                name = filterOption.name
            )
        }
        _selectedSupplier.update {
            it.copy(
                address = it.address?.copy(
                    county = BasicModel(
                        id = filterOption.id,
                        name = filterOption.name
                    )
                )
            )
        }
        refreshSaveButton()
    }
}
