/*
 * Holds one lost-and-found record as an immutable value, and every field except id is nullable.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.model

import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.graphql.type.LostItemStatus
import java.util.Date

/**
 * The location field reuses the Hotel type, and attachments defaults to an empty list but may
 * still be null.
 */
data class LostItem(
	val id: String,
	val name: String?,
	val notes: String?,
	val status: LostItemStatus?,
	val foundDate: Date?,
	val createdAt: Date?,
	val returnedAt: Date?,
	val hotel: Hotel?,
	val createdBy: User?,
	val foundBy: User?,
	val returnedBy: User?,
	val location: Hotel?,
	val attachments: List<File>? = emptyList()
)
