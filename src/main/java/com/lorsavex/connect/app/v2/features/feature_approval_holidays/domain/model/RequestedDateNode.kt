/*
 * Wraps a list of RequestedDate entries, which defaults to an observable Compose state list.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.model

import androidx.compose.runtime.mutableStateListOf

data class RequestedDateNode (
    var nodes: List<RequestedDate>? = mutableStateListOf()
){

}
