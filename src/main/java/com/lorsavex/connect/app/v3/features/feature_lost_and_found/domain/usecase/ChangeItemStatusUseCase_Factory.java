/*
 * Supplies ChangeItemStatusUseCase instances built around a LostAndFoundRepository. The repository
 * provider is stored at construction and is only called when get runs. Each get therefore builds a
 * new use case holding whatever repository the provider returns at that point.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.usecase;

import com.lorsavex.connect.app.v3.features.feature_lost_and_found.data.repository.LostAndFoundRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ChangeItemStatusUseCase_Factory implements Factory<ChangeItemStatusUseCase> {
  private final Provider<LostAndFoundRepository> lostAndFoundRepositoryProvider;

  public ChangeItemStatusUseCase_Factory(
      Provider<LostAndFoundRepository> lostAndFoundRepositoryProvider) {
    this.lostAndFoundRepositoryProvider = lostAndFoundRepositoryProvider;
  }

  @Override
  public ChangeItemStatusUseCase get() {
    // Resolves the repository and delegates to newInstance; no instance is cached, so repeated
    // calls give separate use cases.
    return newInstance(lostAndFoundRepositoryProvider.get());
  }

  public static ChangeItemStatusUseCase_Factory create(
      Provider<LostAndFoundRepository> lostAndFoundRepositoryProvider) {
    return new ChangeItemStatusUseCase_Factory(lostAndFoundRepositoryProvider);
  }

  // Builds the use case from a repository the caller already holds, bypassing the provider
  // entirely.
  public static ChangeItemStatusUseCase newInstance(LostAndFoundRepository lostAndFoundRepository) {
    return new ChangeItemStatusUseCase(lostAndFoundRepository);
  }
}
