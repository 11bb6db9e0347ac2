/*
 * Creates CreateLostItemUseCase objects that depend on a single LostAndFoundRepository. The
 * provider given to the constructor or to create is kept unresolved. Each get asks it for a
 * repository and wraps that in a freshly constructed use case.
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
public final class CreateLostItemUseCase_Factory implements Factory<CreateLostItemUseCase> {
  private final Provider<LostAndFoundRepository> lostAndFoundRepositoryProvider;

  public CreateLostItemUseCase_Factory(
      Provider<LostAndFoundRepository> lostAndFoundRepositoryProvider) {
    this.lostAndFoundRepositoryProvider = lostAndFoundRepositoryProvider;
  }

  @Override
  public CreateLostItemUseCase get() {
    // Each call resolves the repository again and constructs another use case; this factory keeps
    // no earlier result.
    return newInstance(lostAndFoundRepositoryProvider.get());
  }

  public static CreateLostItemUseCase_Factory create(
      Provider<LostAndFoundRepository> lostAndFoundRepositoryProvider) {
    return new CreateLostItemUseCase_Factory(lostAndFoundRepositoryProvider);
  }

  // Direct construction path for callers that already have a repository, such as the get method
  // above.
  public static CreateLostItemUseCase newInstance(LostAndFoundRepository lostAndFoundRepository) {
    return new CreateLostItemUseCase(lostAndFoundRepository);
  }
}
