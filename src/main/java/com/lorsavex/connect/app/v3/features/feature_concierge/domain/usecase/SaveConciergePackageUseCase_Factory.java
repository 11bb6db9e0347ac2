/*
 * Supplies SaveConciergePackageUseCase instances to Dagger, each wired to whatever
 * ConciergeRepository the stored provider returns at the moment get() runs. newInstance is the
 * only place the constructor is called, serving both get() and callers that pass the repository
 * directly.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.domain.usecase;

import com.lorsavex.connect.app.v3.features.feature_concierge.data.repository.ConciergeRepository;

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
    "KotlinInternalInJava"
})
public final class SaveConciergePackageUseCase_Factory implements Factory<SaveConciergePackageUseCase> {
  // Final and assigned once in the constructor, so a factory stays bound to the provider it was
  // created with.
  private final Provider<ConciergeRepository> conciergeRepositoryProvider;

  public SaveConciergePackageUseCase_Factory(
      Provider<ConciergeRepository> conciergeRepositoryProvider) {
    this.conciergeRepositoryProvider = conciergeRepositoryProvider;
  }

  @Override
  public SaveConciergePackageUseCase get() {
    return newInstance(conciergeRepositoryProvider.get());
  }

  // Returns a new factory on each call; unlike the key factories in this package set, it has no
  // shared singleton.
  public static SaveConciergePackageUseCase_Factory create(
      Provider<ConciergeRepository> conciergeRepositoryProvider) {
    return new SaveConciergePackageUseCase_Factory(conciergeRepositoryProvider);
  }

  public static SaveConciergePackageUseCase newInstance(
      ConciergeRepository conciergeRepository) {
    return new SaveConciergePackageUseCase(conciergeRepository);
  }
}
