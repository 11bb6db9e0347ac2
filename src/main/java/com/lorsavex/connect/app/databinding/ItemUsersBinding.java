/*
 * Declares the typed handle for a user list row from R.layout.item_users: an avatar, a checkbox
 * and two text views, plus the bindable User in mUser. The inflate and bind factories resolve the
 * layout through ViewDataBinding, using the default binding component unless one is supplied. The
 * concrete subclass implements setUser and the view bindings.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.session.app.domain.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemUsersBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView userHotel;

  @NonNull
  public final TextView userName;

  /**
   * The bound user, possibly null. The subclass also writes its selected flag back here when the
   * checkbox changes.
   */
  @Bindable
  protected User mUser;

  protected ItemUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, AppCompatCheckBox checkBox, TextView userHotel, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.checkBox = checkBox;
    this.userHotel = userHotel;
    this.userName = userName;
  }

  /**
   * The implementation records the change and requests a rebind, so the row updates on the next
   * binding pass.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ItemUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the root comes back unattached and the caller must add it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemUsersBinding>inflateInternal(inflater, R.layout.item_users, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUsersBinding>inflateInternal(inflater, R.layout.item_users, null, false, component);
  }

  public static ItemUsersBinding bind(@NonNull View view) {
    // The view is expected to be the root of an item_users layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUsersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUsersBinding)bind(component, view, R.layout.item_users);
  }
}
