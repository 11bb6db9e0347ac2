/*
 * Lists the list display states: LOADING, ERROR, EMPTY and FILLED.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel

enum class InfoListStatus {
    LOADING,ERROR,EMPTY,FILLED
}
