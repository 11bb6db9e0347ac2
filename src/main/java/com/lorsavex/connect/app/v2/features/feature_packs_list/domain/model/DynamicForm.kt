/*
 * Models one dynamic form with its status, approver, creation time and pack; only the two status
 * fields can change after construction.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.domain.model

import com.lorsavex.connect.app.core.session.app.domain.model.User
import java.util.Date

data class DynamicForm(
    val id: String? = null,
    var status: String? = null,
    var statusDescription: String? = null,
    val approvedBy: User? = null,
    val createdAt: Date? = null,
    val pack: DynamicFormPack? = null,
)
