/*
 * Builds EvaluateUseCase objects backed by an ApprovalHolidaysRepository. create stores a
 * repository provider in a new factory. get() resolves that provider and passes the repository to
 * newInstance, which runs the use case constructor. Callers holding a repository can use
 * newInstance directly and skip the provider.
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
public final class EvaluateUseCase_Factory implements Factory<EvaluateUseCase> {
  private final Provider<ApprovalHolidaysRepository> repositoryProvider;

  public EvaluateUseCase_Factory(Provider<ApprovalHolidaysRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EvaluateUseCase get() {
    // Every call resolves the provider and constructs a new EvaluateUseCase; the factory keeps no
    // built instance.
    return newInstance(repositoryProvider.get());
  }

  public static EvaluateUseCase_Factory create(
      Provider<ApprovalHolidaysRepository> repositoryProvider) {
    return new EvaluateUseCase_Factory(repositoryProvider);
  }

  public static EvaluateUseCase newInstance(ApprovalHolidaysRepository repository) {
    return new EvaluateUseCase(repository);
  }
}
