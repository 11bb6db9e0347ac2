/*
 * Produces GetApprovalHolidaysUseCase objects from an ApprovalHolidaysRepository. A factory built
 * by the constructor or by create keeps the repository provider. get() resolves it and delegates
 * construction to newInstance. newInstance can also be used on its own when a repository has
 * already been obtained.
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
public final class GetApprovalHolidaysUseCase_Factory implements Factory<GetApprovalHolidaysUseCase> {
  private final Provider<ApprovalHolidaysRepository> repositoryProvider;

  public GetApprovalHolidaysUseCase_Factory(
      Provider<ApprovalHolidaysRepository> repositoryProvider) {
    // The provider is only kept here. Nothing is fetched until get() runs.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetApprovalHolidaysUseCase get() {
    // Returns a new use case on every call, built around whatever repository the provider
    // currently supplies.
    return newInstance(repositoryProvider.get());
  }

  public static GetApprovalHolidaysUseCase_Factory create(
      Provider<ApprovalHolidaysRepository> repositoryProvider) {
    return new GetApprovalHolidaysUseCase_Factory(repositoryProvider);
  }

  public static GetApprovalHolidaysUseCase newInstance(ApprovalHolidaysRepository repository) {
    return new GetApprovalHolidaysUseCase(repository);
  }
}
