/*
 * Supplies FilterLayoutViewModel objects for dependency injection. get() and newInstance() both
 * call the no-argument constructor, so every call yields a new view model.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterLayoutViewModel_Factory implements Factory<FilterLayoutViewModel> {
  @Override
  public FilterLayoutViewModel get() {
    return newInstance();
  }

  public static FilterLayoutViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterLayoutViewModel newInstance() {
    return new FilterLayoutViewModel();
  }

  /**
   * The JVM loads this holder only when create() first reads INSTANCE, so the one shared factory
   * is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final FilterLayoutViewModel_Factory INSTANCE = new FilterLayoutViewModel_Factory();
  }
}
