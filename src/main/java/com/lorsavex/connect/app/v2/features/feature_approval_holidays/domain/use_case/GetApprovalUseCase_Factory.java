/*
 * Builds GetApprovalUseCase objects from an ApprovalHolidaysRepository. create wraps a repository
 * provider in a new factory. get() resolves the provider and passes the result to newInstance,
 * which calls the use case constructor. newInstance also lets callers supply a repository
 * directly.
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
public final class GetApprovalUseCase_Factory implements Factory<GetApprovalUseCase> {
  private final Provider<ApprovalHolidaysRepository> repositoryProvider;

  public GetApprovalUseCase_Factory(Provider<ApprovalHolidaysRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetApprovalUseCase get() {
    // Each invocation resolves the provider again and constructs a new use case rather than
    // reusing an earlier one.
    return newInstance(repositoryProvider.get());
  }

  public static GetApprovalUseCase_Factory create(
      Provider<ApprovalHolidaysRepository> repositoryProvider) {
    return new GetApprovalUseCase_Factory(repositoryProvider);
  }

  public static GetApprovalUseCase newInstance(ApprovalHolidaysRepository repository) {
    return new GetApprovalUseCase(repository);
  }
}
