/*
 * Full-screen host for ProfileTabFragment. It opens with a slide-up animation and closes with a
 * slide-down one.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view

import android.os.Bundle

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.databinding.ActivityProfileV2Binding

import dagger.hilt.android.AndroidEntryPoint

/**
 * Because a base class is passed to the annotation, Hilt's generated Hilt_ProfileV2Activity
 * extends BaseActivity.
 */
@AndroidEntryPoint(BaseActivity::class)
class ProfileV2Activity : Hilt_ProfileV2Activity() {

  private lateinit var binding: ActivityProfileV2Binding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The new screen slides in from below while the old one stays still. This must follow
    // super.onCreate.
    overridePendingTransition(R.anim.slide_in_up_transition, R.anim.stay_animation)
    binding = ActivityProfileV2Binding.inflate(layoutInflater)
    setContentView(binding.root)
    // The ProfileTabFragment is added only on first creation; on recreation the restored one is
    // kept.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
          .replace(R.id.fragment_container, ProfileTabFragment())
          .commit()
    }
  }

  override fun onBackPressed() {
    super.onBackPressed()
    // Called after super so the slide-down overrides the default exit transition.
    overridePendingTransition(0, R.anim.slide_out_down_transition)
  }
}
