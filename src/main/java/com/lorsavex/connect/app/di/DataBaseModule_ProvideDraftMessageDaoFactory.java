/*
 * Obtains a DraftMessageDao from a LorsavexAppDatabase through DataBaseModule's
 * provideDraftMessageDao. get first resolves the database from its provider and then asks the
 * module for the DAO. Requesting a DAO therefore also resolves the database binding, including its
 * application Context.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.core.architecture.data.repository.datasource.local.LorsavexAppDatabase;
import com.lorsavex.connect.app.v2.features.feature_chat.data.datasource.local.DraftMessageDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata marks this binding as unscoped, so each get call goes back to the module
 * method for a DAO.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataBaseModule_ProvideDraftMessageDaoFactory implements Factory<DraftMessageDao> {
  private final Provider<LorsavexAppDatabase> lorsavexAppDatabaseProvider;

  public DataBaseModule_ProvideDraftMessageDaoFactory(
      Provider<LorsavexAppDatabase> lorsavexAppDatabaseProvider) {
    this.lorsavexAppDatabaseProvider = lorsavexAppDatabaseProvider;
  }

  @Override
  public DraftMessageDao get() {
    // One database lookup happens per call; a null provider handed to the constructor surfaces
    // only here, as a NullPointerException.
    return provideDraftMessageDao(lorsavexAppDatabaseProvider.get());
  }

  public static DataBaseModule_ProvideDraftMessageDaoFactory create(
      Provider<LorsavexAppDatabase> lorsavexAppDatabaseProvider) {
    return new DataBaseModule_ProvideDraftMessageDaoFactory(lorsavexAppDatabaseProvider);
  }

  public static DraftMessageDao provideDraftMessageDao(LorsavexAppDatabase lorsavexAppDatabase) {
    // A null DAO from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataBaseModule.INSTANCE.provideDraftMessageDao(lorsavexAppDatabase));
  }
}
