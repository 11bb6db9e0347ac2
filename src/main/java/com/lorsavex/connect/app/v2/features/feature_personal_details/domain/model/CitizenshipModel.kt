/*
 * Holds one citizenship entry: an id and a name that may be absent.
 */
package com.lorsavex.connect.app.v2.features.feature_personal_details.domain.model

data class CitizenshipModel(
    val id:String,
    val name: String?
)
