/*
 * Creates GetApprovalRosterNotesUseCase objects for injection. The factory holds one
 * ApprovalHolidaysRepository provider. get() resolves it and passes the repository to newInstance,
 * which runs the use case constructor. This factory has the same shape as the other approval
 * holidays use case factories and differs only in the type it builds.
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
public final class GetApprovalRosterNotesUseCase_Factory implements Factory<GetApprovalRosterNotesUseCase> {
  private final Provider<ApprovalHolidaysRepository> repositoryProvider;

  public GetApprovalRosterNotesUseCase_Factory(
      Provider<ApprovalHolidaysRepository> repositoryProvider) {
    // This is the factory's only state. It is final, so every use case this factory builds draws
    // from the same provider.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetApprovalRosterNotesUseCase get() {
    // No caching happens here: each call resolves the repository and constructs a new
    // GetApprovalRosterNotesUseCase.
    return newInstance(repositoryProvider.get());
  }

  public static GetApprovalRosterNotesUseCase_Factory create(
      Provider<ApprovalHolidaysRepository> repositoryProvider) {
    return new GetApprovalRosterNotesUseCase_Factory(repositoryProvider);
  }

  public static GetApprovalRosterNotesUseCase newInstance(ApprovalHolidaysRepository repository) {
    return new GetApprovalRosterNotesUseCase(repository);
  }
}
