/*
 * Holds one immutable snapshot of screen state: loading and editing flags, list and error status,
 * form-field emptiness markers, dialog visibility, search filters and the selected item. Every
 * field has a default, so a no-argument instance starts with nothing loading, no errors and no
 * dialog shown.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel

/**
 * Because this is a data class, a new state is made with copy(), changing only the named fields
 * and keeping the rest.
 */
data class SupplierUIState(

    val isEditing: Boolean = false,
    val isLoading: Boolean = false,
    val errorRetrievingList : DetailsState = DetailsState.NONE,
    val errorMessage : String? = null,
    val enableButton : Boolean = false,
    val nameEmpty : Boolean = false,
    val categoryEmpty: Boolean = false,
    val countryCodeSearch: String? = null,
    val categorySearch: String? = null,
    val showExitDialog : Boolean = false,
    val showDeleteDialog : Boolean = false,
    val toDeleteId: String? = null,
    val listState: ListState = ListState.NONE ,
    val selectedViewItem: String? = null,

)
