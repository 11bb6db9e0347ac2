/*
 * Describes which record to query history for: each subtype fixes the model name, the change keys
 * to show, and whether attachments are fetched.
 */
package com.lorsavex.connect.app.v3.features.paper_trail_history.domain.model

sealed class PaperTrailHistoryModelType(
    val id: String,
    val model: String,
    val keysToShow: List<String>,
    val fetchAttachments: Boolean,
) {

    /**
     * Concierge packages list twelve keys and request attachments; only the id differs per
     * instance.
     */
    class ConciergePackage(id: String) : PaperTrailHistoryModelType(
        id = id,
        model = "Logbooks::ConciergePackage",
        keysToShow = listOf(
            "guest_name",
            "delivered_by",
            "tracking_number",
            "tracking_url",
            "number_of_packages",
            "arrived_at",
            "status",
            "package_type",
            "notes",
            "hotel_id",
            "guest_location_id",
            "attachment_owner_id"
        ),
        fetchAttachments = true
    )
}
