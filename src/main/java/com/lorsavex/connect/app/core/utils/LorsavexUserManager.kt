/*
 * Holds one user-fetch job at a time and acts on its outcome. requestCurrentUser asks
 * GraphqlUserSessionManager for the current user: success runs the caller's callback, rejection
 * runs manageLogoutUser, and an exception opens the splash screen. Logout clears session
 * preferences, disconnects the socket and restarts at login verification. Both navigation methods
 * start activities from the application context with NEW_TASK and CLEAR_TASK, which clears any
 * existing back stack.
 */
package com.lorsavex.connect.app.core.utils

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.network.apollo.GraphqlUserSessionManager
import com.lorsavex.connect.app.network.websocket.SocketClient
import com.lorsavex.connect.app.v1.features.feature_login.presentation.view.LoginVerificationActivity
import com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view.ProfileTabFragment
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui.SplashActivity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Singleton
class LorsavexUserManager @Inject constructor() {

    /**
     * This is the single in-flight request. It is checked before each new launch, so overlapping
     * calls do not fetch twice.
     */
    var jobRequestUser: Job? = null

    /**
     * Called only on success and without arguments, so the implementer reads session state itself.
     */
    interface IRequestCurrentUser{
        fun requestCurrentUser()
    }

    fun manageLogoutUser(){
        val preferences = LorsavexApplication.getContext().getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)
        preferences.edit().remove("isLogged").apply()
        preferences.edit().remove("userId").apply()
        preferences.edit().remove("hotelId").apply()
        preferences.edit().remove("hotel_name").apply()
        preferences.edit().remove("userName").apply()
        preferences.edit().remove("userLastname").apply()
        preferences.edit().remove("departmentId").apply()
        preferences.edit().remove("departmentName").apply()
        preferences.edit().remove("SHARED_PREFERENCE_USER_GRAPHQL_TOKEN").apply()
        // TokenInterceptor sends it as X-USER-ID; the next login must not carry this user's id.
        preferences.edit().remove("SHARED_PREFERENCE_X_USER_ID").apply()
        preferences.edit().remove("CHECKLISTS_ENABLED").apply()
        preferences.edit().remove("NFC_OFFLINE_TAG_LIST").apply()
        preferences.edit().remove("PENDING_NFC_OFFLINE_TAG").apply()
        preferences.edit().remove("org_hotel").apply()

        // "tutorial" is not in this list, so the tutorial does not show again after a new login.
        preferences.edit().remove("verfiedUserId").apply()
        preferences.edit().remove("hotel_token").apply()
        preferences.edit().remove("userId").apply()
        preferences.edit().remove("Special::create_news").apply()

        preferences.edit().remove("Special::create_news").apply()
        preferences.edit().remove("create_polls").apply()
        preferences.edit().remove("gcm_pref_token").apply()
        // A fresh UUID replaces "newToken" on every logout.
        preferences.edit().putString(
            "newToken", ProfileTabFragment.generateUUID()
        ).apply()
        val handler = Handler(Looper.getMainLooper())
        // Posting to the main looper runs the disconnect on the main thread even when logout is
        // triggered from the IO coroutine. It runs after this method returns, so it happens after
        // the login activity has been requested.
        handler.postDelayed({
            SocketClient.disconnect()
        },0)

        val intentToMainActivity = Intent(
            LorsavexApplication.getContext(),LoginVerificationActivity::class.java )

        // NEW_TASK is required when starting from the application context. CLEAR_TASK removes the
        // previous user's screens.
        intentToMainActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        LorsavexApplication.getContext().startActivity(intentToMainActivity)
        LorsavexApplication.getContext().findActivity()?.finish()
    }

    fun navigateToSplash(){
        val intentToMainActivity = Intent(
            LorsavexApplication.getContext(), SplashActivity::class.java)

        intentToMainActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        LorsavexApplication.getContext().startActivity(intentToMainActivity)
        LorsavexApplication.getContext().findActivity()?.finish()
    }


    fun requestCurrentUser(callback: IRequestCurrentUser){
        // A null or finished job lets a new request start. While a job is active, the call returns
        // at once and the passed callback is never invoked.
        if(jobRequestUser == null || (jobRequestUser != null && jobRequestUser?.isActive != true)){
            // A new scope is made for each request and is not tied to any lifecycle, so the
            // request keeps running after the caller's screen is gone.
            jobRequestUser = CoroutineScope(Dispatchers.IO).launch {
                GraphqlUserSessionManager.getCurrentUser(object : GraphqlUserSessionManager.GetCurrentUserCallback{
                    override fun requestCurrentUserOK() {
                        callback.requestCurrentUser()
                    }

                    override fun requestCurrentUserKO() {
                        manageLogoutUser()
                    }

                    override fun onRequestUserException(messageError: String) {
                        // The error message is not used; every exception leads to the same splash
                        // restart.
                        navigateToSplash()
                    }

                })
            }
        }
    }
}
