/*
 * Lists the three update states: IDDLE, ERROR and SUCCESS.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel

enum class UpdateState{
    IDDLE,ERROR,SUCCESS
}
