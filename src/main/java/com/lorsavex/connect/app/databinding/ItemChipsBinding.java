/*
 * Declares the data-binding holder for the chip row: the chip view plus a bindable User variable
 * whose setter a subclass supplies. Every inflate overload ends in inflateInternal with the
 * item_chips layout. Each uses the default binding component unless one is passed. The bind
 * overloads likewise go through ViewDataBinding.bind for that layout and cast the result to this
 * type.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.session.app.domain.model.User;
import com.google.android.material.chip.Chip;

public abstract class ItemChipsBinding extends ViewDataBinding {
  @NonNull
  public final Chip chip;

  /**
   * Holds the last value given to setUser; getUser returns it as is, and it is null until a user
   * is set.
   */
  @Bindable
  protected User mUser;

  protected ItemChipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  /**
   * Whether storing a user also schedules a rebind is up to the implementation.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ItemChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemChipsBinding>inflateInternal(inflater, R.layout.item_chips, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToParent false.
    return ViewDataBinding.<ItemChipsBinding>inflateInternal(inflater, R.layout.item_chips, null, false, component);
  }

  public static ItemChipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Supplies the item_chips layout id so the library builds this layout's binding for the given
    // view.
    return (ItemChipsBinding)bind(component, view, R.layout.item_chips);
  }
}
