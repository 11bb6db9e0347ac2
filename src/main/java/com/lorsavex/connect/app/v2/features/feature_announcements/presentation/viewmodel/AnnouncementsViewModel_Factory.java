/*
 * Builds AnnouncementsViewModel objects for dependency injection. The factory holds a Provider of
 * AnnouncementsUseCases. Each get() pulls a use-case object from that provider and passes it to
 * newInstance, which calls the view model constructor. create wraps a provider in a new factory.
 * newInstance lets a caller that already holds the use cases build the view model without any
 * provider.
 */
package com.lorsavex.connect.app.v2.features.feature_announcements.presentation.viewmodel;

import com.lorsavex.connect.app.v2.features.feature_announcements.domain.use_case.AnnouncementsUseCases;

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
public final class AnnouncementsViewModel_Factory implements Factory<AnnouncementsViewModel> {
  private final Provider<AnnouncementsUseCases> announcementsUseCasesProvider;

  public AnnouncementsViewModel_Factory(
      Provider<AnnouncementsUseCases> announcementsUseCasesProvider) {
    this.announcementsUseCasesProvider = announcementsUseCasesProvider;
  }

  @Override
  public AnnouncementsViewModel get() {
    // The provider is asked again on every call, and a new view model is constructed each time;
    // the factory itself caches nothing.
    return newInstance(announcementsUseCasesProvider.get());
  }

  public static AnnouncementsViewModel_Factory create(
      Provider<AnnouncementsUseCases> announcementsUseCasesProvider) {
    return new AnnouncementsViewModel_Factory(announcementsUseCasesProvider);
  }

  public static AnnouncementsViewModel newInstance(AnnouncementsUseCases announcementsUseCases) {
    return new AnnouncementsViewModel(announcementsUseCases);
  }
}
