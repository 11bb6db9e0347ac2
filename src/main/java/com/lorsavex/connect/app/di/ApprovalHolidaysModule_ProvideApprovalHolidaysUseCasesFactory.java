/*
 * Builds ApprovalHolidaysUseCases on top of an ApprovalHolidaysRepository, the type the approval
 * holidays repository factory supplies. get() reads the repository provider and passes the result
 * to provideApprovalHolidaysUseCases, which delegates to ApprovalHolidaysModule.INSTANCE and
 * rejects null.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.repository.ApprovalHolidaysRepository;
import com.lorsavex.connect.app.v2.features.feature_approval_holidays.domain.use_case.ApprovalHolidaysUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApprovalHolidaysModule_ProvideApprovalHolidaysUseCasesFactory implements Factory<ApprovalHolidaysUseCases> {
  private final Provider<ApprovalHolidaysRepository> repositoryProvider;

  public ApprovalHolidaysModule_ProvideApprovalHolidaysUseCasesFactory(
      Provider<ApprovalHolidaysRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Calls the module method on every invocation; this class keeps no use cases between calls.
   */
  @Override
  public ApprovalHolidaysUseCases get() {
    return provideApprovalHolidaysUseCases(repositoryProvider.get());
  }

  public static ApprovalHolidaysModule_ProvideApprovalHolidaysUseCasesFactory create(
      Provider<ApprovalHolidaysRepository> repositoryProvider) {
    return new ApprovalHolidaysModule_ProvideApprovalHolidaysUseCasesFactory(repositoryProvider);
  }

  /**
   * A null return from the module becomes a NullPointerException here.
   */
  public static ApprovalHolidaysUseCases provideApprovalHolidaysUseCases(
      ApprovalHolidaysRepository repository) {
    return Preconditions.checkNotNullFromProvides(ApprovalHolidaysModule.INSTANCE.provideApprovalHolidaysUseCases(repository));
  }
}
