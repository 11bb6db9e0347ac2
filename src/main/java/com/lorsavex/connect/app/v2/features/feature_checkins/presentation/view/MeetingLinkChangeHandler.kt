package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

/**
 * Helper class to handle text changes in the meeting link field.
 * Invoked to update the meeting link in the view model.
 */
internal class MeetingLinkChangeHandler(
    private val fragment: CheckinsEditFragment
) : Function1<String, Unit> {
    override fun invoke(link: String) {
        // Passes the full current text on each change, with no trimming or checks here.
        fragment.viewModel.updateMeetingLink(link)
    }
}
