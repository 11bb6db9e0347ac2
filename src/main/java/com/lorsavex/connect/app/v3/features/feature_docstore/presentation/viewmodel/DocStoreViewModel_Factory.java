/*
 * Builds DocStoreViewModel objects for the Dagger graph. The factory keeps a Provider of
 * GetDocListUseCase; get() fetches a use case from it and hands it to newInstance, which passes it
 * to the view model's constructor.
 */
package com.lorsavex.connect.app.v3.features.feature_docstore.presentation.viewmodel;

import com.lorsavex.connect.app.v3.features.feature_docstore.domain.usecase.GetDocListUseCase;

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
public final class DocStoreViewModel_Factory implements Factory<DocStoreViewModel> {
  private final Provider<GetDocListUseCase> getDocumentListProvider;

  public DocStoreViewModel_Factory(Provider<GetDocListUseCase> getDocumentListProvider) {
    this.getDocumentListProvider = getDocumentListProvider;
  }

  @Override
  public DocStoreViewModel get() {
    // Nothing is cached: each call creates a new view model and fetches the use case again, so a
    // new GetDocListUseCase may be built each time.
    return newInstance(getDocumentListProvider.get());
  }

  public static DocStoreViewModel_Factory create(
      Provider<GetDocListUseCase> getDocumentListProvider) {
    return new DocStoreViewModel_Factory(getDocumentListProvider);
  }

  // Lets callers construct the view model directly from a use case they already have.
  public static DocStoreViewModel newInstance(GetDocListUseCase getDocumentList) {
    return new DocStoreViewModel(getDocumentList);
  }
}
