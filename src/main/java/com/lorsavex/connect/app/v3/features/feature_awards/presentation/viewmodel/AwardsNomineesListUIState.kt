package com.lorsavex.connect.app.v3.features.feature_awards.presentation.viewmodel

/**
 * The voting process whose nominees are listed, and the search keyword (null: no search).
 */
data class AwardsNomineesListUIState(
    val selectedVotingProcessId: String,
    val keyword: String?,
)
