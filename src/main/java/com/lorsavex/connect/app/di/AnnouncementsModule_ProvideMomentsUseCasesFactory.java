/*
 * Turns an AnnouncementsRepository, the type the announcements repository factory produces, into
 * AnnouncementsUseCases. The repository comes from the provider given at construction and is read
 * on each get(). It then goes to provideMomentsUseCases, which delegates to
 * AnnouncementsModule.INSTANCE and refuses a null result.
 */
package com.lorsavex.connect.app.di;

import com.lorsavex.connect.app.v2.features.feature_announcements.domain.repository.AnnouncementsRepository;
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.use_case.AnnouncementsUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnnouncementsModule_ProvideMomentsUseCasesFactory implements Factory<AnnouncementsUseCases> {
  private final Provider<AnnouncementsRepository> repositoryProvider;

  public AnnouncementsModule_ProvideMomentsUseCasesFactory(
      Provider<AnnouncementsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AnnouncementsUseCases get() {
    return provideMomentsUseCases(repositoryProvider.get());
  }

  /**
   * Builds a new factory on every call, the same as calling the constructor.
   */
  public static AnnouncementsModule_ProvideMomentsUseCasesFactory create(
      Provider<AnnouncementsRepository> repositoryProvider) {
    return new AnnouncementsModule_ProvideMomentsUseCasesFactory(repositoryProvider);
  }

  /**
   * A null from the module method raises NullPointerException instead of being passed on.
   */
  public static AnnouncementsUseCases provideMomentsUseCases(AnnouncementsRepository repository) {
    return Preconditions.checkNotNullFromProvides(AnnouncementsModule.INSTANCE.provideMomentsUseCases(repository));
  }
}
