/*
 * Creates CommentsViewModelCompose objects for injection from a CommentsUseCases provider: get
 * resolves the use cases and passes them to newInstance, while create only wraps the provider, so
 * nothing is resolved before get runs.
 */
package com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel;

import com.lorsavex.connect.app.v2.features.feature_comments.domain.use_case.CommentsUseCases;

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
public final class CommentsViewModelCompose_Factory implements Factory<CommentsViewModelCompose> {
  // Read on each get call, so every view model receives whatever the provider yields at that
  // moment.
  private final Provider<CommentsUseCases> useCasesProvider;

  public CommentsViewModelCompose_Factory(Provider<CommentsUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public CommentsViewModelCompose get() {
    return newInstance(useCasesProvider.get());
  }

  public static CommentsViewModelCompose_Factory create(
      Provider<CommentsUseCases> useCasesProvider) {
    return new CommentsViewModelCompose_Factory(useCasesProvider);
  }

  // Builds the view model directly from use cases already in hand.
  public static CommentsViewModelCompose newInstance(CommentsUseCases useCases) {
    return new CommentsViewModelCompose(useCases);
  }
}
