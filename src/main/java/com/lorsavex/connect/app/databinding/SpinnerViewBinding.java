/*
 * Binds a spinner view whose RelativeLayout root holds a content LinearLayout and step, subtitle
 * and title text views. bind finds each child by id in turn, takes the root itself as
 * spinnerContainer, and throws with the resource name of the first child it cannot find. The
 * inflate overloads only create the root, optionally attach it, and defer to bind.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

/**
 * A view binding class for the views in layout file 'spinner_view.xml'.
 */
public final class SpinnerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyContent;

  /**
   * References the root object, not a child. findChildViewById does not examine the root, so bind
   * obtains this by casting.
   */
  @NonNull
  public final RelativeLayout spinnerContainer;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static SpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off gives the root matching layout params. Attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookup order is ly_content, tv_step, tv_subtitle, tv_title, and the error names the first
      // of these found missing.
      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      // This cast runs after ly_content is found but before the text lookups. A root that is not a
      // RelativeLayout therefore throws ClassCastException even if tv_step is also absent.
      RelativeLayout spinnerContainer = (RelativeLayout) rootView;

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and spinnerContainer receive the same cast root.
      return new SpinnerViewBinding((RelativeLayout) rootView, lyContent, spinnerContainer, tvStep,
          tvSubtitle, tvTitle);
    }
    // id holds the failed lookup here; for example, a missing tv_subtitle after tv_step succeeds
    // yields that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private SpinnerViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lyContent,
      @NonNull RelativeLayout spinnerContainer, @NonNull TextView tvStep,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.spinnerContainer = spinnerContainer;
    this.tvStep = tvStep;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
