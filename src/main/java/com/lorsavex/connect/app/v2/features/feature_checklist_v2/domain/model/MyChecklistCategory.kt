/*
 * Holds a checklist category's id and name, both nullable and mutable.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model

data class MyChecklistCategory(
    var id: String? = null,
    var name: String? = null
)
