/*
 * Supplies GetDepartmentsUseCase objects built on an ApprovalHolidaysRepository. The factory
 * stores the repository provider. Each get() resolves the provider and passes the repository to
 * newInstance, which invokes the use case constructor. create is a static equivalent of the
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
public final class GetDepartmentsUseCase_Factory implements Factory<GetDepartmentsUseCase> {
  private final Provider<ApprovalHolidaysRepository> repositoryProvider;

  public GetDepartmentsUseCase_Factory(Provider<ApprovalHolidaysRepository> repositoryProvider) {
    // Only the provider is kept. The repository is not requested until a use case is actually
    // built.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDepartmentsUseCase get() {
    // A new GetDepartmentsUseCase is created per call; any sharing of the repository comes from
    // the provider, not from this factory.
    return newInstance(repositoryProvider.get());
  }

  public static GetDepartmentsUseCase_Factory create(
      Provider<ApprovalHolidaysRepository> repositoryProvider) {
    return new GetDepartmentsUseCase_Factory(repositoryProvider);
  }

  public static GetDepartmentsUseCase newInstance(ApprovalHolidaysRepository repository) {
    return new GetDepartmentsUseCase(repository);
  }
}
