/*
 * Creates GetHolidaysTypeUseCase objects from an ApprovalHolidaysRepository. A factory made by
 * create keeps the repository provider. get() resolves it and delegates to newInstance, which runs
 * the use case constructor. Code that already holds a repository can call newInstance without any
 * provider.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.use_case;

import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.repository.ApprovalHolidaysRepository;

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
public final class GetHolidaysTypeUseCase_Factory implements Factory<GetHolidaysTypeUseCase> {
  private final Provider<ApprovalHolidaysRepository> repositoryProvider;

  public GetHolidaysTypeUseCase_Factory(Provider<ApprovalHolidaysRepository> repositoryProvider) {
    // Holds the repository source. Its lookup is deferred to get(), so creating the factory does
    // not touch the repository.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetHolidaysTypeUseCase get() {
    // Every call builds a new GetHolidaysTypeUseCase around the repository the provider returns at
    // that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetHolidaysTypeUseCase_Factory create(
      Provider<ApprovalHolidaysRepository> repositoryProvider) {
    return new GetHolidaysTypeUseCase_Factory(repositoryProvider);
  }

  public static GetHolidaysTypeUseCase newInstance(ApprovalHolidaysRepository repository) {
    return new GetHolidaysTypeUseCase(repository);
  }
}
