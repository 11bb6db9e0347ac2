/*
 * On each non-null session emission, rebuilds the activity's menu from the session and then sets
 * up the bottom bar; null sessions change nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view

import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import kotlinx.coroutines.flow.FlowCollector

internal class UserSessionCollector(private val activity: MainTabActivity) : FlowCollector<UserSession?> {
    override suspend fun emit(value: UserSession?) {
        value?.let { activity.createMenu(it) }
        value?.let {  activity.setupNewBottomBar() }
    }
}
