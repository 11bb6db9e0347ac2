/*
 * Compares two login requests by token alone, using null for a null request, so two null requests
 * count as equal.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view

import com.lorsavex.connect.app.v3.features.feature_otp.data.model.InAppLoginRequestData

internal object InAppLoginTokenComparator : (InAppLoginRequestData?, InAppLoginRequestData?) -> Boolean {
    override fun invoke(old: InAppLoginRequestData?, new: InAppLoginRequestData?): Boolean {
        return old?.token == new?.token
    }
}
