/*
 * Gives typed access to the item_change_organization layout: the avatar, the organization card,
 * and the text views for the organization, hotel, user name and current user. Both inflate
 * overloads end in bind. bind takes the root itself as container and then finds the six child
 * views by ID. It builds the binding only when all six are found, and otherwise throws naming the
 * first ID that was missing.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemChangeOrganizationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView currentUser;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final ShapeableImageView orgAvatar;

  @NonNull
  public final RelativeLayout orgCard;

  @NonNull
  public final TextView orgName;

  @NonNull
  public final TextView userName;

  private ItemChangeOrganizationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView currentUser, @NonNull TextView hotelName,
      @NonNull ShapeableImageView orgAvatar, @NonNull RelativeLayout orgCard,
      @NonNull TextView orgName, @NonNull TextView userName) {
    this.rootView = rootView;
    this.container = container;
    this.currentUser = currentUser;
    this.hotelName = hotelName;
    this.orgAvatar = orgAvatar;
    this.orgCard = orgCard;
    this.orgName = orgName;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view comes back unattached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The addView below does that on request, and it requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_change_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeOrganizationBinding bind(@NonNull View rootView) {
    int id;
    // The container cast at the top of this block runs before any ID lookup. A root that is not a
    // RelativeLayout therefore throws ClassCastException rather than the missing-view error.
    missingId: {
      // The root view itself serves as the container
      RelativeLayout container = (RelativeLayout) rootView;

      // Each lookup stores its ID in id first, so after a break id names the first missing view.
      // The order is current_user, hotel_name, org_avatar, org_card, org_name, then user_name.
      id = R.id.current_user;
      TextView currentUser = ViewBindings.findChildViewById(rootView, id);
      if (currentUser == null) {
        break missingId;
      }

      id = R.id.hotel_name;
      TextView hotelName = ViewBindings.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }

      id = R.id.org_avatar;
      ShapeableImageView orgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (orgAvatar == null) {
        break missingId;
      }

      id = R.id.org_card;
      RelativeLayout orgCard = ViewBindings.findChildViewById(rootView, id);
      if (orgCard == null) {
        break missingId;
      }

      id = R.id.org_name;
      TextView orgName = ViewBindings.findChildViewById(rootView, id);
      if (orgName == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and container, so getRoot() and container
      // return one view.
      return new ItemChangeOrganizationBinding((RelativeLayout) rootView, container, currentUser,
          hotelName, orgAvatar, orgCard, orgName, userName);
    }
    // For example, if org_card is absent but the earlier views exist, id holds R.id.org_card and
    // the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
