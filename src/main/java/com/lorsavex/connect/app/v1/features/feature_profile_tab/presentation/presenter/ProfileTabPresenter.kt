/*
 * Sits between the profile tab view and ProfileTabInteractor. Public methods start interactor
 * work, and the overrides receive results and pass them to the view. On logout success it also
 * clears stored chat drafts. onDestroy cancels the presenter's coroutine scope.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.presenter

import android.content.Context

import com.lorsavex.connect.app.graphql.GetStatusQuery
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.v1.features.feature_profile_tab.domain.interactor.ProfileTabInteractor
import com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.interfaces.IProfileTabPresenter
import com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.interfaces.IProfileTabView
import com.lorsavex.connect.app.v2.features.feature_chat.data.datasource.local.DraftMessageDao

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileTabPresenter(
    private val view: IProfileTabView,
    context: Context,
    private val draftMessageDao: DraftMessageDao?
) : IProfileTabPresenter {

    /**
     * MainScope runs on the main dispatcher with a supervisor job, so one failed launch does not
     * cancel the others.
     */
    val scope: CoroutineScope = MainScope()
    /**
     * The interactor gets this presenter, so it can report results through the
     * IProfileTabPresenter overrides below.
     */
    var interactor: ProfileTabInteractor = ProfileTabInteractor(context, this)

    fun getStatus() {
        interactor.getStatus()
    }

    override fun getStatus(
        pendingAvatar: String?,
        avatarStatus: String,
        profileStatus: String,
        statuses: List<GetStatusQuery.ProfileStatus>
    ) {
        // The safe-call chain skips the write when the current user has no profile or avatar. A
        // null pendingAvatar clears any earlier pending thumb.
        UserSession.currentUser.profile?.avatar?.pendingThumb = pendingAvatar
        view.getStatus(avatarStatus, profileStatus, statuses)
    }

    fun getPacks() {
        interactor.getPacks()
    }

    fun logout() {
        interactor.logoutGraphql()
    }

    override fun logoutKO() {
        view.logoutKO()
    }

    override fun logoutOK() {
        // The IO deletion is launched and not awaited, so view.logoutOK runs before the drafts are
        // gone. A null DAO skips the deletion.
        scope.launch {
            withContext(Dispatchers.IO) {
                draftMessageDao?.deleteAllDraftMessages()
            }
        }

        // Pasa el resto de la lógica a la vista
        view.logoutOK()
    }

    /**
     * Call this once the view is finished. It also stops any draft deletion that is still running.
     */
    fun onDestroy() {
        scope.cancel()
    }

    override fun packsRetrievedBank(areTherePacks: Boolean) {
        view.packsRetrievedBank(areTherePacks)
    }

    override fun packsRetrievedPersonal(areTherePacks: Boolean) {
        view.packsRetrievedPersonal(areTherePacks)
    }

    fun uploadAvatar(selectedAttachmentUri: String?) {
        interactor.uploadAvatar(selectedAttachmentUri)
    }

    override fun uploadAvatarKO() {
        view.uploadAvatarKO()
    }

    override fun uploadAvatarOK() {
        view.uploadAvatarOK()
    }
}
