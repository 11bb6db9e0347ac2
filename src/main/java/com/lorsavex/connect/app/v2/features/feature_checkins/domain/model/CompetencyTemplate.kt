/*
 * Holds a competency template's id, title and description, all nullable and defaulting to null.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.domain.model

data class CompetencyTemplate(
    var id: String? = null,
    var title: String? = null,
    var description: String? = null,
)
