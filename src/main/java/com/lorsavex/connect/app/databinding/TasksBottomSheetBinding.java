/*
 * Binds the tasks bottom sheet layout, exposing its chip group next to the ConstraintLayout root.
 * Both inflate overloads end in bind, which also serves a view tree inflated elsewhere. It throws
 * if the chip group cannot be found.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.chip.ChipGroup;

public final class TasksBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup bottomSheetChipGroup;

  @NonNull
  public static TasksBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used directly by addView below, so attachToParent set to true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.tasks_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_sheet_chip_group;
      // A null result here means the chip group could not be found under the root; the check below
      // turns that into the labeled break.
      ChipGroup bottomSheetChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetChipGroup == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind must receive this layout's own root rather
      // than a wrapper around it.
      return new TasksBottomSheetBinding((ConstraintLayout) rootView, bottomSheetChipGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private TasksBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup bottomSheetChipGroup) {
    this.rootView = rootView;
    this.bottomSheetChipGroup = bottomSheetChipGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
