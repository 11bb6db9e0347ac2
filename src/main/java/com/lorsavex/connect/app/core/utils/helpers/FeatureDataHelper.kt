/*
 * Maps a feature key string to the screen, icon and title shown for it. All three functions switch
 * on the same key set, so one name yields a feature's fragment, drawable and string resource. A
 * new feature needs the same key added to all three functions, or the missing ones quietly return
 * their defaults. Matching is exact and case-sensitive, so "Clock-In" would not match "clock-in".
 * The keys differ from the AllowedFeatures constant names, and "news" and "awards" have no
 * constant there.
 */
package com.lorsavex.connect.app.core.utils.helpers

import androidx.fragment.app.Fragment
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.GeneralHostFragment
import com.lorsavex.connect.app.v1.features.feature_clock_in.presentation.view.ClockInFragment
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.ApprovalHolidaysFragment
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.ChecklistsFragment
import com.lorsavex.connect.app.v2.features.feature_home.presentation.view.HomeFragment
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.legacy.MaintenanceReviewLegacyFragment
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view.MaintenanceIssueListV2Fragment
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.MomentsListFragment
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view.NewsFeedFragment
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view.legacy.PackListFragmentType
import com.lorsavex.connect.app.v2.features.feature_packs_list.presentation.view.legacy.PacksLegacyListFragment
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.ShiftNotesFragment
import com.lorsavex.connect.app.v3.features.feature_awards.presentation.view.legacy.AwardsLegacyFragment
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.legacy.ConciergeLegacyFragment
import com.lorsavex.connect.app.v3.features.feature_docstore.presentation.view.legacy.DocStoreLegacyFragment
import com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view.legacy.EvacuationLegacyListFragment
import com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.legacy.HousekeepingLegacyFragment
import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.legacy.LostAndFoundFragment
import com.lorsavex.connect.app.v3.features.feature_otp.presentation.view.legacy.InAppLoginRequestsLegacyFragment
import com.lorsavex.connect.app.v3.features.feature_policy_library.presentation.view.legacy.PolicyLibraryLegacyFragment
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.legacy.SuppliersLegacyFragment
import com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.legacy.TeamOrgLegacyFragment
import com.lorsavex.connect.app.v3.features.feature_visitors.presentation.view.legacy.VisitorsLegacyFragment

/**
 * Builds a new fragment on every call, so the caller owns the instance. "packs", "surveys" and
 * "checkins" share one fragment class and differ only by PackListFragmentType. "checklists" is
 * wrapped in a GeneralHostFragment. Any unmatched key, including an empty string, opens
 * HomeFragment.
 */
fun getFeatureFragment(name: String): Fragment =
    when (name) {
        "clock-in" -> ClockInFragment()
        "docStore" -> DocStoreLegacyFragment()
        "moments" -> MomentsListFragment()
        "checklists" -> GeneralHostFragment.newInstance(ChecklistsFragment())
        "shiftNotes" -> ShiftNotesFragment()
        "proactiveMaintenance" -> MaintenanceIssueListV2Fragment()
        "reactiveMaintenance" -> MaintenanceReviewLegacyFragment()
        "leaveRequestApproval" -> ApprovalHolidaysFragment(true)
        "evacList" -> EvacuationLegacyListFragment()
        "orgChart" -> TeamOrgLegacyFragment()
        "packs" -> PacksLegacyListFragment.newInstance(PackListFragmentType.HR_REQUESTS)
        "surveys" -> PacksLegacyListFragment.newInstance(PackListFragmentType.SURVEYS)
        "checkins" -> PacksLegacyListFragment.newInstance(PackListFragmentType.CHECKINS)
        "houseKeeping" -> HousekeepingLegacyFragment()
        "suppliers" -> SuppliersLegacyFragment()
        "loginRequests" -> InAppLoginRequestsLegacyFragment()
        "library" -> PolicyLibraryLegacyFragment()
        "lostAndFound" -> LostAndFoundFragment()
        "concierge" -> ConciergeLegacyFragment()
        "visitors" -> VisitorsLegacyFragment()
        "news" -> NewsFeedFragment()
        "awards" -> AwardsLegacyFragment()
        else -> HomeFragment()
    }

/**
 * Returns a drawable resource id. "orgChart" and "suppliers" share R.drawable.people, and
 * unmatched keys get R.drawable.edit_2.
 */
fun getFeatureIcon(name: String): Int =
    when (name) {
        "clock-in" -> R.drawable.timer_start
        "docStore" -> R.drawable.folder
        "moments" -> R.drawable.confeti
        "checklists" -> R.drawable.task_square
        "shiftNotes" -> R.drawable.document_text
        "proactiveMaintenance" -> R.drawable.task_simple
        "reactiveMaintenance" -> R.drawable.wrench
        "leaveRequestApproval" -> R.drawable.calendar
        "evacList" -> R.drawable.clipboard_import
        "orgChart" -> R.drawable.people
        "packs" -> R.drawable.document_upload
        "surveys" -> R.drawable.copy_success
        "checkins" -> R.drawable.profile_tick
        "houseKeeping" -> R.drawable.broom
        "suppliers" -> R.drawable.people
        "loginRequests" -> R.drawable.shield_security
        "library" -> R.drawable.policy_library
        "lostAndFound" -> R.drawable.v3_lost_and_found
        "concierge" -> R.drawable.box_search
        "visitors" -> R.drawable.personalcard
        "news" -> R.drawable.v3_news
        "awards" -> R.drawable.cup
        else -> R.drawable.edit_2
    }

/**
 * Returns the string resource id for the feature's title, with R.string.unknown for any key not
 * listed.
 */
fun getFeatureName(name: String): Int =
    when (name) {
        "clock-in" -> R.string.clockin
        "docStore" -> R.string.documents
        "moments" -> R.string.more_moments
        "checklists" -> R.string.more_checklists
        "shiftNotes" -> R.string.more_shift_notes
        "proactiveMaintenance" -> R.string.more_maintenance_issues
        "reactiveMaintenance" -> R.string.more_maintenance_review
        "leaveRequestApproval" -> R.string.more_request_approval
        "evacList" -> R.string.more_evacuation_list
        "orgChart" -> R.string.more_team_organisation
        "packs" -> R.string.more_packs
        "surveys" -> R.string.more_surveys
        "checkins" -> R.string.more_checkins
        "houseKeeping" -> R.string.housekeeping_title
        "suppliers" -> R.string.suppliers
        "loginRequests" -> R.string.more_login_requests
        "library" -> R.string.policy_library
        "lostAndFound" -> R.string.lost_and_found_title
        "concierge" -> R.string.concierge_title
        "visitors" -> R.string.visitors
        "news" -> R.string.more_news
        "awards" -> R.string.awards_title
        else -> R.string.unknown
    }
