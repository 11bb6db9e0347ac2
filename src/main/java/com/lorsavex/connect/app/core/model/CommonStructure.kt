package com.lorsavex.connect.app.core.model

import java.io.Serializable

/**
 * An id/name item of a lookup list (countries, counties, nationalities, enum values...), filled by
 * Gson from the GraphQL lookups, so the field names follow theirs.
 */
data class CommonStructure(
    var id: String? = null,
    var name: String = "",
    var description: String = "",
    var countryCode: String? = null,
    /** For nationalities: whether the hotel's country asks this nationality for a visa (GNIB). */
    var isGnibRequired: Boolean = false,
) : Serializable
