/*
 * Adapts openSheet to a plain () -> Unit click: each call launches a new coroutine in
 * coroutineScope that invokes it.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeOpenSheetAction(
    private val coroutineScope: CoroutineScope,
    private val openSheet: () -> Job
) : () -> Unit {
    override operator fun invoke() {
        coroutineScope.launch {
            openSheet()
        }
    }
}
