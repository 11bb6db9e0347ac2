/*
 * Creates the app's one Room database and hands out its draft-message DAO for injection.
 */
package com.lorsavex.connect.app.di

import android.content.Context
import androidx.room.Room
import com.lorsavex.connect.app.core.architecture.data.repository.datasource.local.LorsavexAppDatabase
import com.lorsavex.connect.app.v2.features.feature_chat.data.datasource.local.DraftMessageDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataBaseModule {
    @Singleton
    @Provides
     fun provideAppDatabase(@ApplicationContext appContext: Context): LorsavexAppDatabase {
        // @ApplicationContext ties the database to the application rather than to a screen. The
        // name string is the on-disk database file, so changing it would open a different, empty
        // database.
        return Room.databaseBuilder(
            appContext,
            LorsavexAppDatabase::class.java,
            "alkimiiapp_database"
        ).build()
    }

    /**
     * This provider is unscoped, so each injection calls messageDao() again, but always on the one
     * singleton database.
     */
    @Provides
    fun provideDraftMessageDao(
        lorsavexAppDatabase: LorsavexAppDatabase
    ): DraftMessageDao {
        return lorsavexAppDatabase.messageDao()
    }
}
