/*
 * Builds GetDocListUseCase objects for the Dagger graph from a DocStoreRepository. The factory
 * holds a Provider of the repository; get() pulls a repository from it and passes it to
 * newInstance, which calls the use case constructor.
 */
package com.lorsavex.connect.app.v3.features.feature_docstore.domain.usecase;

import com.lorsavex.connect.app.v3.features.feature_docstore.data.repository.DocStoreRepository;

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
public final class GetDocListUseCase_Factory implements Factory<GetDocListUseCase> {
  private final Provider<DocStoreRepository> docStoreRepositoryProvider;

  public GetDocListUseCase_Factory(Provider<DocStoreRepository> docStoreRepositoryProvider) {
    this.docStoreRepositoryProvider = docStoreRepositoryProvider;
  }

  @Override
  public GetDocListUseCase get() {
    // Every call builds a new use case and asks the provider again. Whether the repository is
    // shared across calls depends on how that provider is scoped.
    return newInstance(docStoreRepositoryProvider.get());
  }

  public static GetDocListUseCase_Factory create(
      Provider<DocStoreRepository> docStoreRepositoryProvider) {
    return new GetDocListUseCase_Factory(docStoreRepositoryProvider);
  }

  // Builds the use case from a repository the caller already holds, without going through a
  // provider.
  public static GetDocListUseCase newInstance(DocStoreRepository docStoreRepository) {
    return new GetDocListUseCase(docStoreRepository);
  }
}
