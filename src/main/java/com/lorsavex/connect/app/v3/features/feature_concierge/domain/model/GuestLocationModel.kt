/*
 * Pairs a guest location's id and name, either of which may be null.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.domain.model

data class GuestLocationModel (val id: String?, val name: String?)
