/*
 * Declares the data-binding view of the item_checklist layout: the checkbox, title, assignee,
 * due-date text, and buttons for person, calendar and delete, inside a buttons container. The
 * inflate and bind methods here do not find views themselves. They hand the layout ID to
 * ViewDataBinding, which produces the concrete subclass and casts it to this type. The overloads
 * without a component use DataBindingUtil's default component.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorsavex.connect.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemChecklistBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView assignee;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView calendarBtn;

  @NonNull
  public final ImageView checkboxBtn;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView dueDateTv;

  @NonNull
  public final ImageView personBtn;

  @NonNull
  public final TextView title;

  /**
   * Meant to be called by a subclass that has already found each child view. _localFieldCount
   * tells the ViewDataBinding superclass how many observable fields to track.
   */
  protected ItemChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView assignee, LinearLayout buttonsContainer, ImageView calendarBtn,
      ImageView checkboxBtn, ImageView deleteBtn, TextView dueDateTv, ImageView personBtn,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignee = assignee;
    this.buttonsContainer = buttonsContainer;
    this.calendarBtn = calendarBtn;
    this.checkboxBtn = checkboxBtn;
    this.deleteBtn = deleteBtn;
    this.dueDateTv = dueDateTv;
    this.personBtn = personBtn;
    this.title = title;
  }

  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the deprecated component overload, passing the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates item_checklist with no parent and no attachment, and lets ViewDataBinding create
    // the binding.
    return (ItemChecklistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_checklist, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding does the attaching itself when attachToRoot is true. This differs from the
    // plain view bindings, which call addView by hand.
    return (ItemChecklistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_checklist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChecklistBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding matches the view to the item_checklist layout and returns its binding, which
    // is cast to this type.
    return (ItemChecklistBinding) ViewDataBinding.bind(component, view, R.layout.item_checklist);
  }

  public static ItemChecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
