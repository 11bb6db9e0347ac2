/*
 * Connects NewsPostSelectActivity to its layout. The constructor looks up the RecyclerView and
 * back button under the given root view, stores the RecyclerView in the activity field and sends
 * debounced back-button clicks to submitButton. unbind reverses this and may run only once.
 */
package com.lorsavex.connect.app.v2.features.feature_news.presentation.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;

public class NewsPostSelectActivity_ViewBinding implements Unbinder {
  private NewsPostSelectActivity target;

  private View backButtonView;

  @UiThread
  public NewsPostSelectActivity_ViewBinding(NewsPostSelectActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsPostSelectActivity_ViewBinding(final NewsPostSelectActivity target, View source) {
    this.target = target;

    View view;
    target.sendList = Utils.findRequiredViewAsType(source, R.id.send_list, "field 'sendList'", RecyclerView.class);
    // A missing fb_back or send_list view throws here, and the description string names the field
    // or method it was meant for.
    view = Utils.findRequiredView(source, R.id.fb_back, "method 'submitButton'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPostSelectActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendList = null;

    // Removes the click listener so the button no longer holds a reference back to the activity
    // after unbinding.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
