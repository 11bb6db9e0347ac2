/*
 * Declares the member-injection entry point that Hilt installs in FragmentComponent for
 * NewsFeedFragment; the component implements injectNewsFeedFragment to fill that fragment's
 * injected fields.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewsFeedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewsFeedFragment_GeneratedInjector {
  void injectNewsFeedFragment(NewsFeedFragment newsFeedFragment);
}
