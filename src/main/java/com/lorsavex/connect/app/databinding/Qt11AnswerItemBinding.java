/*
 * Wraps a draggable answer row layout, holding its order label, answer text and drag handle image
 * as non-null fields. The inflate overloads delegate to bind, which finds the three required
 * children in sequence. A missing child ends binding with a NullPointerException naming that
 * child's resource instead of yielding a binding with gaps.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

/**
 * A view binding class for the views in layout file 'qt_11_answer_item.xml'.
 */
public final class Qt11AnswerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerOrder;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final ImageView dragImage;

  @NonNull
  public static Qt11AnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Qt11AnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_11_answer_item, parent, false);
    // Attaching happens here rather than in the inflater, so when the flag is true a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Qt11AnswerItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, skipping
    // the constructor.
    missingId: {
      id = R.id.answer_order;
      TextView answerOrder = ViewBindings.findChildViewById(rootView, id);
      if (answerOrder == null) {
        break missingId;
      }

      id = R.id.answer_text;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.drag_image;
      ImageView dragImage = ViewBindings.findChildViewById(rootView, id);
      if (dragImage == null) {
        break missingId;
      }

      // Construction happens only after all three lookups return non-null, which keeps every
      // public field non-null. The root cast requires a RelativeLayout.
      return new Qt11AnswerItemBinding((RelativeLayout) rootView, answerOrder, answerText,
          dragImage);
    }
    // At this point id holds whichever of answer_order, answer_text or drag_image was not found,
    // in that checking order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private Qt11AnswerItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView answerOrder,
      @NonNull TextView answerText, @NonNull ImageView dragImage) {
    this.rootView = rootView;
    this.answerOrder = answerOrder;
    this.answerText = answerText;
    this.dragImage = dragImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the root passed to bind, still as a RelativeLayout.
    return rootView;
  }
}
