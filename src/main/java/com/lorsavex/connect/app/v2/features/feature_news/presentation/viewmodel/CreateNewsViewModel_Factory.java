/*
 * Builds CreateNewsViewModel objects for Dagger. The factory holds four providers, one for each
 * constructor dependency, and asks each of them for a value whenever get is called. create wraps a
 * set of providers in a new factory. newInstance is the single place that calls the view model
 * constructor, so get and any direct caller build the object the same way.
 */
package com.lorsavex.connect.app.v2.features.feature_news.presentation.viewmodel;

import com.lorsavex.connect.app.core.session.app.domain.use_case.LoadDepartmentsUseCase;
import com.lorsavex.connect.app.core.session.app.domain.use_case.LoadHotelsUseCase;
import com.lorsavex.connect.app.core.session.app.domain.use_case.LoadStaffUseCase;
import com.lorsavex.connect.app.v2.features.feature_news.domain.use_case.NewsUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateNewsViewModel_Factory implements Factory<CreateNewsViewModel> {
  /**
   * The providers are kept unchanged for the factory's lifetime. Whether repeated get calls see
   * the same NewsUseCases depends only on how this provider is scoped, not on this class.
   */
  private final Provider<NewsUseCases> newsUseCasesProvider;

  private final Provider<LoadStaffUseCase> loadStaffUseCaseProvider;

  private final Provider<LoadHotelsUseCase> loadHotelsUseCaseProvider;

  private final Provider<LoadDepartmentsUseCase> loadDepartmentsUseCaseProvider;

  public CreateNewsViewModel_Factory(Provider<NewsUseCases> newsUseCasesProvider,
      Provider<LoadStaffUseCase> loadStaffUseCaseProvider,
      Provider<LoadHotelsUseCase> loadHotelsUseCaseProvider,
      Provider<LoadDepartmentsUseCase> loadDepartmentsUseCaseProvider) {
    this.newsUseCasesProvider = newsUseCasesProvider;
    this.loadStaffUseCaseProvider = loadStaffUseCaseProvider;
    this.loadHotelsUseCaseProvider = loadHotelsUseCaseProvider;
    this.loadDepartmentsUseCaseProvider = loadDepartmentsUseCaseProvider;
  }

  @Override
  public CreateNewsViewModel get() {
    // Each call asks every provider again, in constructor order, so two calls give two separate
    // view models. The argument order must match the parameters of newInstance.
    return newInstance(newsUseCasesProvider.get(), loadStaffUseCaseProvider.get(), loadHotelsUseCaseProvider.get(), loadDepartmentsUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call; nothing here is cached.
   */
  public static CreateNewsViewModel_Factory create(Provider<NewsUseCases> newsUseCasesProvider,
      Provider<LoadStaffUseCase> loadStaffUseCaseProvider,
      Provider<LoadHotelsUseCase> loadHotelsUseCaseProvider,
      Provider<LoadDepartmentsUseCase> loadDepartmentsUseCaseProvider) {
    return new CreateNewsViewModel_Factory(newsUseCasesProvider, loadStaffUseCaseProvider, loadHotelsUseCaseProvider, loadDepartmentsUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding the use cases can build the
   * view model without any providers.
   */
  public static CreateNewsViewModel newInstance(NewsUseCases newsUseCases,
      LoadStaffUseCase loadStaffUseCase, LoadHotelsUseCase loadHotelsUseCase,
      LoadDepartmentsUseCase loadDepartmentsUseCase) {
    return new CreateNewsViewModel(newsUseCases, loadStaffUseCase, loadHotelsUseCase, loadDepartmentsUseCase);
  }
}
