/*
 * Declares callbacks for toggling the tab bar, showing NFC offline reads or an NFC bottom view,
 * and handling a user switch.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view

import com.lorsavex.connect.app.graphql.SwitchUserMutation
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.domain.model.NfcItemType

interface MainTabListener {
    fun showTabBar(show: Boolean)
    fun showNfcOffLineReads()
    fun showNfcBottomView(type: NfcItemType, identityId: String)
    /**
     * Callers may omit onDone; implementations inherit this null default and cannot restate it.
     */
    fun showNfcBottomView(type: NfcItemType, itemId: String, contentName: String, onDone: ((Boolean) -> Unit)? = null)
    fun onUserSwitch(switchUser: SwitchUserMutation.Data)
}
