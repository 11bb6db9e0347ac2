/*
 * Adds client identity and user session headers to every outgoing OkHttp request. Each call reads
 * the stored email, token, user id, device token and app value from the SETTINGS_PREFERENCE file.
 * It then copies the request, attaches fixed client headers plus those values, and passes the
 * rebuilt request down the chain.
 */
package com.lorsavex.connect.app.network.apollo

import android.content.Context
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenInterceptor(val context: Context): okhttp3.Interceptor {

    override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
        // Locking on the interceptor means concurrent requests through this instance build their
        // headers one after another. The chain.proceed call also runs inside this block.
        synchronized(this) {

            val shared = context.getSharedPreferences(
                "SETTINGS_PREFERENCE",
                Context.MODE_PRIVATE
            )

            val myEmailId: String? =
                shared.getString("SHARED_PREFERENCE_USER_EMAIL", null)

            val myToken: String? =
                shared.getString("SHARED_PREFERENCE_USER_GRAPHQL_TOKEN", null)

            val request: Request = chain.request()

            val builder: Request.Builder = request.newBuilder()
                .method(request.method,request.body)

            /** KEEP HEADERS **/

            builder.addHeader(
                "x-i-am-client",
                "android_app",
            )

            builder.addHeader(
                "x-app-version",
                "1157",
            )

            // A missing user id defaults to an empty string, so X-USER-ID is always sent, possibly
            // blank.
            val userId = shared.getString("SHARED_PREFERENCE_X_USER_ID","")
            builder.addHeader(
                "X-USER-ID",
                userId ?: "",
            )

            val prefToken: String? = shared.getString("gcm_pref_token", "")
            if (prefToken != null) {
                builder.addHeader(
                    "x-device-token",
                    prefToken,
                )
                builder.addHeader("x-provider-device-token", "fcm")
            }

            val clientApp = shared.getString("android_app", "")
            if (clientApp != null) {
                builder.addHeader("android_app", clientApp)
            }

            //language
            val language: String = Locale.getDefault().language
            builder.addHeader("accept-language", language)

            /**  DIFFERNT HEADER **/
            if (myToken != null) {
                // Sent only when a token is stored. The email header below follows the same rule,
                // unlike the headers above.
                builder.addHeader("x-user-token", myToken)
            }

            if (myEmailId != null) {
                builder.addHeader("x-user-email", myEmailId)
            }

            return chain.proceed(builder.build())
        }
    }

}
