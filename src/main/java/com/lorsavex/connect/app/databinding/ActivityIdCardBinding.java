/*
 * Holds typed references to the views of the ID card layout, filled in once by bind. A caller
 * reaches bind either through an inflate overload or by passing its own root. bind looks up
 * thirteen child views by id in a fixed order and stops at the first absent one, throwing an
 * exception that names it. One field gets no lookup: bigBackground is the root itself, so it and
 * getRoot return the same ConstraintLayout. Both inflate overloads end in bind, so they fail the
 * same way when the layout lacks an expected id.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityIdCardBinding implements ViewBinding {
  /**
   * The same object is also exposed publicly as bigBackground.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final TextView badgeIdTitle;

  @NonNull
  public final TextView badgeIdValue;

  /**
   * Points at the root view, not a child; bind assigns it from the root without an id lookup.
   */
  @NonNull
  public final ConstraintLayout bigBackground;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final ImageView hotelAvatar;

  @NonNull
  public final TextView hotelTitle;

  @NonNull
  public final TextView hotelValue;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final RelativeLayout smallBackground;

  /**
   * Private; bind passes the root twice, once as rootView and once as bigBackground.
   */
  private ActivityIdCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull RelativeLayout avatarLayout,
      @NonNull TextView badgeIdTitle, @NonNull TextView badgeIdValue,
      @NonNull ConstraintLayout bigBackground, @NonNull TextView dateTitle,
      @NonNull TextView dateValue, @NonNull ImageView hotelAvatar, @NonNull TextView hotelTitle,
      @NonNull TextView hotelValue, @NonNull LinearLayout infoLayout, @NonNull TextView nameTitle,
      @NonNull TextView nameValue, @NonNull RelativeLayout smallBackground) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.badgeIdTitle = badgeIdTitle;
    this.badgeIdValue = badgeIdValue;
    this.bigBackground = bigBackground;
    this.dateTitle = dateTitle;
    this.dateValue = dateValue;
    this.hotelAvatar = hotelAvatar;
    this.hotelTitle = hotelTitle;
    this.hotelValue = hotelValue;
    this.infoLayout = infoLayout;
    this.nameTitle = nameTitle;
    this.nameValue = nameValue;
    this.smallBackground = smallBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's own root, not the parent; attaching, when
    // asked for, is done below so bind still receives the layout's root.
    View root = inflater.inflate(R.layout.activity_id_card, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCardBinding bind(@NonNull View rootView) {
    int id;
    // Each break below leaves id set to the lookup that failed, which the error path turns into a
    // resource name.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.badge_id_title;
      TextView badgeIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeIdTitle == null) {
        break missingId;
      }

      id = R.id.badge_id_value;
      TextView badgeIdValue = ViewBindings.findChildViewById(rootView, id);
      if (badgeIdValue == null) {
        break missingId;
      }

      // Cast without a lookup: a root that is not a ConstraintLayout throws a ClassCastException
      // here, not the missing-view error, and id still holds R.id.badge_id_value from the step
      // before.
      ConstraintLayout bigBackground = (ConstraintLayout) rootView;

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.hotel_avatar;
      ImageView hotelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hotelAvatar == null) {
        break missingId;
      }

      id = R.id.hotel_title;
      TextView hotelTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotelTitle == null) {
        break missingId;
      }

      id = R.id.hotel_value;
      TextView hotelValue = ViewBindings.findChildViewById(rootView, id);
      if (hotelValue == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.name_value;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, all thirteen child views exist and the instance can be
      // built.
      id = R.id.smallBackground;
      RelativeLayout smallBackground = ViewBindings.findChildViewById(rootView, id);
      if (smallBackground == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object already held in
      // bigBackground.
      return new ActivityIdCardBinding((ConstraintLayout) rootView, avatar, avatarLayout,
          badgeIdTitle, badgeIdValue, bigBackground, dateTitle, dateValue, hotelAvatar, hotelTitle,
          hotelValue, infoLayout, nameTitle, nameValue, smallBackground);
    }
    // Example: if date_title is absent but the four earlier views exist, the break leaves id at
    // R.id.date_title, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
