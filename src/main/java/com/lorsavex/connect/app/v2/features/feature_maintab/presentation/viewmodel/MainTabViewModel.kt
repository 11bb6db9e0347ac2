/*
 * Holds the main tab screen's state: the user session, a stream of in-app login requests and an
 * update flag. Construction loads the session and passes the current user's id, hotel and
 * organisation to analytics. getPendingLoginRequest clears the request stream with null, replays
 * the last stored request, then starts collecting live requests, so every source feeds the same
 * shared flow the UI observes. Permission checks and offline NFC saves are handed to helpers, with
 * the permission helper kept in a field.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.viewmodel

import android.Manifest
import android.app.Activity
import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.application.session.StaffList
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.session.app.domain.use_case.GetLoginInAppRequestLiveUseCase
import com.lorsavex.connect.app.core.session.app.domain.use_case.LoadUserSessionUseCase
import com.lorsavex.connect.app.core.utils.ManagePermissions
import com.lorsavex.connect.app.core.utils.getCurrentUTCString
import com.lorsavex.connect.app.core.utils.helpers.Tab
import com.lorsavex.connect.app.v2.features.feature_maintab.analytics.MainTabAnalyticsInteractor
import com.lorsavex.connect.app.v2.features.feature_splash.domain.SaveNfcOfflineReadUseCase
import com.lorsavex.connect.app.v3.features.feature_otp.data.model.InAppLoginRequestData
import com.lorsavex.connect.app.v3.features.feature_otp.domain.usecase.GetLastLoginRequestInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MainTabViewModel @Inject constructor(
    private val mainTabAnalyticsInteractor: MainTabAnalyticsInteractor,
    private val loadUserSessionUseCase: LoadUserSessionUseCase,
    private val getLoginInAppRequestLiveUseCase: GetLoginInAppRequestLiveUseCase,
    private val saveNfcOfflineReadUseCase: SaveNfcOfflineReadUseCase,
    private val getLastLoginRequestInfoUseCase: GetLastLoginRequestInfoUseCase
): ViewModel() {

    private val _userSession = MutableStateFlow<UserSession>(UserSession)
    /**
     * Renames the JVM getter so it does not clash with getUserSession(), which would otherwise
     * compile to the same signature.
     */
    @get:JvmName("userSessionFlow")
    val userSession : StateFlow<UserSession> = _userSession

    /**
     * With no replay or buffer, a value emitted while nobody collects is dropped, and emit
     * suspends until each active collector has taken it.
     */
    private val _onNewInAppRequest = MutableSharedFlow<InAppLoginRequestData?>()
    val onNewInAppRequest : Flow<InAppLoginRequestData?>
        get() = _onNewInAppRequest

    private val _needsUpdateState = MutableLiveData(false)
    var needsUpdateState: LiveData<Boolean> = _needsUpdateState


    init {
        loadUserSession()
        setUpUserAnalytics()
    }

    private fun loadUserSession(){
        viewModelScope.launch {
            // Without a current user id, the repository load is skipped and the session stays the
            // default singleton; the staff list is still filled before returning.
            UserSession.currentUser.id ?: run {
                StaffList.fillUserList()
                return@launch
            }

            val session = loadUserSessionUseCase.executeAsync(Unit)
            when(session){
                is Resource.Success -> {
                    // A successful load with null data falls back to the singleton, the same as an
                    // error.
                    _userSession.value = session.data ?: UserSession
                }
                is Resource.Error -> {
                    _userSession.value = UserSession
                }
            }

            // Reached after either load outcome, so the staff list is filled on every path.
            StaffList.fillUserList()
        }
    }

    fun getUserSession():UserSession{
        return userSession.value ?: UserSession
    }

    //For InAppRequest
    private fun registerInAppLoginRequestAC() {
        viewModelScope.launch {
            getLoginInAppRequestLiveUseCase.executeAsync(Unit).collect {
                Log.d("onNewInAppRequest", "onNewInAppRequest: $it")
                _onNewInAppRequest.emit(InAppLoginRequestData(
                    it.token,
                    it.expiresAt,
                    getCurrentUTCString()
                ))
            }
        }
    }

    private fun setUpUserAnalytics() {
        // Hotel and organisation may be absent, in which case null names are passed to analytics.
        getUserSession().currentUser.also { user ->
            mainTabAnalyticsInteractor.setUserId(user.id)
            mainTabAnalyticsInteractor.setUserHotel(user.hotel?.name)
            mainTabAnalyticsInteractor.setUserOrganization(user.organisation?.name)
        }
    }


    private var managePermissions: ManagePermissions? = null

    /**
     * A missing tab bar gives an empty list and so null; if several tabs share the type, the first
     * one wins.
     */
    fun getBottomBarTab(tabType: Tab.TabType): Tab? =
        (userSession.value?.tabbar?.getTabs() ?: listOf())
            .firstOrNull { it?.type == tabType }

    fun getPendingLoginRequest(){
        viewModelScope.launch {
            // Null is emitted first so observers can clear any request they are showing before the
            // stored one arrives.
            _onNewInAppRequest.emit(null)
            val lastInAppRequest = getLastLoginRequestInfoUseCase.executeAsync(Unit)
            if(lastInAppRequest is Resource.Success){
                lastInAppRequest.data?.let {
                    // Stored requests without a token are skipped; the non-null assertion below
                    // relies on this check.
                    if(it.token != null)
                        _onNewInAppRequest.emit(
                            InAppLoginRequestData(
                                it.token!!,
                                it.expiresAt,
                                it.createdAt
                            )
                        )
                }
            }
            // Live collection starts only after the stored request has been emitted, so the stored
            // request always reaches collectors first.
            registerInAppLoginRequestAC()
        }
    }

    fun managePermissionList(context: Activity) {
        val permissionsList = mutableListOf<String>().apply {
            // From API 33, images are read through READ_MEDIA_IMAGES instead of the external
            // storage permission.
            add(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.READ_MEDIA_IMAGES
                else
                    Manifest.permission.READ_EXTERNAL_STORAGE
            )
            add(Manifest.permission.CAMERA)
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            add(Manifest.permission.ACCESS_FINE_LOCATION)
            add(Manifest.permission.ACCESS_COARSE_LOCATION)
            add(Manifest.permission.INTERNET)
            add(Manifest.permission.ACCESS_NOTIFICATION_POLICY)
            // POST_NOTIFICATIONS is only requested on API 33 and later.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        // Each call replaces the helper kept in the field with a new one bound to the given
        // activity.
        managePermissions = ManagePermissions(context, permissionsList, PermissionsRequestCode)
        managePermissions?.checkPermissions()
    }

    /**
     * Forwards a request received elsewhere into the same flow as stored and live requests.
     */
    fun onNewInAppRequestReceived(inAppLoginRequestData: InAppLoginRequestData) {
        viewModelScope.launch {
            _onNewInAppRequest.emit(inAppLoginRequestData)
        }
    }

    companion object {
        private const val PermissionsRequestCode = 123
    }

    /**
     * Clears the update flag.
     */
    fun resetNeedsUpdateState() {
        _needsUpdateState.value = false
    }

    fun saveNfcOfflineRead(tagContent: String) {
        viewModelScope.launch {
            // The use case's result is not read, so a failed save is not reported to the caller.
            saveNfcOfflineReadUseCase.executeAsync(tagContent)
        }
    }

}
