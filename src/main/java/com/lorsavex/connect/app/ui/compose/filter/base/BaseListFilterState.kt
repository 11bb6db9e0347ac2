/*
 * Holds every list filter selection as one immutable value and derives from it what each filter
 * button shows. Both getLabelButton and hasSelectedValue switch on FilterType and read the field
 * matching that type: the first gives the button text, the second whether that filter is set.
 * isEmpty checks all fields together. Since the class is a data class of vals only, a changed
 * selection is a new instance, and equality compares every field.
 */
package com.lorsavex.connect.app.ui.compose.filter.base

import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.core.utils.formatTo
import com.lorsavex.connect.app.graphql.type.ConciergePackageStatus
import com.lorsavex.connect.app.graphql.type.LostItemStatus
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.ui.compose.modal.filters.FilterType

/**
 * By default nothing is selected: the keyword is an empty string, every list is empty and both
 * flags are false. The two status filters hold GraphQL enum values directly, while all other list
 * filters hold FilterOption entries.
 */
data class BaseListFilterState(
    val keywordFilter: String? = "",
    val locationsFilter: List<FilterOption> = emptyList(),
    val siteFilter: List<FilterOption> = emptyList(),
    val rangeDate: List<FilterOption> = emptyList(),
    val authorisedByFilter: List<FilterOption> = emptyList(),
    val givenByFilter: List<FilterOption> = emptyList(),
    val returnedToFilter: List<FilterOption> = emptyList(),
    val conciergePackageStatusFilter: List<ConciergePackageStatus> = emptyList(),
    val housekeepingStatusFilter: List<FilterOption> = emptyList(),
    val housekeepingAreaFilter: List<FilterOption> = emptyList(),
    val departmentFilter: List<FilterOption> = emptyList(),
    val jobFilter: List<FilterOption> = emptyList(),
    val lostAndFoundStatusFilter: List<LostItemStatus> = emptyList(),
    val supplierCategoryFilter: List<FilterOption> = emptyList(),
    val showDeletedFilter: Boolean = false,
    val date: List<FilterOption> = emptyList(),
    val createdByFilter: List<FilterOption> = emptyList(),
    val publicOnlyFilter: Boolean = false,
    val restrictedToFilter: List<FilterOption> = emptyList(),
    val tagsFilter: List<FilterOption> = emptyList()
) {
    /**
     * A label shows a value only when exactly one entry is selected. In that case it shows the
     * entry's name, its prettified name, or its formatted date. Otherwise it shows
     * filterType.defaultLabel. For example, one location named "Lobby" gives "Lobby", while zero
     * or two locations give the default label. Because each branch uses a return expression, the
     * when itself only produces a value in the Keyword branch and the plain defaultLabel branches.
     */
    fun getLabelButton(filterType: FilterType): String {
        return when(filterType) {
            // Keyword is the only branch that never falls back to defaultLabel. It shows the typed
            // text itself, or an empty string when the keyword is null.
            FilterType.Keyword -> keywordFilter ?: ""

            FilterType.Location -> {
                // The test size <= 1 && isNotEmpty holds only for size 1. A single entry whose
                // name is null still reaches the elvis operator and yields defaultLabel.
                return (if (locationsFilter.size <= 1 && locationsFilter.isNotEmpty()) {
                    locationsFilter.firstOrNull()?.name
                } else null)
                ?: filterType.defaultLabel
            }

            FilterType.Site -> {
                return (if (siteFilter.size <= 1 && siteFilter.isNotEmpty()) {
                    siteFilter.firstOrNull()?.name
                } else null)
                ?: filterType.defaultLabel
            }

            // ShowDeleted, DateRange, PublicOnly and Tags always show their default label,
            // whatever the state holds.
            FilterType.ShowDeleted -> filterType.defaultLabel

            FilterType.SupplierCategory -> {
                return (if (supplierCategoryFilter.size <= 1 && supplierCategoryFilter.isNotEmpty()) {
                    supplierCategoryFilter.firstOrNull()?.name
                } else null)
                ?: filterType.defaultLabel
            }

            FilterType.LostAndFoundStatus -> {
                return (if (lostAndFoundStatusFilter.size <= 1 && lostAndFoundStatusFilter.isNotEmpty()) {
                    // The enum constant's name goes through beautifulPrint before display, so the
                    // label is a reformatted form of the constant and not its raw name.
                    lostAndFoundStatusFilter.firstOrNull()?.name?.let {
                        it.beautifulPrint()
                    }
                } else null)
                ?: filterType.defaultLabel
            }

            FilterType.HousekeepingStatus -> {
                return (if (housekeepingStatusFilter.size <= 1 && housekeepingStatusFilter.isNotEmpty()) {
                    // Here name comes from a FilterOption, unlike the enum name in the
                    // lost-and-found branch, yet it gets the same beautifulPrint treatment.
                    housekeepingStatusFilter.firstOrNull()?.name?.let {
                        it.beautifulPrint()
                    }
                } else null)
                ?: filterType.defaultLabel
            }

            FilterType.HousekeepingArea -> {
                return (if (housekeepingAreaFilter.size <= 1 && housekeepingAreaFilter.isNotEmpty()) {
                    housekeepingAreaFilter.firstOrNull()?.name?.let {
                        it.beautifulPrint()
                    }
                } else null)
                ?: filterType.defaultLabel
            }

            FilterType.DateRange -> filterType.defaultLabel
            FilterType.AuthorisedBy -> {
                return (if (authorisedByFilter.size <= 1 && authorisedByFilter.isNotEmpty()) {
                    authorisedByFilter.firstOrNull()?.name
                } else null)
                ?: filterType.defaultLabel
            }

            FilterType.GivenBy -> {
                return (if (givenByFilter.size <= 1 && givenByFilter.isNotEmpty()) {
                    givenByFilter.firstOrNull()?.name
                } else null)
                ?: filterType.defaultLabel
            }

            FilterType.ReturnedTo -> {
                return (if (returnedToFilter.size <= 1 && returnedToFilter.isNotEmpty()) {
                    returnedToFilter.firstOrNull()?.name
                } else null)
                ?: filterType.defaultLabel
            }

            FilterType.ConciergePackageStatus -> {
                return (if (conciergePackageStatusFilter.size <= 1 && conciergePackageStatusFilter.isNotEmpty()) {
                    // This branch uses the GraphQL enum's rawValue() rather than its Kotlin name,
                    // and beautifulPrint is applied to that string.
                    conciergePackageStatusFilter.firstOrNull()?.rawValue()?.let {
                        it.beautifulPrint()
                    }
                } else null)
                ?: filterType.defaultLabel
            }

            FilterType.Date -> {
                return (if (date.size <= 1 && date.isNotEmpty()) {
                    // Only the option's date is used, formatted with the dd/MM/yy pattern. An
                    // option without a date falls back to the default label, even when it has a
                    // name.
                    date.firstOrNull()?.date?.let {
                        it.formatTo("dd/MM/yy")
                    }
                } else null)
                ?: filterType.defaultLabel
            }

            FilterType.CreatedBy -> {
                return (if (createdByFilter.size <= 1 && createdByFilter.isNotEmpty()) {
                    createdByFilter.firstOrNull()?.name
                } else null)
                ?: filterType.defaultLabel
            }

            FilterType.PublicOnly -> filterType.defaultLabel

            FilterType.RestrictedTo -> {
                return (if (restrictedToFilter.size <= 1 && restrictedToFilter.isNotEmpty()) {
                    restrictedToFilter.firstOrNull()?.name
                } else null)
                ?: filterType.defaultLabel
            }

            FilterType.Tags -> filterType.defaultLabel
        }
    }

    /**
     * A filter counts as set when its list is non-empty or its boolean flag is true. This is
     * independent of the label logic, so a filter with two entries is set but still shows its
     * default label.
     */
    fun hasSelectedValue(filterType: FilterType): Boolean {
        return when(filterType) {
            // A null keyword makes the safe call yield null, and null == true is false. An empty
            // string gives true from isNullOrEmpty, which not() turns to false. So only non-empty
            // text counts as a selection.
            FilterType.Keyword -> keywordFilter?.isNullOrEmpty()?.not() == true
            FilterType.Location -> locationsFilter.isNotEmpty()
            FilterType.LostAndFoundStatus -> lostAndFoundStatusFilter.isNotEmpty()
            FilterType.HousekeepingStatus -> housekeepingStatusFilter.isNotEmpty()
            FilterType.Site -> siteFilter.isNotEmpty()
            FilterType.HousekeepingArea -> housekeepingAreaFilter.isNotEmpty()
            FilterType.DateRange -> rangeDate.isNotEmpty()
            FilterType.AuthorisedBy -> authorisedByFilter.isNotEmpty()
            FilterType.GivenBy -> givenByFilter.isNotEmpty()
            FilterType.ReturnedTo -> returnedToFilter.isNotEmpty()
            FilterType.ShowDeleted -> showDeletedFilter
            FilterType.SupplierCategory -> supplierCategoryFilter.isNotEmpty()
            FilterType.ConciergePackageStatus -> conciergePackageStatusFilter.isNotEmpty()
            FilterType.Date -> date.isNotEmpty()
            FilterType.CreatedBy -> createdByFilter.isNotEmpty()
            FilterType.PublicOnly -> publicOnlyFilter
            FilterType.RestrictedTo -> restrictedToFilter.isNotEmpty()
            FilterType.Tags -> tagsFilter.isNotEmpty()
        }
    }

    /**
     * Both a null and an empty keyword count as empty. This also checks departmentFilter and
     * jobFilter, which have no FilterType case here. As a result, a state with only those set is
     * not empty, yet hasSelectedValue is false for every filter type.
     */
    fun isEmpty(): Boolean {
        return (keywordFilter == null || keywordFilter.isEmpty()) &&
                locationsFilter.isEmpty() &&
                siteFilter.isEmpty() &&
                departmentFilter.isEmpty() &&
                jobFilter.isEmpty() &&
                supplierCategoryFilter.isEmpty() &&
                showDeletedFilter.not() &&
                rangeDate.isEmpty() &&
                authorisedByFilter.isEmpty() &&
                givenByFilter.isEmpty() &&
                returnedToFilter.isEmpty() &&
                lostAndFoundStatusFilter.isEmpty() &&
                date.isEmpty() &&
                conciergePackageStatusFilter.isEmpty() &&
                housekeepingStatusFilter.isEmpty() &&
                housekeepingAreaFilter.isEmpty() &&
                createdByFilter.isEmpty() &&
                publicOnlyFilter.not() &&
                restrictedToFilter.isEmpty() &&
                tagsFilter.isEmpty()
    }
}
