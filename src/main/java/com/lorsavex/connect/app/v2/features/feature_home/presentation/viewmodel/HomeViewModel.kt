/*
 * Drives the home screen. Each loader launches a coroutine in viewModelScope, calls one use case
 * and folds the Success or Error result into a single immutable HomeState. Because every change
 * goes through StateFlow.update and touches only its own field, concurrent loaders never overwrite
 * each other's fields. Favourite buttons are loaded, filtered and numbered once. After that, the
 * swap, reorder and enable methods edit the list and persist positions through the home use cases.
 * A separate LiveData flag asks the screen to offer a flexible Play update until
 * resetNeedsUpdateState clears it, and switching organisation only publishes a bus event.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.events.ChangeOrganisationEvent
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.helpers.AllowedFeatures
import com.lorsavex.connect.app.v2.features.feature_home.domain.model.FavouriteButton
import com.lorsavex.connect.app.v2.features.feature_home.domain.use_case.GetEvacuationStatusUseCase
import com.lorsavex.connect.app.v2.features.feature_home.domain.use_case.HomeUseCases
import com.lorsavex.connect.app.v2.features.feature_home.domain.use_case.IsItMyBirthdayUseCase
import com.lorsavex.connect.app.v2.features.feature_home.presentation.view.LeaveWidgetData
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.GetHolidayBalancesUseCase
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.use_case.GetNextUpcomingLeavesUseCase
import com.lorsavex.connect.app.v2.features.feature_splash.domain.SaveChecklistsEnabledUseCase
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val homeUseCases: HomeUseCases,
    private val saveChecklistsEnabledUseCase: SaveChecklistsEnabledUseCase,
    private val getEvacuationStatusUseCase: GetEvacuationStatusUseCase,
    private val isItMyBirthday: IsItMyBirthdayUseCase,
    private val getUpcomingLeaveUseCase: GetNextUpcomingLeavesUseCase,
    private val getHolidayBalancesUseCase: GetHolidayBalancesUseCase
    ) : ViewModel() {

    /**
     * Every write goes through update, which applies the copy atomically against the latest value,
     * so parallel coroutines never lose each other's fields.
     */
    private val _homeState = MutableStateFlow(HomeState())
    val homeState: StateFlow<HomeState> = _homeState

    private val _needsUpdateState = MutableLiveData(false)
    var needsUpdateState: LiveData<Boolean> = _needsUpdateState

    fun checkEvacListAlert() {
        viewModelScope.launch {
            // Without the flag no request is made. Without the flag, or on a non-Success result,
            // evacuationInProgress keeps whatever value it had.
            if (UserSession.featureFlags.contains("evac_list")) {
                getEvacuationStatusUseCase.executeAsync(Unit).let {
                    if (it is Resource.Success) {
                        // Only the exact string "in_progress" sets the flag to true; any other
                        // status, including null data, sets it to false.
                        _homeState.update { currentState ->
                            currentState.copy(evacuationInProgress = it.data == "in_progress")
                        }
                    }
                }
            }
        }
    }

    fun enableFavouriteButton(
        favouriteButton: FavouriteButton,
        value: Boolean,
        nOrder: Int,
    ) {
        // The change is persisted first and mirrored locally only after a Success result.
        viewModelScope.launch {
            val result = homeUseCases.enableFavouriteButton(
                favouriteButton = favouriteButton,
                value = value,
                nOrder = nOrder,
            )
            if (result is Resource.Success) {
                _homeState.update { currentState ->
                    val btnList = currentState.favouriteButtons?.toMutableList()
                    // The tabId check only confirms the button exists somewhere in the list, while
                    // nOrder picks the slot that is replaced. The replaced entry is therefore the
                    // one at index nOrder, whatever its tabId.
                    if (btnList != null && currentState.favouriteButtons?.any { navItem -> navItem.tabId == favouriteButton.tabId } == true) {
                        btnList[nOrder] = favouriteButton.copy(enabled = value)
                    }
                    currentState.copy(favouriteButtons = btnList)
                }
            }
        }
    }

    fun getHomeAnnouncement() {
        viewModelScope.launch {
            homeUseCases.getHomeAnnouncementsUseCase.executeAsync(Unit).let { result ->
                if (result is Resource.Success) {
                    _homeState.update { currentState ->
                        currentState.copy(announcement = result.data)
                    }
                } else if (result is Resource.Error) {
                    // An Error clears any earlier announcement; results that are neither Success
                    // nor Error leave it unchanged.
                    _homeState.update { currentState ->
                        currentState.copy(announcement = null)
                    }
                }
            }
        }
    }

    fun getHomeFavouriteButtons() {
        viewModelScope.launch {
            // collect handles every emission of the flow, so the list is rebuilt each time the
            // source emits, for as long as the flow runs or the scope lives.
            homeUseCases.getFavouriteButtonsUseCase.executeAsync(Unit).collect { result ->
                if (result is Resource.Success) {
                    // Keep only buttons present in the app menu and allowed as features, numbering their positions
                    val favButtonsList: MutableList<FavouriteButton> = arrayListOf()
                    // Example: items a, b, c with b absent from the app menu leaves a and c, with
                    // pos 0 and 1. If a's tabId is not an AllowedFeatures name, only c remains,
                    // still holding pos 1.
                    result.data?.let { items ->
                        val allowedFavourites =
                            items.filter { fav -> UserSession.appMenu?.getTabs()?.any { it.tabId == fav.tabId } == true }
                        allowedFavourites.forEachIndexed { idx, fav ->
                            val enabledFavouriteButtons =
                                AllowedFeatures.values().map { it.name.uppercase() }
                            // A tabId such as "some-tab" is compared as "SOMETAB" against the
                            // upper-cased enum names; a null tabId never matches.
                            if (enabledFavouriteButtons.contains(fav.tabId?.replace("-", "")?.uppercase())) {
                                favButtonsList.add(fav.copy(pos = idx))
                            }
                        }
                    }
                    // Renumbering closes the gaps left by the feature filter, so the c from the
                    // example above ends with pos 0 and positions always run 0 to size minus one.
                    favButtonsList.forEachIndexed { index, favouriteButton ->
                        favButtonsList[index] = favouriteButton.copy(pos = index)
                    }

                    // Every time we load main buttons we should check if checklist has been
                    // disabled in the meantime
                    val isChecklistBtnCongigured =
                        result.data?.any { it.tabId == "checklists" && it.enabled } ?: false
                    // This reads the unfiltered result, so an enabled checklists entry counts even
                    // when the menu or feature filter dropped it. It is saved before the state
                    // update.
                    saveChecklistsEnabledUseCase.executeSync(isChecklistBtnCongigured)

                    _homeState.update { currentState ->
                        currentState.copy(favouriteButtons = favButtonsList)
                    }
                } else if (result is Resource.Error) {
                    // An Error yields an empty list rather than null, unlike the initial state.
                    _homeState.update { currentState ->
                        currentState.copy(favouriteButtons = listOf())
                    }
                }
            }
        }
    }

    fun getHomeNotifications() {
        viewModelScope.launch {
            homeUseCases.getHomeNotificationsUseCase.executeAsync(Unit).let { result ->
                if (result is Resource.Success) {
                    // Null data on success is stored as an empty list, so the UI never sees null
                    // notifications after a load.
                    _homeState.update { currentState ->
                        currentState.copy(notifications = result.data ?: listOf())
                    }
                } else if (result is Resource.Error) {
                    _homeState.update { currentState ->
                        currentState.copy(notifications = listOf())
                    }
                }
            }
        }
    }

    fun getLeaveWidgetData() {
        // The two requests run in parallel; the balances coroutine waits on upcoming leaves only
        // when it needs them, and a failed leave request reads as null.
        viewModelScope.launch {
            // Fetch upcoming leave first
            val upcomingLeavesDeferred = async {
                val upcomingLeaves = getUpcomingLeaveUseCase()
                if (upcomingLeaves is Resource.Success) {
                    upcomingLeaves.data
                } else {
                    null
                }
            }

            // Launch a separate coroutine for fetching holiday balances
            async {
                val holidayBalances = getHolidayBalancesUseCase()
                if (holidayBalances is Resource.Error) {
                    // This returns from the async block only, so a balances Error leaves the
                    // widget as it was.
                    return@async
                }
                if (holidayBalances.data == null) {
                    // If no holiday balances, but we have upcoming leave, show that
                    val upcomingLeavesData = upcomingLeavesDeferred.await() ?: return@async
                    _homeState.update { currentState ->
                        currentState.copy(
                            holidayBalanceWidget = LeaveWidgetData(
                                upcomingLeavesData
                            ),
                        )
                    }
                } else {
                    // If we have holiday balances, display them along with upcoming leave
                    val upcomingLeavesData = upcomingLeavesDeferred.await()
                    // With balances present the widget is always set, and upcoming leave may be
                    // null here.
                    _homeState.update { currentState ->
                        currentState.copy(
                            holidayBalanceWidget = LeaveWidgetData(
                                upcomingLeavesData,
                                holidayBalances.data.bankHolidayInDays,
                                holidayBalances.data.holidayInDays,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Throttles update prompts to one per day. The last prompt time is read from preferences,
     * defaulting to 0, so the first call always checks.
     */
    fun getUpdateAvailable() {
        val prefs =
            LorsavexApplication.getContext().getSharedPreferences(
                    "SETTINGS_PREFERENCE",
                    Context.MODE_PRIVATE,
            )
        val reminderRemindDate = prefs.getLong("SHARED_PREFERENCE_UPDATE_LAST_REMINDER", 0)
        val calCurrentDate = Date()
        val currentDate = calCurrentDate.time
        // Conversion truncates: a reminder 30 hours ago gives 1 day and triggers a check, while
        // one 23 hours ago gives 0 and does not.
        val days =
            TimeUnit.DAYS.convert(
                    currentDate - reminderRemindDate,
                    TimeUnit.MILLISECONDS,
                )

        if (currentDate > reminderRemindDate && days >= 1) {
            val appUpdateManager = AppUpdateManagerFactory.create(LorsavexApplication.getContext())
            // The result arrives asynchronously. Only an available flexible update stores the new
            // time, so when no update exists every call queries Play again, and a failed query
            // changes nothing.
            appUpdateManager.appUpdateInfo.addOnSuccessListener { updateInfo ->
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    prefs.edit().putLong("SHARED_PREFERENCE_UPDATE_LAST_REMINDER", currentDate).apply()
                    _needsUpdateState.value = true
                }
            }
        }
    }

    fun getUserBirthday() {
        viewModelScope.launch {
            isItMyBirthday.executeAsync(Unit).let { result ->
                if (result is Resource.Success) {
                    // A null birthday answer counts as not the user's birthday.
                    _homeState.update { currentState ->
                        currentState.copy(isUserBirthday = result.data ?: false)
                    }
                } else if (result is Resource.Error) {
                    _homeState.update { currentState ->
                        currentState.copy(isUserBirthday = false)
                    }
                }
            }
        }
    }

    fun reorderFavoriteButtons() {
        // Renumbers positions to match the current list order, for example after swaps that moved
        // buttons without changing their pos.
        _homeState.update { currentState ->
            currentState.copy(favouriteButtons = currentState.favouriteButtons?.mapIndexed { index, btn -> btn.copy(pos = index) })
        }
        // The state is read after the update, so the renumbered buttons are persisted. Each button
        // gets its own coroutine, the calls run concurrently, and their results are ignored.
        _homeState.value.favouriteButtons?.forEach {
            viewModelScope.launch {
                homeUseCases.enableFavouriteButton(
                        it,
                        it.enabled,
                        it.pos,
                )
            }
        }
    }

    fun resetNeedsUpdateState() {
        _needsUpdateState.value = false
    }

    /**
     * Swaps favourite buttons in the list based on tab ids.
     */
    fun swapFavouriteButtons(
        tabId1: String,
        tabId2: String,
    ) {
        // Indices are taken from the state before the update; a missing tabId gives null, and that
        // slot is then left unchanged.
        val idx1 =
            homeState.value.favouriteButtons
                ?.indexOfFirst { it.tabId == tabId1 }
                ?.takeIf { it >= 0 }
        val idx2 =
            homeState.value.favouriteButtons
                ?.indexOfFirst { it.tabId == tabId2 }
                ?.takeIf { it >= 0 }

        _homeState.update { currentState ->
            val favouriteButtons = currentState.favouriteButtons?.toMutableList()
            if (favouriteButtons != null) {
                // The names are crossed on purpose: button1 holds the tabId2 button and goes into
                // tabId1's slot, and button2 goes the other way. The pos fields move with the
                // buttons, so positions stay stale until reorderFavoriteButtons renumbers them.
                val button1 = currentState.favouriteButtons?.firstOrNull { it.tabId == tabId2 }
                val button2 = currentState.favouriteButtons?.firstOrNull { it.tabId == tabId1 }

                if (idx1 != null && button1 != null) {
                    favouriteButtons[idx1] = button1
                }
                if (idx2 != null && button2 != null) {
                    favouriteButtons[idx2] = button2
                }
            }
            // If either tabId is absent the list comes back with the same order.
            currentState.copy(favouriteButtons = favouriteButtons)
        }
    }

    fun switchOrganisation(userId: String) {
        viewModelScope.launch {
            val result = homeUseCases.switchOrganisation(userId)
            // Only a Success with non-null data publishes the event; any failure is dropped
            // without a state change.
            if (result is Resource.Success) {
                if (result.data != null) {
                    (LorsavexApplication.getContext() as LorsavexApplication).bus().send(ChangeOrganisationEvent(result.data))
                }
            }
        }
    }
}
