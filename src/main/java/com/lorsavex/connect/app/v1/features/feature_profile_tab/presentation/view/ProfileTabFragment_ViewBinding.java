/*
 * Ties a ProfileTabFragment to the views of its inflated layout. The constructor looks up each ID
 * under source, stores the view in a field of the fragment, and attaches debounced click listeners
 * that call the fragment's handler methods. Views that only display content are looked up as
 * optional and can be left null. Each view that has a click handler must exist, or the constructor
 * throws. The binder keeps its own references to the clickable views so that unbind, called once
 * after construction, can detach their listeners and clear the fragment's fields.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileTabFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value here marks the binding as
   * already cleared.
   */
  private ProfileTabFragment target;

  /**
   * Each private View field holds one clickable view found in the constructor, kept only so unbind
   * can remove its listener; they are separate from the fragment's own fields.
   */
  private View avatarView;

  private View portalButtonView;

  private View fabIdcardView;

  private View fabView;

  private View editProfileView;

  private View personalDetailsView;

  private View bankDetailsView;

  private View idCardView;

  private View pushNotificationsView;

  private View termsConditionsView;

  private View privacyPolicyView;

  private View helpView;

  private View logOutView;

  private View lorsavexLoginView;

  private View lorsavexAnnouncementsView;

  /**
   * Must run on the main thread. The constructor writes straight into the fragment's fields, so
   * those fields cannot be private. If a required ID is missing from source, it throws partway
   * through and leaves the later views unbound.
   */
  @UiThread
  public ProfileTabFragment_ViewBinding(ProfileTabFragment target, View source) {
    this.target = target;

    // Optional lookups return null when the ID is absent from source, so the fragment has to
    // null-check these labels, for example when a layout variant omits current_organization.
    target.currentUserLabel = Utils.findOptionalViewAsType(source, R.id.current_user, "field 'currentUserLabel'", TextView.class);
    target.currentUserOrgLabel = Utils.findOptionalViewAsType(source, R.id.current_organization, "field 'currentUserOrgLabel'", TextView.class);
    View view;
    // Looked up as required because a click handler is bound to it. The description names the
    // handler, so a missing avatar ID reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.avatar, "method 'onAvatarClick'");
    // castView checks that the found view is a CircleImageView; any other widget under this ID
    // throws instead of being stored in the field.
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", CircleImageView.class);
    avatarView = view;
    // A click that arrives before the debouncing listener re-enables is dropped, so a quick double
    // tap on the avatar calls onAvatarClick once. doClick receives the clicked view and forwards
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick(p0);
      }
    });
    target.currentUserHotelLabel = Utils.findOptionalViewAsType(source, R.id.current_user_hotel, "field 'currentUserHotelLabel'", TextView.class);
    // portal_button both fills a field and routes clicks, but its handler takes no view argument,
    // so the clicked view is discarded.
    view = Utils.findRequiredView(source, R.id.portal_button, "method 'onCardviewAdareManorClick'");
    target.portal_button = Utils.castView(view, R.id.portal_button, "field 'portal_button'", RelativeLayout.class);
    portalButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardviewAdareManorClick();
      }
    });
    target.avatarReview = Utils.findOptionalViewAsType(source, R.id.avatar_review, "field 'avatarReview'", RelativeLayout.class);
    target.avatarReviewText = Utils.findOptionalViewAsType(source, R.id.avatar_review_text, "field 'avatarReviewText'", TextView.class);
    target.appVersionLabel = Utils.findOptionalViewAsType(source, R.id.app_version_label, "field 'appVersionLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_idcard, "method 'onCardIdClick'");
    target.fab_idcard = Utils.castView(view, R.id.fab_idcard, "field 'fab_idcard'", FloatingActionButton.class);
    fabIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardIdClick(p0);
      }
    });
    // fab and fab_idcard are separate required IDs with separate handlers; swapping the IDs in the
    // layout would swap which handler each button triggers.
    view = Utils.findRequiredView(source, R.id.fab, "method 'onFabClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick(p0);
      }
    });
    // appBar, pendingPhoto and modalsView are ComposeView fields found optionally, so the fragment
    // must allow them to be null before setting content on them.
    target.appBar = Utils.findOptionalViewAsType(source, R.id.appBar, "field 'appBar'", ComposeView.class);
    target.cardviewPersonalDetails = Utils.findOptionalViewAsType(source, R.id.cardviewPersonalDetails, "field 'cardviewPersonalDetails'", CardView.class);
    target.pushNotificationsText = Utils.findOptionalViewAsType(source, R.id.push_notifications_text, "field 'pushNotificationsText'", TextView.class);
    target.personalDetailText = Utils.findOptionalViewAsType(source, R.id.personal_details_text, "field 'personalDetailText'", TextView.class);
    target.cardText = Utils.findOptionalViewAsType(source, R.id.card_text, "field 'cardText'", TextView.class);
    target.lorsavexLoginText = Utils.findOptionalViewAsType(source, R.id.lorsavex_login_text, "field 'lorsavexLoginText'", TextView.class);
    target.privacyPolicyText = Utils.findOptionalViewAsType(source, R.id.privacy_policy_text, "field 'privacyPolicyText'", TextView.class);
    // edit_profile is exposed to the fragment as an ImageView; a different widget type under this
    // ID fails in castView.
    view = Utils.findRequiredView(source, R.id.edit_profile, "method 'onEditProfileClick'");
    target.editProfileImage = Utils.castView(view, R.id.edit_profile, "field 'editProfileImage'", ImageView.class);
    editProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfileClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_details, "method 'onCardviewPersonalDetailsClick'");
    target.personalDetails = Utils.castView(view, R.id.personal_details, "field 'personalDetails'", RelativeLayout.class);
    personalDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardviewPersonalDetailsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_details, "method 'onCardviewBankDetailsClick'");
    target.bankDetails = Utils.castView(view, R.id.bank_details, "field 'bankDetails'", RelativeLayout.class);
    bankDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardviewBankDetailsClick(p0);
      }
    });
    // The arrow and pending images are optional and receive no listener, so unbind only nulls
    // their fields.
    target.arrowImage = Utils.findOptionalViewAsType(source, R.id.arrow, "field 'arrowImage'", ImageView.class);
    target.pendingPhoto = Utils.findOptionalViewAsType(source, R.id.pending_photo, "field 'pendingPhoto'", ComposeView.class);
    target.bankArrowImage = Utils.findOptionalViewAsType(source, R.id.bank_arrow, "field 'bankArrowImage'", ImageView.class);
    target.pendingPersonalDetailsImage = Utils.findOptionalViewAsType(source, R.id.pending_personal_details_image, "field 'pendingPersonalDetailsImage'", ImageView.class);
    target.pendingBankDetailsImage = Utils.findOptionalViewAsType(source, R.id.pending_bank_details_image, "field 'pendingBankDetailsImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_card, "method 'onIdCardClick'");
    target.idCard = Utils.castView(view, R.id.id_card, "field 'idCard'", RelativeLayout.class);
    idCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIdCardClick(p0);
      }
    });
    target.modalsView = Utils.findOptionalViewAsType(source, R.id.modals, "field 'modalsView'", ComposeView.class);
    // The clickable views from here on get no fragment field. The binder alone holds them, and the
    // fragment sees them only as the argument passed to its handler.
    view = Utils.findRequiredView(source, R.id.push_notifications, "method 'onCardviewPushNotificationsClick'");
    pushNotificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardviewPushNotificationsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_conditions, "method 'onCardviewTyCClick'");
    termsConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardviewTyCClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onCardviewPrivacyPolicyClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardviewPrivacyPolicyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'onCardviewHelpDeskClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardviewHelpDeskClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out, "method 'onCardviewLogoutClick'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardviewLogoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lorsavex_login, "method 'onCardviewLoginClick'");
    lorsavexLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardviewLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lorsavex_announcements, "method 'onCardviewAnnouncementsClick'");
    lorsavexAnnouncementsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onCardviewAnnouncementsClick takes no argument, so the clicked view is dropped, as with
        // portal_button.
        target.onCardviewAnnouncementsClick();
      }
    });
  }

  /**
   * Releases the binding. The target is read once into a local and the field is nulled before any
   * other work, so a second call finds null and fails fast.
   */
  @Override
  public void unbind() {
    ProfileTabFragment target = this.target;
    // A repeated unbind reaches here with a null target and throws IllegalStateException rather
    // than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view hierarchy be collected while the
    // fragment itself lives on. Afterwards, any fragment code that reads these fields gets null
    // until a new binding is created.
    target.currentUserLabel = null;
    target.currentUserOrgLabel = null;
    target.avatar = null;
    target.currentUserHotelLabel = null;
    target.portal_button = null;
    target.avatarReview = null;
    target.avatarReviewText = null;
    target.appVersionLabel = null;
    target.fab_idcard = null;
    target.fab = null;
    target.appBar = null;
    target.cardviewPersonalDetails = null;
    target.pushNotificationsText = null;
    target.personalDetailText = null;
    target.cardText = null;
    target.lorsavexLoginText = null;
    target.privacyPolicyText = null;
    target.editProfileImage = null;
    target.personalDetails = null;
    target.bankDetails = null;
    target.arrowImage = null;
    target.pendingPhoto = null;
    target.bankArrowImage = null;
    target.pendingPersonalDetailsImage = null;
    target.pendingBankDetailsImage = null;
    target.idCard = null;
    target.modalsView = null;

    // Each anonymous listener captures the fragment, so leaving it attached would keep the
    // fragment reachable from the old views. These fields are non-null here because every required
    // lookup in the constructor either succeeded or threw.
    avatarView.setOnClickListener(null);
    avatarView = null;
    portalButtonView.setOnClickListener(null);
    portalButtonView = null;
    fabIdcardView.setOnClickListener(null);
    fabIdcardView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    editProfileView.setOnClickListener(null);
    editProfileView = null;
    personalDetailsView.setOnClickListener(null);
    personalDetailsView = null;
    bankDetailsView.setOnClickListener(null);
    bankDetailsView = null;
    idCardView.setOnClickListener(null);
    idCardView = null;
    pushNotificationsView.setOnClickListener(null);
    pushNotificationsView = null;
    termsConditionsView.setOnClickListener(null);
    termsConditionsView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    lorsavexLoginView.setOnClickListener(null);
    lorsavexLoginView = null;
    lorsavexAnnouncementsView.setOnClickListener(null);
    lorsavexAnnouncementsView = null;
  }
}
