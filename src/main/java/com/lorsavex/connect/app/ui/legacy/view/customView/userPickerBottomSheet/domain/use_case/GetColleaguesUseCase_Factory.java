/*
 * Builds GetColleaguesUseCase objects for Dagger from a provider of ColleaguesRepository. Each
 * get() call fetches a repository from the provider and passes it to newInstance, which calls the
 * use case constructor. create only wraps the provider, so nothing is resolved until get() runs.
 */
package com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.use_case;

import com.lorsavex.connect.app.ui.legacy.view.customView.userPickerBottomSheet.domain.repository.ColleaguesRepository;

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
    "cast"
})
public final class GetColleaguesUseCase_Factory implements Factory<GetColleaguesUseCase> {
  private final Provider<ColleaguesRepository> repositoryProvider;

  public GetColleaguesUseCase_Factory(Provider<ColleaguesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetColleaguesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetColleaguesUseCase_Factory create(
      Provider<ColleaguesRepository> repositoryProvider) {
    return new GetColleaguesUseCase_Factory(repositoryProvider);
  }

  // Static entry point that bypasses the provider, for callers that already hold a repository.
  public static GetColleaguesUseCase newInstance(ColleaguesRepository repository) {
    return new GetColleaguesUseCase(repository);
  }
}
