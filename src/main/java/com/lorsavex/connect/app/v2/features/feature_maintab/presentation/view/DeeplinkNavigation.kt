/*
 * Routes an incoming deep-link string to a screen of MainTabActivity. A link with the NFC scheme
 * is handed whole to nfcViewModel.findTag. Any other link is matched on its URI fragment, and only
 * the first matching branch of the when runs. That branch takes ids from uri.getFragmentParams()
 * and calls a goTo helper; a fragment matching no branch opens nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view

import android.net.Uri
import com.lorsavex.connect.app.core.utils.getFragmentParams

internal fun MainTabActivity.checkDeepLink(deeplink: String) {
    val uri = Uri.parse(deeplink)

    if (uri?.scheme == "alkimiinfc") {
        val nfcTag = uri.toString()
        nfcViewModel.findTag(nfcTag)
        return
    }

    when {
        uri?.fragment?.startsWith("/news") == true -> {
            val segments = uri.getFragmentParams()
            // substringAfterLast keeps the text after the last '=', so an entry "id=42" gives
            // "42", an entry with no '=' is kept whole, and a missing entry gives an empty id.
            val newsId = (segments.getOrNull(1) ?: "").substringAfterLast("=")
            // Unlike newsId this stays null when the third entry is missing, so the news screen
            // then gets no comment id.
            val likeId = segments.getOrNull(2)?.substringAfterLast("=")
            goToNews(this, newsId, likeId)

        }
        uri?.fragment?.startsWith("/leave_requests") == true -> {
            val segments = uri.getFragmentParams()
            // The parsed value is not used; the schedule opens without it
            (segments.getOrNull(0) ?: "").substringAfterLast("=")
            goToMySchedule()
        }
        uri?.fragment?.startsWith("/approvals") == true -> {
            val segments = uri.getFragmentParams()
            val approvalID = (segments.getOrNull(0) ?: "").substringAfterLast("=")
            goToApprovals(this, approvalID)
        }
        uri?.fragment?.startsWith("/checklists/checklist") == true -> {
            val segments = uri.getFragmentParams()
            val checklistId = segments.getOrNull(2)
            val taskToOpen = segments.getOrNull(3)
            // Without a third entry nothing opens; the fourth entry is optional and may be null.
            checklistId?.let {
                goToChecklist(
                    checklistId,
                    taskToOpen
                )
            }
        }
        uri?.fragment?.startsWith("/staff") == true -> {
            goToProfile(this)
        }
        uri?.fragment?.startsWith("/maintenance/issues") == true -> {
            goToIssues(this, uri)
        }
        uri?.fragment?.startsWith("/issues") == true -> {
            goToIssues(this, uri)
        }
        // contains matches anywhere in the fragment, but a fragment starting with one of the
        // prefixes above is caught by that earlier branch first.
        uri?.fragment?.contains("shiftnotes/note") == true -> {
            val segments = uri.getFragmentParams()
            val shiftNoteId = segments.getOrNull(2)
            shiftNoteId?.let { goToShiftNotes(shiftNoteId) }
        }
        uri?.fragment?.contains("/all/task") == true -> {
            goToWeb(this, uri)
        }
        uri?.fragment?.startsWith("/moments") == true -> {
            val segments = uri.getFragmentParams()
            val hotelID = (segments.getOrNull(0) ?: "").substringAfterLast("=")
            goToMoments(this, hotelID)
        }
    }
}
