/*
 * Holds one supplier record. Every field has a default, so a supplier can be built with no
 * arguments. Only attachments can be reassigned.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model

import com.lorsavex.connect.app.core.model.Address
import com.lorsavex.connect.app.core.model.BasicModel
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.MobileNumber
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import java.util.Date

/**
 * Defaults are evaluated at each construction: createdAt takes the current time, and createdBy
 * takes the session's current user at that moment. MobileNumber and Address start as new objects
 * rather than null. copy() keeps the existing values.
 */
data class SupplierModel(
    val id: String? = null,
    val name: String? = null,
    val category: BasicModel? = null,
    val emailAddress: String? = null,
    val mobileNumber: MobileNumber? = MobileNumber(),
    val thumb: String? = null,
    var attachments: List<File> = emptyList(),
    val address: Address? = Address(),
    val notes: String? = null,
    val createdBy: User? = UserSession.currentUser,
    val createdAt: Date? = Date(),
    val refresh: Boolean = false
)
