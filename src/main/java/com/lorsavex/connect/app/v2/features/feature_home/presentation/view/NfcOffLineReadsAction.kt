/*
 * Opens the offline NFC reads screen on the host activity from a coroutine.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NfcOffLineReadsAction(private val coroutineScope: CoroutineScope, private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // launch returns at once. If the activity is null or not a MainTabActivity, the coroutine
        // does nothing.
        coroutineScope.launch {
            (fragment.activity as? MainTabActivity)?.showNfcOffLineReads()
        }
    }
}
