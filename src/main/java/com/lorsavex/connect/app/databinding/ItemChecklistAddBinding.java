/*
 * Gives typed access to the item_checklist_add layout, a RelativeLayout root holding one Chip,
 * add_task_button. Both inflate overloads end in bind. bind returns a binding only when the chip
 * is found, and otherwise throws naming the missing ID.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.chip.Chip;

public final class ItemChecklistAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chip addTaskButton;

  private ItemChecklistAddBinding(@NonNull RelativeLayout rootView,
      @NonNull Chip addTaskButton) {
    this.rootView = rootView;
    this.addTaskButton = addTaskButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChecklistAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChecklistAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_checklist_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecklistAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_task_button;
      Chip addTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (addTaskButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so the top element of the layout must
      // be that type.
      return new ItemChecklistAddBinding((RelativeLayout) rootView, addTaskButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
