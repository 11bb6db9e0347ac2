/*
 * Prepares crash reporting and the WebSocket at startup. When a non-empty userId is stored, it is
 * set as the Crashlytics user id. When the application reports no WebSocket connection, it
 * schedules SocketClient.connect on the main thread.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.domain

import android.os.Handler
import android.os.Looper
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.network.websocket.SocketClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject

class SetWsAndFirebaseCrashlyticsCase @Inject constructor(
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : BaseUseCase<Unit, Unit>() {

    override suspend fun executeUseCase(input: Unit) {
        // The cast throws if the context is not a LorsavexApplication.
        val mLorsavexApplication = LorsavexApplication.getContext() as LorsavexApplication
        // The userId is read twice, once for the check and once for the value passed to
        // Crashlytics.
        if (sharedPreferencesRepository.getString("userId", "").isNotEmpty()) {
            FirebaseCrashlytics.getInstance().setUserId(
                sharedPreferencesRepository.getString("userId", "")
            )
        }
        if (mLorsavexApplication.getWsConnection() == null) {
            // Even with zero delay, connect runs later on the main thread, after this use case has
            // returned.
            Handler(Looper.getMainLooper())
                .postDelayed({
                    SocketClient.connect()
                }, 0)
        }
    }
}
