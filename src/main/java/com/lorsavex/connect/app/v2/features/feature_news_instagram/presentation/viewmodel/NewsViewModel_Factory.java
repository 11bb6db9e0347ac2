/*
 * Builds NewsViewModel objects for Dagger from two providers, one for the news use cases and one
 * for the shared-preferences repository. get resolves both providers and passes the values to
 * newInstance, which is the only call to the view model constructor. create wraps a pair of
 * providers in a new factory each time it is called.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel;

import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository;
import com.lorsavex.connect.app.v2.features.feature_news.domain.use_case.NewsUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<NewsUseCases> newsUseCasesProvider;

  private final Provider<SharedPreferencesRepository> preferencesRepositoryProvider;

  public NewsViewModel_Factory(Provider<NewsUseCases> newsUseCasesProvider,
      Provider<SharedPreferencesRepository> preferencesRepositoryProvider) {
    this.newsUseCasesProvider = newsUseCasesProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public NewsViewModel get() {
    // Both providers are queried on every call, so each call returns a fresh view model. Any
    // sharing of the use cases or the repository comes from the providers' own scoping.
    return newInstance(newsUseCasesProvider.get(), preferencesRepositoryProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<NewsUseCases> newsUseCasesProvider,
      Provider<SharedPreferencesRepository> preferencesRepositoryProvider) {
    return new NewsViewModel_Factory(newsUseCasesProvider, preferencesRepositoryProvider);
  }

  /**
   * Callers that already hold both dependencies can use this method to build the view model
   * directly, without providers.
   */
  public static NewsViewModel newInstance(NewsUseCases newsUseCases,
      SharedPreferencesRepository preferencesRepository) {
    return new NewsViewModel(newsUseCases, preferencesRepository);
  }
}
