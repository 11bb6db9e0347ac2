/*
 * Wraps the dynform_qt12 layout: a LinearLayout with a question title, a Material Slider and a
 * TextView named sliderValue. inflate and bind only locate and hold these views; nothing here sets
 * or reads the slider's value or connects it to the TextView.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.slider.Slider;

public final class DynformQt12Binding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView dynformQuestionTitle;

  @NonNull public final Slider slider;

  /**
   * This TextView is held apart from the Slider; keeping the two in step is left to whoever uses
   * the binding.
   */
  @NonNull public final TextView sliderValue;

  @NonNull
  public static DynformQt12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynformQt12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached, then added to parent only when attachToParent
    // is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.dynform_qt12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DynformQt12Binding(@NonNull LinearLayout rootView,
      @NonNull TextView dynformQuestionTitle, @NonNull Slider slider,
      @NonNull TextView sliderValue) {
    this.rootView = rootView;
    this.dynformQuestionTitle = dynformQuestionTitle;
    this.slider = slider;
    this.sliderValue = sliderValue;
  }

  @NonNull
  public static DynformQt12Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: title, slider, slider_value. Only the first view that is
    // absent gets reported; for example, if both slider and slider_value are missing, the message
    // names slider.
    missingId: {
      id = R.id.dynform_question_title;
      TextView dynformQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dynformQuestionTitle == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.slider_value;
      TextView sliderValue = ViewBindings.findChildViewById(rootView, id);
      if (sliderValue == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout. The binding keeps that root,
      // and getRoot returns it.
      return new DynformQt12Binding((LinearLayout) rootView, dynformQuestionTitle, slider,
          sliderValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
