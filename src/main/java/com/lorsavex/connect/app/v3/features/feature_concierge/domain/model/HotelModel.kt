/*
 * Pairs a hotel's id and name; both may be null.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.domain.model

data class HotelModel(val id: String?, val name: String?)
