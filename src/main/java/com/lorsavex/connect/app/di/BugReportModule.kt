/*
 * Binds BugReportRepository to one BugReportRepositoryImpl over the injected GraphQL API. It is
 * created once in the singleton component, so every consumer of BugReportRepository receives the
 * same instance.
 */
package com.lorsavex.connect.app.di

import com.lorsavex.connect.app.network.apollo.LorsavexGraphqlApi
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.data.repository.BugReportRepository
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.data.repository.BugReportRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object BugReportModule {

    @Provides
    @Singleton
    fun provideBugReportRepository(api: LorsavexGraphqlApi): BugReportRepository {
        return BugReportRepositoryImpl(api)
    }
}
