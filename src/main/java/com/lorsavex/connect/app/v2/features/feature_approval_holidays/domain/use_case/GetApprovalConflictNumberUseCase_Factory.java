/*
 * Creates GetApprovalConflictNumberUseCase objects on demand. The factory keeps an
 * ApprovalHolidaysRepository provider, the same dependency type used by the other approval
 * holidays use case factories. get() resolves the provider and hands the repository to
 * newInstance, which calls the use case constructor. create is a static shortcut for the
 * constructor.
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
public final class GetApprovalConflictNumberUseCase_Factory implements Factory<GetApprovalConflictNumberUseCase> {
  private final Provider<ApprovalHolidaysRepository> repositoryProvider;

  public GetApprovalConflictNumberUseCase_Factory(
      Provider<ApprovalHolidaysRepository> repositoryProvider) {
    // Storing the provider rather than a repository defers the lookup to get(), so the factory can
    // be created before a repository is available.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetApprovalConflictNumberUseCase get() {
    // Each call yields a new use case; whether calls share one repository depends on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static GetApprovalConflictNumberUseCase_Factory create(
      Provider<ApprovalHolidaysRepository> repositoryProvider) {
    return new GetApprovalConflictNumberUseCase_Factory(repositoryProvider);
  }

  public static GetApprovalConflictNumberUseCase newInstance(
      ApprovalHolidaysRepository repository) {
    return new GetApprovalConflictNumberUseCase(repository);
  }
}
