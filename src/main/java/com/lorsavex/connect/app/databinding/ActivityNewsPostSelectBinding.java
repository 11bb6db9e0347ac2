/*
 * Binds the news post select layout, a CoordinatorLayout root holding a FloatingActionButton, a
 * RecyclerView and a Toolbar. inflate builds the tree from activity_news_post_select, and bind
 * looks up fb_back, send_list and toolbar in that order. bind returns a complete instance or
 * throws on the first id not found.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityNewsPostSelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fbBack;

  @NonNull
  public final RecyclerView sendList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only by bind, after all three lookups have returned non-null views.
   */
  private ActivityNewsPostSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fbBack, @NonNull RecyclerView sendList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fbBack = fbBack;
    this.sendList = sendList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsPostSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsPostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_news_post_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsPostSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fb_back;
      FloatingActionButton fbBack = ViewBindings.findChildViewById(rootView, id);
      if (fbBack == null) {
        break missingId;
      }

      id = R.id.send_list;
      RecyclerView sendList = ViewBindings.findChildViewById(rootView, id);
      if (sendList == null) {
        break missingId;
      }

      // If both send_list and toolbar are absent, the error names send_list, because the lookups
      // stop at the first null.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root of any type other than CoordinatorLayout fails this cast with ClassCastException.
      return new ActivityNewsPostSelectBinding((CoordinatorLayout) rootView, fbBack, sendList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
