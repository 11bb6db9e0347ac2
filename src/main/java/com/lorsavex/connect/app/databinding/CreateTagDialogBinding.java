/*
 * Binds the create_tag_dialog layout: a LinearLayout root with cancel and create MaterialButtons,
 * one Chip and twelve CardViews with the ids crm_tag_1 through crm_tag_12. bind resolves all
 * fifteen children in one labeled block, stops at the first null, and passes them to the
 * constructor by position. The lookups, the fields and the constructor all list the cards in
 * string order of their ids (1, 10, 11, 12, 2 … 9), not numeric order. Adding or removing a tag
 * therefore means changing the field list, the constructor signature and body, the lookup chain
 * and the final call together.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

public final class CreateTagDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelTagButton;

  @NonNull
  public final Chip chip;

  @NonNull
  public final MaterialButton createTagButton;

  /**
   * Each crmTagN field holds the CardView with id crm_tag_N. Fields follow string order, so
   * crmTag10 through crmTag12 sit between crmTag1 and crmTag2.
   */
  @NonNull
  public final CardView crmTag1;

  @NonNull
  public final CardView crmTag10;

  @NonNull
  public final CardView crmTag11;

  @NonNull
  public final CardView crmTag12;

  @NonNull
  public final CardView crmTag2;

  @NonNull
  public final CardView crmTag3;

  @NonNull
  public final CardView crmTag4;

  @NonNull
  public final CardView crmTag5;

  @NonNull
  public final CardView crmTag6;

  @NonNull
  public final CardView crmTag7;

  @NonNull
  public final CardView crmTag8;

  @NonNull
  public final CardView crmTag9;

  @NonNull
  public static CreateTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is done by addView below and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.create_tag_dialog, parent, false);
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

  /**
   * The sixteen parameters include twelve of the same CardView type and two of the same button
   * type. Swapping two same-typed arguments still compiles, so keep this order in step with the
   * call at the end of bind.
   */
  private CreateTagDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelTagButton, @NonNull Chip chip,
      @NonNull MaterialButton createTagButton, @NonNull CardView crmTag1,
      @NonNull CardView crmTag10, @NonNull CardView crmTag11, @NonNull CardView crmTag12,
      @NonNull CardView crmTag2, @NonNull CardView crmTag3, @NonNull CardView crmTag4,
      @NonNull CardView crmTag5, @NonNull CardView crmTag6, @NonNull CardView crmTag7,
      @NonNull CardView crmTag8, @NonNull CardView crmTag9) {
    this.rootView = rootView;
    this.cancelTagButton = cancelTagButton;
    this.chip = chip;
    this.createTagButton = createTagButton;
    this.crmTag1 = crmTag1;
    this.crmTag10 = crmTag10;
    this.crmTag11 = crmTag11;
    this.crmTag12 = crmTag12;
    this.crmTag2 = crmTag2;
    this.crmTag3 = crmTag3;
    this.crmTag4 = crmTag4;
    this.crmTag5 = crmTag5;
    this.crmTag6 = crmTag6;
    this.crmTag7 = crmTag7;
    this.crmTag8 = crmTag8;
    this.crmTag9 = crmTag9;
  }

  @NonNull
  public static CreateTagDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel_tag_button;
      MaterialButton cancelTagButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelTagButton == null) {
        break missingId;
      }

      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.create_tag_button;
      MaterialButton createTagButton = ViewBindings.findChildViewById(rootView, id);
      if (createTagButton == null) {
        break missingId;
      }

      // From here the twelve cards are checked in string order of their ids. Example: if both
      // crm_tag_2 and crm_tag_10 are absent, crm_tag_10 is checked first, so the error names
      // crm_tag_10.
      id = R.id.crm_tag_1;
      CardView crmTag1 = ViewBindings.findChildViewById(rootView, id);
      if (crmTag1 == null) {
        break missingId;
      }

      id = R.id.crm_tag_10;
      CardView crmTag10 = ViewBindings.findChildViewById(rootView, id);
      if (crmTag10 == null) {
        break missingId;
      }

      id = R.id.crm_tag_11;
      CardView crmTag11 = ViewBindings.findChildViewById(rootView, id);
      if (crmTag11 == null) {
        break missingId;
      }

      id = R.id.crm_tag_12;
      CardView crmTag12 = ViewBindings.findChildViewById(rootView, id);
      if (crmTag12 == null) {
        break missingId;
      }

      id = R.id.crm_tag_2;
      CardView crmTag2 = ViewBindings.findChildViewById(rootView, id);
      if (crmTag2 == null) {
        break missingId;
      }

      id = R.id.crm_tag_3;
      CardView crmTag3 = ViewBindings.findChildViewById(rootView, id);
      if (crmTag3 == null) {
        break missingId;
      }

      id = R.id.crm_tag_4;
      CardView crmTag4 = ViewBindings.findChildViewById(rootView, id);
      if (crmTag4 == null) {
        break missingId;
      }

      id = R.id.crm_tag_5;
      CardView crmTag5 = ViewBindings.findChildViewById(rootView, id);
      if (crmTag5 == null) {
        break missingId;
      }

      id = R.id.crm_tag_6;
      CardView crmTag6 = ViewBindings.findChildViewById(rootView, id);
      if (crmTag6 == null) {
        break missingId;
      }

      id = R.id.crm_tag_7;
      CardView crmTag7 = ViewBindings.findChildViewById(rootView, id);
      if (crmTag7 == null) {
        break missingId;
      }

      id = R.id.crm_tag_8;
      CardView crmTag8 = ViewBindings.findChildViewById(rootView, id);
      if (crmTag8 == null) {
        break missingId;
      }

      id = R.id.crm_tag_9;
      CardView crmTag9 = ViewBindings.findChildViewById(rootView, id);
      if (crmTag9 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new CreateTagDialogBinding((LinearLayout) rootView, cancelTagButton, chip,
          createTagButton, crmTag1, crmTag10, crmTag11, crmTag12, crmTag2, crmTag3, crmTag4,
          crmTag5, crmTag6, crmTag7, crmTag8, crmTag9);
    }
    // id still holds the value assigned just before the failing lookup, so getResourceName returns
    // that view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
