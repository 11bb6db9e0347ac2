/*
 * Decides which screen the splash flow opens next by checking login, fetching the current user
 * session and storing it before routing. The use case runs a retry loop in which session errors,
 * null data and failed saves all share one counter, each failure waits longer before the next
 * attempt, and the loop re-checks login on every pass. saveCurrentUserSession copies the fetched
 * data into UserSession, the shared view model and shared preferences. The routing step then reads
 * the UserSession flags it just wrote, so saving must finish before the route is chosen.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.domain

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.session.app.data.toStarterPacks
import com.lorsavex.connect.app.core.session.app.domain.model.AppMenu
import com.lorsavex.connect.app.core.session.app.domain.model.EmployeePortal
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.core.utils.helpers.Tab
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetCurrentUserQuery
import com.lorsavex.connect.app.network.apollo.GraphqlUserSessionManager
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.compose.navigation.SplashScreens
import com.lorsavex.connect.app.v2.features.feature_splash.repository.SplashRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.delay
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class GetNextNavigationUseCase @Inject constructor(
    private val splashRepository: SplashRepository
) : BaseUseCase<Unit, Resource<SplashScreens>>() {

    /**
     * Counts failed attempts across every failure kind; it is reset at the start of each call, so
     * it does not carry over between calls on the same instance.
     */
    var countError = 0
    /**
     * With the check MAX_RETRY+1 == countError, the fourth failure ends the loop, so there are
     * three retries after the first attempt.
     */
    val MAX_RETRY = 3
    /**
     * Base wait in milliseconds, multiplied by countError, so the waits are 1000, 2000 and then
     * 3000 ms, or 6 seconds in total before the fourth failure returns.
     */
    val DELAY = 1000L

    override suspend fun executeUseCase(input: Unit): Resource<SplashScreens> {
        // Resetting here starts every call with a full retry budget.
        countError = 0
        while (true) {
            // Check if user is logged
            if (splashRepository.isUserLogged().not()) {
                // A logged-out user skips the session fetch and is not counted as a failure.
                return Resource.Success(data = SplashScreens.SplashRouterLoginVerification)
            }

            // Get user session
            val currentUser = splashRepository.getCurrentUserSession()
            when (currentUser) {
                is Resource.Error ->{
                    // An unauthenticated error returns at once without using a retry, and keeps
                    // its errorId for the caller.
                    if(currentUser.errorId == "UNAUTHENTICATED"){
                        return Resource.Error(message = currentUser.errorMessage, errorId = "UNAUTHENTICATED")
                    }
                    else{
                        countError++
                        if(MAX_RETRY+1 == countError){
                            // Once retries are used up, the error goes back with its message but
                            // without an errorId.
                            return Resource.Error(message = currentUser.errorMessage)
                        }
                        // The Error branch has no continue, because nothing follows the when
                        // inside the loop, so the loop simply repeats.
                        delay(DELAY*countError)
                    }
                }
                is Resource.Success -> {
                    // Check if the user is null
                    if (currentUser.data == null) {
                        // Null data shares the counter with errors, so one error followed by one
                        // null result already puts countError at 2.
                        countError++
                        if(MAX_RETRY+1 == countError){
                            // Running out of retries on null data routes to login verification as
                            // a success instead of returning an error.
                            return Resource.Success(data = SplashScreens.SplashRouterLoginVerification)
                        }
                        delay(DELAY*countError)
                        // The continue skips the save, which would throw on null data.
                        continue
                    }

                    // Save user
                    if (saveCurrentUserSession(currentUser.data).not()) {
                        // A failed save, including any exception caught in saveCurrentUserSession,
                        // uses the same retry budget.
                        countError++
                        if(MAX_RETRY+1 == countError){
                            return Resource.Success(data = SplashScreens.SplashRouterLoginVerification)
                        }
                        delay(DELAY*countError)
                        continue
                    }
                    // Go to App
                    return if (!UserSession.hasAcceptedTerms) {
                        Resource.Success(data = SplashScreens.SplashRouterTermsActivity)
                    } else {
                        if (!splashRepository.isTutorialViewed()) {
                            // The tutorial is marked viewed before the route is returned, so it is
                            // only routed to once, even if the user leaves it early.
                            splashRepository.setTutorialViewed(true)
                            Resource.Success(data = SplashScreens.SplashRouterTutorialActivity)
                        } else {
                            // formsList comes from the starter packs saved in
                            // saveCurrentUserSession.
                            if (UserSession.formsList.isNotEmpty()
                            ) {
                                Resource.Success(data = SplashScreens.SplashRouterDynamicFormsActivity)
                            } else {
                                Resource.Success(data = SplashScreens.SplashRouterMainTabActivity)
                            }
                        }
                    }
                }
            }
        }
    }



    /**
     * Saves all the user data in the session
     * @return true if the data could be retrieved successfully or false if there was an error in the process
     */
    private fun saveCurrentUserSession(data: LorsavexAppMyLorsavexUserGetCurrentUserQuery.Data): Boolean {
        return try {
            // If any link in this chain is null, the !! throws. The catch below turns that into
            // false, which the caller retries.
            val user = data.myalkimii()!!.user()!!.currentUser()!!
            // copy keeps every other field of the current hotel. Missing award or survey flags
            // become false.
            UserSession.currentHotel =
                UserSession.currentHotel.copy(
                    hasAwards = data.myalkimii()?.user()?.currentHotel()?.hasTeamAwards()
                        ?: false,
                    hasTeamSurveys = data.myalkimii()?.user()?.currentHotel()?.hasTeamSurveys()
                        ?: false,
                    employeePortal = EmployeePortal(
                        employeePortalText = data.myalkimii()?.user()?.currentHotel()?.hotelDetail()
                            ?.employeePortalText(),
                        employeePortalUrl = data.myalkimii()?.user()?.currentHotel()?.hotelDetail()
                            ?.employeePortalUrl()
                    )
                )
            UserSession.currentUser =
                GraphqlUserSessionManager.parsingUser(user)
            UserSession.loggableUsers =
                GraphqlUserSessionManager.parsingUserList(data.myalkimii()!!.user()!!.loggableUsers())
            UserSession.featureFlags = data.myalkimii()!!.user()!!.featureFlags()
            UserSession.formsList =
                data.myalkimii()!!.dynamicForms()!!.starterPacks()!!.toStarterPacks()
            // A missing acceptance value counts as not accepted, which routes to the terms screen.
            UserSession.hasAcceptedTerms =
                data.myalkimii()?.user()?.termsAndConditionsAccepted() ?: false

            // App Menu
            UserSession.appMenu = data.myalkimii()?.system()?.moreMenu()?.menu()?.let { it ->
                return@let AppMenu(enabled = it.enabled(),
                    tabs = it.tabs().map { menu ->
                        return@map Tab(
                            enabled = menu.enabled(),
                            pos = menu.pos(),
                            tabId = menu.tabId(),
                            description = menu.description()
                        )
                    })
            }

            // App TabBars Menu
            UserSession.tabbar = data.myalkimii()?.system()?.mobileMenu()?.tabbar()?.let { it ->
                return@let AppMenu(enabled = it.enabled(),
                    tabs = it.tabs().map { menu ->
                        return@map Tab(
                            enabled = menu.enabled(),
                            pos = menu.pos(),
                            tabId = menu.tabId(),
                            description = menu.description()
                        )
                    })
            }

            UserSession.currentUser = GraphqlUserSessionManager.parsingUser(user)

            // The shared view model gets the parsed user and the unread room count, which falls
            // back to 0.
            LorsavexKotlinApp.sharedViewModel.apply {
                setCurrentUser(GraphqlUserSessionManager.parsingUser(user))
                setUnreadRoomCount(data.myalkimii()?.comms()?.unreadRoomsCount() ?: 0)
            }

            val sharedPref = LorsavexApplication.getContext().getSharedPreferences(
                "SETTINGS_PREFERENCE", Context.MODE_PRIVATE
            );
            sharedPref.edit().putString(
                "SHARED_PREFERENCE_X_USER_ID",
                user.id()
            ).apply()
            // A null country code throws after UserSession and the user id have already been
            // written. The attempt still returns false, and the next attempt writes these fields
            // again.
            sharedPref.edit().putString(
                "hotel_country",
                data.myalkimii()!!.user()!!.currentUser()!!.hotel().country()!!.countryCode()
            ).apply()

            true
        } catch (e: Exception) {
            // Each failure is reported to Crashlytics before false is returned, so every retried
            // save leaves a record.
            FirebaseCrashlytics.getInstance().recordException(e)
            false
        }
    }

}
