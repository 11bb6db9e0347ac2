/*
 * Supplies NewsUseCases by resolving a NewsRepository through its provider and passing it to the
 * News module, so it sits downstream of the News repository binding.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_news.domain.repository.NewsRepository;
import com.lorsavex.connect.app.v2.features.feature_news.domain.use_case.NewsUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NewsModule_ProvideNewsUseCasesFactory implements Factory<NewsUseCases> {
  private final Provider<NewsRepository> repositoryProvider;

  public NewsModule_ProvideNewsUseCasesFactory(Provider<NewsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsUseCases get() {
    // Each call resolves the repository and invokes the module again; the factory holds no result
    // between calls.
    return provideNewsUseCases(repositoryProvider.get());
  }

  public static NewsModule_ProvideNewsUseCasesFactory create(
      Provider<NewsRepository> repositoryProvider) {
    return new NewsModule_ProvideNewsUseCasesFactory(repositoryProvider);
  }

  public static NewsUseCases provideNewsUseCases(NewsRepository repository) {
    // Null-checked, so a module returning null fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NewsModule.INSTANCE.provideNewsUseCases(repository));
  }
}
