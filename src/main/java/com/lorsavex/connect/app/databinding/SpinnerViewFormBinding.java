/*
 * Binds the form spinner layout: a RelativeLayout root holding a Lottie play/pause animation, a
 * content LinearLayout and three text views. The inflate overloads delegate to bind, which
 * resolves each child by id in sequence and uses the root as spinnerContainer. The first missing
 * child aborts binding with an exception naming its resource, so every public field is non-null on
 * success.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lorsavex.connect.app.R;

/**
 * A view binding class for the views in layout file 'spinner_view_form.xml'.
 */
public final class SpinnerViewFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first lookup in bind, so if this view is absent, its id is the one reported even when
   * others are missing too.
   */
  @NonNull
  public final LottieAnimationView btnPlayPause;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final RelativeLayout spinnerContainer;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static SpinnerViewFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerViewFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. Adding happens on the next lines
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_view_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerViewFormBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // Order is btn_play_pause, ly_content, then the root cast, tv_step, tv_subtitle, tv_title.
      // The error reflects the first failure in that sequence.
      id = R.id.btn_play_pause;
      LottieAnimationView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById searches only descendants. The cast happens
      // before the text lookups, so a wrong root type fails first as ClassCastException.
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

      // Built only when all five lookups succeed. rootView and spinnerContainer are the same
      // object.
      return new SpinnerViewFormBinding((RelativeLayout) rootView, btnPlayPause, lyContent,
          spinnerContainer, tvStep, tvSubtitle, tvTitle);
    }
    // id keeps the value of the lookup that returned null when control leaves the block by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private SpinnerViewFormBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView btnPlayPause, @NonNull LinearLayout lyContent,
      @NonNull RelativeLayout spinnerContainer, @NonNull TextView tvStep,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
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
