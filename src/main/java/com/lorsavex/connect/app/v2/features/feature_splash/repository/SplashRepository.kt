/*
 * Declares the data operations a splash flow needs: suspending server calls whose outcomes come
 * back wrapped in Resource, and plain synchronous reads and writes of locally stored login and
 * tutorial flags.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.repository

import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetCurrentUserQuery
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetPermissionsQuery
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserMagicLinkVerifyMutation

interface SplashRepository {

    suspend fun checkAppVersion(): Resource<Int>

    suspend fun getCurrentUser(): Resource<Boolean>

    suspend fun getCurrentUserSession(): Resource<LorsavexAppMyLorsavexUserGetCurrentUserQuery.Data>

    suspend fun verifyMagicLink(token: String): Resource<LorsavexAppMyLorsavexUserMagicLinkVerifyMutation.Data>

    /**
     * The list itself is nullable, so a Success may carry no list at all.
     */
    suspend fun getPermissions(): Resource<List<LorsavexAppMyLorsavexUserGetPermissionsQuery.Permission>?>

    fun isUserLogged(): Boolean

    fun isTutorialViewed(): Boolean

    fun setTutorialViewed(isViewed: Boolean)

}
