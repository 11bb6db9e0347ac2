/*
 * Wraps the dynform_qt7 layout: a ConstraintLayout with a CheckBox and a PDFView. inflate builds
 * the views and calls bind. bind finds both children by id and returns the binding, or throws an
 * exception naming the first id not found.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class DynformQt7Binding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final CheckBox contentQt7;

  /**
   * This field is filled from R.id.pdfView, and the view must be a PDFView or a subclass of it.
   */
  @NonNull public final PDFView pdfView;

  @NonNull
  public static DynformQt7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynformQt7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding to parent only on request keeps the view from being
    // attached twice.
    View root = inflater.inflate(R.layout.dynform_qt7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DynformQt7Binding(@NonNull ConstraintLayout rootView, @NonNull CheckBox contentQt7,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.contentQt7 = contentQt7;
    this.pdfView = pdfView;
  }

  @NonNull
  public static DynformQt7Binding bind(@NonNull View rootView) {
    int id;
    // If the CheckBox is missing, the search stops right away and the PDFView is never looked up.
    missingId: {
      id = R.id.content_qt7;
      CheckBox contentQt7 = ViewBindings.findChildViewById(rootView, id);
      if (contentQt7 == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // Both lookups have returned views at this point, so the instance never holds a null field.
      return new DynformQt7Binding((ConstraintLayout) rootView, contentQt7, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
