/*
 * On every back stack change, passes the fragment given at construction to the static
 * ProfileTabFragment.showAppBarIfNoFragment, so the fragment reacts whenever entries are pushed or
 * popped.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view;

import androidx.fragment.app.FragmentManager;

public final class ProfileTabBackStackListener implements FragmentManager.OnBackStackChangedListener {

  public final ProfileTabFragment fragment;

  public ProfileTabBackStackListener(ProfileTabFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onBackStackChanged() {
    ProfileTabFragment.showAppBarIfNoFragment(fragment);
  }
}
