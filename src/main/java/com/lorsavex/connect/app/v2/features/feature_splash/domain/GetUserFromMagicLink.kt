/*
 * Verifies a magic link token through the splash repository and, on success, stores the returned
 * email, GraphQL token and subscription tokens in shared preferences. mapSubscription first turns
 * the subscription list into a Subscriptions object, from which the organisation token and the
 * first hotel token are saved. Any non-success response is retried recursively with the same
 * input, waiting one more second after each failure. A counter held on the instance tracks those
 * failures.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.domain

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.architecture.domain.usecase.base.BaseUseCase
import com.lorsavex.connect.app.core.model.Subscriptions
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserMagicLinkVerifyMutation
import com.lorsavex.connect.app.network.websocket.GetSetSubscription
import com.lorsavex.connect.app.v2.features.feature_splash.repository.SplashRepository
import kotlinx.coroutines.delay
import javax.inject.Inject

class GetUserFromMagicLink @Inject constructor(
    private val splashRepository: SplashRepository,
    private val sharedPreferencesRepository: SharedPreferencesRepository
) : BaseUseCase<String, Resource<Boolean>>() {

    /**
     * Failure count for the current retry cycle; it is reset to 0 on success and when giving up.
     */
    var countError = 0
    val MAX_RETRY = 3
    val DELAY = 1000L

    override suspend fun executeUseCase(input: String): Resource<Boolean> {

        return when (val response = splashRepository.verifyMagicLink(input)) {
            is Resource.Success -> {

                val setSubscription = GetSetSubscription().apply {
                    subscriptions = mapSubscription(
                        subscriptionList = response.data?.public_()?.magicLinkVerify()?.subscriptions()
                    )
                }


                // A missing email or token is written as an empty string, so a value from an
                // earlier login is replaced either way.
                response.data?.public_()?.magicLinkVerify()?.authentication()?.email()?.let {
                    sharedPreferencesRepository.saveString("SHARED_PREFERENCE_USER_EMAIL", it)
                } ?: kotlin.run {
                    sharedPreferencesRepository.saveString("SHARED_PREFERENCE_USER_EMAIL", "")
                }

                response.data?.public_()?.magicLinkVerify()?.authentication()?.token()?.let {
                    sharedPreferencesRepository.saveString("SHARED_PREFERENCE_USER_GRAPHQL_TOKEN", it)
                } ?: kotlin.run {
                    sharedPreferencesRepository.saveString("SHARED_PREFERENCE_USER_GRAPHQL_TOKEN", "")
                }

                // Written even when no organisation token came back, as an empty string.
                sharedPreferencesRepository.saveString("org_hotel", setSubscription.subscriptions?.organisation_token ?: "")

                // Only the first hotel token is kept; when the list is null or empty the key is
                // not written, leaving any earlier value in place.
                if (setSubscription.subscriptions?.hotel_tokens?.isNotEmpty() == true) {
                    sharedPreferencesRepository.saveString("hotel_token", setSubscription.subscriptions?.hotel_tokens?.get(0) ?: "")
                }

                countError = 0
                Resource.Success(true)
            }
            else ->  {
                countError++

                // Retry with a growing delay until the retry limit is exceeded
                if (countError >= MAX_RETRY + 1) {
                    countError = 0
                    Resource.Error(response.errorMessage)
                } else {
                    delay(DELAY * countError)
                    executeUseCase(input)
                }
            }
        }
    }

    /**
     * Single-token subscriptions take the first token and skip empty lists, list subscriptions
     * copy all tokens, and unknown names are ignored. A null input yields an empty Subscriptions,
     * and a repeated name overwrites the earlier entry.
     */
    private fun mapSubscription(subscriptionList: List<LorsavexAppMyLorsavexUserMagicLinkVerifyMutation.Subscription>?) : Subscriptions {
        val subscription = Subscriptions()


        subscriptionList?.forEach { innerSubscription ->
            when (innerSubscription.subscription()) {
                "organisation_token" -> {
                    innerSubscription.tokens().let {
                        if (it.isNotEmpty()) {
                            subscription.organisation_token = it[0]
                        }
                    }
                }
                "notification_token" -> {
                    innerSubscription.tokens().let {
                        if (it.isNotEmpty()) {
                            subscription.notification_token = it[0]
                        }
                    }
                }
                "department_tokens" -> {
                    // Copied into a new ArrayList rather than keeping the response's list.
                    subscription.department_tokens = ArrayList(innerSubscription.tokens())
                }
                "hotel_tokens" -> {
                    subscription.hotel_tokens = ArrayList(innerSubscription.tokens())
                }
                "room_tokens" -> {
                    subscription.room_tokens = ArrayList(innerSubscription.tokens())
                }
                "announcement_token" -> {
                    innerSubscription.tokens().let {
                        if (it.isNotEmpty()) {
                            subscription.announcement_token = it[0]
                        }
                    }
                }
                "user_token" -> {
                    innerSubscription.tokens().let {
                        if (it.isNotEmpty()) {
                            subscription.user_token = it[0]
                        }
                    }
                }
            }
        }

        return subscription

    }
}
