/*
 * Wraps one InAppLoginRequestData value in an immutable data class.
 */
package com.lorsavex.connect.app.core.events

import com.lorsavex.connect.app.v3.features.feature_otp.data.model.InAppLoginRequestData

data class InAppLoginRequestEvent(val inAppLoginData: InAppLoginRequestData)
