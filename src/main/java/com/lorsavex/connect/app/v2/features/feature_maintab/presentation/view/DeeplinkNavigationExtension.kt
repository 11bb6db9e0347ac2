/*
 * Navigation helpers on MainTabActivity that open a screen for a deep link or an NFC lookup. Most
 * build a fragment, usually through its newInstance factory, then in one transaction add a
 * back-stack entry and replace the R.id.main_content container, so Back returns to the previous
 * screen. goToWeb instead hands the URI to another app through an ACTION_VIEW intent. Ids mostly
 * arrive as strings already cut from the URI by checkDeepLink, while goToIssues and goToTasks read
 * uri.getFragmentParams() themselves. commit() schedules each transaction rather than running it
 * at once.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.getFragmentParams
import com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view.ProfileTabFragment
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.ApprovalDetailsFragment
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.ChecklistsDetailFragment
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.ChecklistsFragment
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.ChecklistsTaskDetailFragment
import com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.legacy.MaintenanceReviewLegacyFragment
import com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view.MaintenanceIssueDetailV2Fragment
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.MomentsListFragment
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view.NewsFeedFragment
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.compose.navigation.MyScheduleScreens
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.legacy.MyScheduleLegacyFragment
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.ShiftNotesFragment
import com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view.TasksDetailsFragment

/**
 * Uses the passed activity's fragment manager rather than the receiver's; checkDeepLink passes the
 * receiver itself. The id may be empty when the link had no first entry.
 */
internal fun MainTabActivity.goToApprovals(activity: FragmentActivity, approvalId: String) {
    val fragmentManager = activity.supportFragmentManager
    val approvalFragment = ApprovalDetailsFragment.newInstance(approvalId)
    val ft = fragmentManager.beginTransaction()
    ft.addToBackStack(ApprovalDetailsFragment.TAG)
    ft.replace(R.id.main_content, approvalFragment, ApprovalDetailsFragment.TAG)
    ft.commit()
}

/**
 * Opens the task detail screen but names both the back-stack entry and the fragment with
 * ChecklistsDetailFragment.TAG, so lookups by that tag find this screen. taskToOpen defaults to
 * null.
 */
internal fun MainTabActivity.goToChecklist(checklistId: String, taskToOpen: String? = null) {
    val newFragment = ChecklistsTaskDetailFragment.newInstance(checklistId, taskToOpen)
    val transaction = supportFragmentManager.beginTransaction()
    transaction.addToBackStack(ChecklistsDetailFragment.TAG)
    transaction.replace(R.id.main_content, newFragment, ChecklistsDetailFragment.TAG)
    transaction.commit()
}

internal fun MainTabActivity.goToIssues(
    activity: FragmentActivity,
    uri: Uri
) {
    val fragmentManager = activity.supportFragmentManager
    val segments = uri.getFragmentParams()
    // Nothing is opened when getFragmentParams yields fewer than three entries.
    // Unlike goToTasks, there is no fallback to another segment.
    val taskFragment = MaintenanceIssueDetailV2Fragment.newInstance(segments.getOrNull(2) ?: return)
    val ft = fragmentManager.beginTransaction()
    ft.addToBackStack(MaintenanceIssueDetailV2Fragment.TAG)
    ft.replace(R.id.main_content, taskFragment, MaintenanceIssueDetailV2Fragment.TAG)
    ft.commit()
}

/**
 * Opens the schedule at the leave-request route; goToMySchedule differs only in using the
 * fragment's default start destination. Both register under ApprovalDetailsFragment.TAG.
 */
internal fun MainTabActivity.goToLeaveRequest() {
    val mySchedule = MyScheduleLegacyFragment(startDestination = MyScheduleScreens.LeaveRequest.route)

    (this as? FragmentActivity)?.supportFragmentManager?.beginTransaction()
        ?.addToBackStack(ApprovalDetailsFragment.TAG)
        ?.replace(R.id.main_content, mySchedule, ApprovalDetailsFragment.TAG)
        ?.commit()
}

internal fun MainTabActivity.goToMoments(activity: FragmentActivity, hotelID: String) {
    val fragmentManager = activity.supportFragmentManager
    val momentsFragment = MomentsListFragment.newInstance(hotelID)
    val ft = fragmentManager.beginTransaction()
    ft.addToBackStack(MomentsListFragment.TAG)
    ft.replace(R.id.main_content, momentsFragment, MomentsListFragment.TAG)
    ft.commit()
}

internal fun MainTabActivity.goToMySchedule() {
    val mySchedule = MyScheduleLegacyFragment()

    (this as? FragmentActivity)?.supportFragmentManager?.beginTransaction()
        ?.addToBackStack(ApprovalDetailsFragment.TAG)
        ?.replace(R.id.main_content, mySchedule, ApprovalDetailsFragment.TAG)
        ?.commit()
}

internal fun MainTabActivity.goToNews(
    activity: FragmentActivity,
    newsId: String,
    commentId: String?
) {
    val fragmentManager = activity.supportFragmentManager
    // commentId comes from the like entry of the link and may be null.
    val newsFragment = NewsFeedFragment.newInstance(newsId = newsId, commentId = commentId)
    val ft = fragmentManager.beginTransaction()
    ft.addToBackStack(NewsFeedFragment.TAG)
    ft.replace(R.id.main_content, newsFragment, NewsFeedFragment.TAG)
    ft.commit()
}

fun MainTabActivity.goToNfcFindChecklistResult() {
    // The checklist list is wrapped in GeneralHostFragment and created with the fixed argument
    // "deepLinkTag", while the host is tagged and stacked under ChecklistsFragment.TAG.
    val fragment = com.lorsavex.connect.app.core.legacy.architecture.base.GeneralHostFragment.newInstance(ChecklistsFragment.newInstance("deepLinkTag"))
    val ft = supportFragmentManager.beginTransaction()
    ft.addToBackStack(ChecklistsFragment.TAG)
    ft.replace(R.id.main_content, fragment, ChecklistsFragment.TAG)
    ft.commit()
}

fun MainTabActivity.goToNfcFindMaintenanceResult() {
    // The fragment receives the activity's nfcViewModel directly, so it shares the view model that
    // checkDeepLink passes NFC tags to.
    val fragment = MaintenanceReviewLegacyFragment(nfcViewModel)
    val ft = supportFragmentManager.beginTransaction()
    ft.addToBackStack(MaintenanceReviewLegacyFragment.TAG)
        .replace(R.id.main_content, fragment, MaintenanceReviewLegacyFragment.TAG)
        .commit()
}

internal fun MainTabActivity.goToProfile(activity: FragmentActivity) {
    val fragmentManager = activity.supportFragmentManager
    val profileFragment = ProfileTabFragment()
    val ft = fragmentManager.beginTransaction()
    // simpleName serves as both the back-stack name and the fragment tag, since ProfileTabFragment
    // is built without a factory or arguments.
    ft.addToBackStack(ProfileTabFragment::class.simpleName)
    ft.replace(
        R.id.main_content,
        profileFragment,
        ProfileTabFragment::class.simpleName
    )
    ft.commit()
}

internal fun MainTabActivity.goToShiftNotes(shiftNoteId: String) {
    val newFragment = ShiftNotesFragment.newInstance(shiftNoteId)
    val transaction = supportFragmentManager.beginTransaction()
    transaction.addToBackStack(ShiftNotesFragment.TAG)
    transaction.replace(R.id.main_content, newFragment, ShiftNotesFragment.TAG)
    transaction.commit()
}

internal fun MainTabActivity.goToTasks(
    activity: FragmentActivity,
    uri: Uri
) {
    val fragmentManager = activity.supportFragmentManager
    val segments = uri.getFragmentParams()
    val taskID = segments.getOrNull(2) ?: ""
    // Falls back to the second segment when the third is missing or empty
    val resolvedTaskID = if(taskID == "") segments.getOrNull(1) ?: "" else taskID
    // The detail screen is always told it came from a notification deep link.
    val taskFragment = TasksDetailsFragment.newInstance(
        resolvedTaskID,
        comeFromNotification = true
    )
    val ft = fragmentManager.beginTransaction()
    ft.addToBackStack(TasksDetailsFragment.TAG)
    ft.replace(R.id.main_content, taskFragment, TasksDetailsFragment.TAG)
    ft.commit()
}

internal fun MainTabActivity.goToWeb(context: Context, url: Uri) {
    try {
        // If no installed app handles the URI, the exception is logged and the user stays on the
        // current screen; other exceptions propagate.
        context.startActivity(Intent(Intent.ACTION_VIEW, url))
    } catch (e: ActivityNotFoundException) {
        Log.e("DeeplinkNavigation", "Error handling intent: $e")
    }
}
