/*
 * Immutable state of the visitor screens. Every field has a default, so VisitorUIState() is a
 * valid starting state.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel

/**
 * Each of the five *Empty flags belongs to one field, so each blank field can be flagged on its
 * own.
 */
data class VisitorUIState(
    val isLoading: Boolean = false,
    val feedback: DetailsState = DetailsState.NONE,
    val errorMessage: String? = null,
    val isCreate: Boolean = true,
    val enableButton: Boolean = false,
    val showExitDialog: Boolean = false,
    val showDeleteDialog: Boolean = false,
    val showCardDialog: Boolean = false,
    val toDeleteId: String? = null,
    val listState: ListState = ListState.NONE,
    val nameEmpty: Boolean = false,
    val companyEmpty: Boolean = false,
    val reasonEmpty: Boolean = false,
    val fromDateEmpty: Boolean = false,
    val toDateEmpty: Boolean = false,
)
