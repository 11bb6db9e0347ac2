/*
 * ButterKnife binding that assigns the tutorial fragment container on construction and clears it
 * on unbind. The container is required, so binding throws if the layout lacks it.
 */
package com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    target.tutorialFragmentContainer = Utils.findRequiredViewAsType(source, R.id.tutorial_fragment_container, "field 'tutorialFragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialActivity target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutorialFragmentContainer = null;
  }
}
