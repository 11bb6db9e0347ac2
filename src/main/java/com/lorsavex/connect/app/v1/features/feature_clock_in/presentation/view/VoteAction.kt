/*
 * Shows the fragment's spinner, then passes the slider's nullable group and recipient ids to the
 * presenter's vote.
 */
package com.lorsavex.connect.app.v1.features.feature_clock_in.presentation.view

internal class VoteAction(private val fragment: ClockInFragment) : Function2<String?, String?, Unit> {
    override fun invoke(groupId: String?, recipientId: String?) {
        fragment.showSpinner()
        fragment.presenter?.vote(groupId, recipientId)
    }
}
