/*
 * Lists the kinds of filter as singleton objects of one sealed class, each with a fallback text
 * label, an optional string resource id and a selectable flag.
 */
package com.lorsavex.connect.app.ui.compose.modal.filters

import com.lorsavex.connect.app.R

/**
 * defaultLabelResourceId stays null unless given, so only Site, Location and SupplierCategory
 * carry a resource id; typeSelectable is true only for ShowDeleted and PublicOnly.
 */
sealed class FilterType(
    val defaultLabel: String,
    val defaultLabelResourceId: Int? = null,
    val typeSelectable: Boolean = false
) {
    //Simple types
    object Keyword
        : FilterType("Keyword")
    object Site
        : FilterType("Site", R.string.site)
    object Location
        : FilterType("Location", R.string.location)
    /**
     * LostAndFoundStatus, ConciergePackageStatus and HousekeepingStatus share the label "Status",
     * so tell them apart by object, not by label.
     */
    object LostAndFoundStatus
        : FilterType("Status")
    object SupplierCategory
        : FilterType("Category", R.string.category)
    object ShowDeleted
        : FilterType("Show Deleted", typeSelectable = true)
    /**
     * DateRange ("Dates") and Date ("Date") are separate kinds.
     */
    object DateRange
        : FilterType("Dates")
    object AuthorisedBy
        : FilterType("Authorised by")
    object GivenBy
        : FilterType("Given by")
    object ReturnedTo
        : FilterType("Returned to")
    object Date
        : FilterType("Date")
    object ConciergePackageStatus
        : FilterType("Status")
    object HousekeepingArea
        : FilterType("Area")
    object HousekeepingStatus
        : FilterType("Status")
    object CreatedBy
        : FilterType("Created By")
    object PublicOnly
        : FilterType("Public Only", typeSelectable = true)
    object RestrictedTo
        : FilterType("Restricted To")
    object Tags
        : FilterType("Tags")
}
