/*
 * Runs the splash-screen startup flow. The host calls setAppLaunchState first to record the launch
 * mode and connectivity, then calls checkAppVersion. checkAppVersion compares the number returned
 * by checkAppVersionUseCase with the local build number and either routes to the update screen or
 * branches on the launch mode. Results leave only through three state flows: navigateToUpdateApp
 * carries the route to open, isNfcAvailable holds a combined flag, and splashUIState holds the
 * loading, error and NFC-saved flags. Magic-link launches validate the user, permissions and
 * current user in sequence before continueToNextScreen asks for the next route.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.v2.features.feature_chat.domain.use_case.RemoveAllDraftMessageUseCase
import com.lorsavex.connect.app.v2.features.feature_splash.domain.CheckAppVersionUseCase
import com.lorsavex.connect.app.v2.features.feature_splash.domain.GetChecklistsEnabledUseCase
import com.lorsavex.connect.app.v2.features.feature_splash.domain.GetCurrentUserUseCase
import com.lorsavex.connect.app.v2.features.feature_splash.domain.GetNextNavigationUseCase
import com.lorsavex.connect.app.v2.features.feature_splash.domain.GetPermissionsUseCase
import com.lorsavex.connect.app.v2.features.feature_splash.domain.GetUserFromMagicLink
import com.lorsavex.connect.app.v2.features.feature_splash.domain.GetUserIsLoggedUseCase
import com.lorsavex.connect.app.v2.features.feature_splash.domain.SaveNfcOfflineReadUseCase
import com.lorsavex.connect.app.v2.features.feature_splash.domain.SetWsAndFirebaseCrashlyticsCase
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.compose.navigation.SplashScreens
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui.AppLaunchMode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Use cases are called either with executeAsync inside a coroutine or with executeSync directly,
 * so setAppLaunchState runs its synchronous calls inline on the caller's thread.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val checkAppVersionUseCase: CheckAppVersionUseCase,
    private val getUserIsLoggedUseCase: GetUserIsLoggedUseCase,
    private val getNextNavigationUseCase: GetNextNavigationUseCase,
    private val getUserFromMagicLink: GetUserFromMagicLink,
    private val getPermissionsUseCase: GetPermissionsUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val setWsAndFirebaseCrashlyticsCase: SetWsAndFirebaseCrashlyticsCase,
    private val saveNfcOfflineTagUseCase: SaveNfcOfflineReadUseCase,
    private val getChecklistsEnabledUseCase: GetChecklistsEnabledUseCase,
    private val removeAllDraftMessagesUseCase: RemoveAllDraftMessageUseCase
    ) : ViewModel() {

    /**
     * Assigned only in setAppLaunchState; checkAppVersion and saveNfcOfflineRead read it, and
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var appLaunchState: AppLaunchMode
    /**
     * Gates continueToNextScreen: while false, that method returns without emitting a route or an
     * error, so the splash stays where it is.
     */
    private var isConnected = false
    /**
     * Compared against the version number from checkAppVersionUseCase; only a strictly larger
     * remote number triggers the update route, e.g. 1158 navigates but 1157 does not.
     */
    private val buildVersion = 1157

    /**
     * Despite its name, this carries every route the splash emits: the update screen, login
     * verification, and whatever route getNextNavigationUseCase returns; null means no navigation
     * yet.
     */
    private val _navigateToUpdateApp = MutableStateFlow<String?>(null)
    val navigateToUpdateApp: MutableStateFlow<String?>
        get() = _navigateToUpdateApp

    // True when the user is logged in, checklists are enabled and the device supports NFC
    private var _isNfcAvailable = MutableStateFlow(false)
    val isNfcAvailable: MutableStateFlow<Boolean>
        get() = _isNfcAvailable

    /**
     * Starts out loading and not ready; checkAppVersion replaces it with a fresh SplashState, so
     * unspecified fields take SplashState's defaults, while error paths copy it and change only
     * errorMessage.
     */
    private var _splashUIState = MutableStateFlow(SplashState(isLoading = true, isReady = false))
    val splashUIState: MutableStateFlow<SplashState>
        get() = _splashUIState

    /**
     * Reached only after the user is known to be logged in or a magic link has been validated. It
     * calls setWsAndFirebaseCrashlyticsCase before asking for the next route, so that setup has
     * run by the time any route is emitted.
     */
    private suspend fun continueToNextScreen() {
        if (!isConnected) return

        setWsAndFirebaseCrashlyticsCase.executeAsync(Unit)

        val responseStatus = getNextNavigationUseCase.executeAsync(Unit)

        when (responseStatus) {
            is Resource.Success -> {
                // A Success whose data or route is null emits no route and writes the response's
                // errorMessage instead.
                responseStatus.data?.route?.let {
                        route -> _navigateToUpdateApp.value = route
                } ?:
                    viewModelScope.launch {
                        _splashUIState.value = _splashUIState.value.copy(
                            errorMessage = responseStatus.errorMessage
                        )
                    }
            }
            is Resource.Error -> {
                if ("UNAUTHENTICATED" != responseStatus.errorId) {
                    viewModelScope.launch {
                        _splashUIState.value = _splashUIState.value.copy(
                            errorMessage = responseStatus.errorMessage
                        )
                    }
                }
                // Runs for every Error, including UNAUTHENTICATED, so each Error ends with the
                // response's errorMessage in the state.
                viewModelScope.launch {
                    _splashUIState.value = _splashUIState.value.copy(
                        errorMessage = responseStatus.errorMessage
                    )
                }
            }
        }
    }

    /**
     * Each step runs only if the previous one returned Success; the first failing step's
     * errorMessage is written and the chain stops. Reaching continueToNextScreen still requires
     * isConnected.
     */
    private suspend fun processMagicLink(token: String) {
        val userResult = getUserFromMagicLink.executeAsync(token)

        // 1. Check if user was retrieved successfully
        if (userResult is Resource.Success) {
            // 2. Get permissions
            val permissionsResult = getPermissionsUseCase.executeAsync(Unit)

            if (permissionsResult is Resource.Success) {
                // 3. Fetch current user info
                val userValidationResult = getCurrentUserUseCase.executeAsync(Unit)

                when (userValidationResult) {
                    is Resource.Success -> {
                        continueToNextScreen()
                    }
                    is Resource.Error -> {
                        viewModelScope.launch {
                            _splashUIState.value = _splashUIState.value.copy(
                                errorMessage = userValidationResult.errorMessage
                            )
                        }
                    }
                }
            } else {
                viewModelScope.launch {
                    _splashUIState.value = _splashUIState.value.copy(
                        errorMessage = permissionsResult.errorMessage
                    )
                }
            }
        } else if (userResult is Resource.Error) {
            viewModelScope.launch {
                _splashUIState.value = _splashUIState.value.copy(
                    errorMessage = userResult.errorMessage
                )
            }
        }
    }

    /**
     * Saves a tag read while offline and shows a confirmation. If checklists are disabled, nothing
     * is saved and the flag never changes.
     */
    private fun saveNfcOfflineRead() {
        viewModelScope.launch {
            val isChecklistEnable = getChecklistsEnabledUseCase.executeSync(Unit)
            if (isChecklistEnable){
                if (appLaunchState.strContent != null) {
                    saveNfcOfflineTagUseCase.executeSync(appLaunchState.strContent!!)
                }
                // This pulse runs even when strContent was null and nothing was saved:
                // isNfcOfflineReadSaved is true for 1500 ms, then false again.
                viewModelScope.launch {
                    _splashUIState.value = _splashUIState.value.copy(
                        isNfcOfflineReadSaved = true
                    )
                    // 1. TIEMPO DE VISUALIZACIÓN
                    delay(1500)
                    _splashUIState.value = _splashUIState.value.copy(
                        isNfcOfflineReadSaved = false
                    )
                }
            }
        }
    }

    /**
     * If the remote version is larger, loading stops and the update route is emitted; a null data
     * counts as up to date and falls through to the launch-mode dispatch. An Error only sets
     * errorMessage, so isLoading keeps its initial true.
     */
    fun checkAppVersion() {
        viewModelScope.launch {
            when (val response = checkAppVersionUseCase.executeAsync(Unit)) {
                is Resource.Success -> {
                    if (response.data!=null && buildVersion < response.data!!) {
                        _splashUIState.value = SplashState(
                            isLoading = false,
                        )
                        _navigateToUpdateApp.update { SplashScreens.SplashUpdateScreen.route }
                    } else {
                        _splashUIState.value =  SplashState(
                            isLoading = false,
                        )

                        viewModelScope.launch {
                            // Magic links go through processMagicLink and password-change requests
                            // always go to login verification. NFC reads and all remaining modes
                            // continue if the user is logged in, or else go to login verification.
                            when (appLaunchState) {
                                is AppLaunchMode.MagicLinkDetected -> {
                                    (appLaunchState as? AppLaunchMode.MagicLinkDetected)?.let {
                                            // A magic-link mode without a launchIntent does
                                            // nothing further: no error and no navigation, with
                                            // loading already cleared.
                                            mode -> if (mode.launchIntent != null) {
                                                val magicLinkToken = appLaunchState.strContent

                                                // The token is the launch mode's strContent; when it
                                                // is missing, a fixed error message is shown instead
                                                // of a route.
                                                if (magicLinkToken != null) {
                                                    processMagicLink(magicLinkToken)
                                                } else {
                                                    viewModelScope.launch {
                                                        _splashUIState.value = _splashUIState.value.copy(
                                                            errorMessage = "Error processing magic link"
                                                        )
                                                    }
                                                }
                                    }
                                }
                                }
                                is AppLaunchMode.NfcReadDetected -> {
                                    // The cast requires executeSync to return a Boolean here; any
                                    // other type throws inside this coroutine.
                                    val isLogged: Any = getUserIsLoggedUseCase.executeSync(Unit)
                                        if (isLogged as Boolean) {
                                            continueToNextScreen()
                                        } else {
                                            _navigateToUpdateApp.update { SplashScreens.SplashRouterLoginVerification.route }
                                        }
                                }
                                is AppLaunchMode.ChangePasswordRequested -> {
                                    _navigateToUpdateApp.update { SplashScreens.SplashRouterLoginVerification.route }
                                }
                                else -> {
                                    // This branch also receives NfcOfflineReadDetected, so an
                                    // offline NFC launch reaches continueToNextScreen, which
                                    // returns at once when isConnected is false.
                                    val isLogged: Any = getUserIsLoggedUseCase.executeSync(Unit)
                                    if( isLogged as Boolean){
                                        continueToNextScreen()
                                    } else {
                                        _navigateToUpdateApp.update { SplashScreens.SplashRouterLoginVerification.route }
                                    }
                                }
                            }
                    }
                }
                }
                is Resource.Error -> {
                    viewModelScope.launch {
                        _splashUIState.value = _splashUIState.value.copy(
                            errorMessage = response.errorMessage
                        )
                    }
                }
            }
        }
    }

    /**
     * Must run before checkAppVersion, because it is the only place appLaunchState and isConnected
     * are set.
     */
    fun setAppLaunchState(appLaunchState: AppLaunchMode, isConnected: Boolean, isNfcAvailable: Boolean){
        this.appLaunchState = appLaunchState
        this.isConnected = isConnected
        val isLogged = getUserIsLoggedUseCase.executeSync(Unit) as Boolean
        val isChecklistEnable = getChecklistsEnabledUseCase.executeSync(Unit)
        // All three conditions must hold, e.g. a logged-in user on an NFC device with checklists
        // disabled gets false.
        _isNfcAvailable.update { isLogged && isChecklistEnable && isNfcAvailable }

        // When no user is logged in, draft messages are cleared in the background without waiting
        // for completion.
        if(!isLogged) {
            viewModelScope.launch {
                removeAllDraftMessagesUseCase.executeAsync(Unit)
            }
        }

        // An offline NFC read is stored only without connectivity; with a connection, the mode is
        // handled by checkAppVersion's default branch.
        if (appLaunchState is AppLaunchMode.NfcOfflineReadDetected && !isConnected){
            saveNfcOfflineRead()
        }
    }

}
