/*
 * Gives typed access to one inflated layout whose root is a RelativeLayout: the root plus
 * fifty-nine views found under it by resource ID. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or call bind on a view tree they already
 * have. bind looks up each ID in a fixed order and throws a NullPointerException naming the first
 * one not found. Only when every lookup succeeds does it pass all the views to the private
 * constructor. The resulting object keeps each view in a public final field and returns the root
 * from getRoot, so it holds no state beyond references into that one view tree.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorsavex.connect.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout resource R.layout.fragment_profile_tab_v2.
 *
 * <p>Provides type-safe access to the views of the layout via public final fields.
 */
public final class FragmentProfileTabV2Binding implements ViewBinding {
    /**
     * Holds the view that was passed to bind. It is private and reachable only through getRoot,
     * which narrows the ViewBinding return type to RelativeLayout.
     */
    @NonNull private final RelativeLayout rootView;

    /**
     * Each public field is set once, in the constructor, from a lookup that bind has already
     * checked against null, so no field is null on a constructed binding. The declared type is the
     * type bind assigns the lookup to, so a view of another class under the same ID fails with
     * ClassCastException before any binding exists.
     */
    @NonNull public final LinearLayout adareManorLayout;

    @NonNull public final RelativeLayout lorsavexAnnouncements;

    @NonNull public final RelativeLayout lorsavexLogin;

    @NonNull public final TextView lorsavexLoginText;

    /**
     * appBar, modals and pendingPhoto are Compose hosts. Each shows nothing until a caller gives
     * it content with setContent.
     */
    @NonNull public final ComposeView appBar;

    @NonNull public final TextView appVersionLabel;

    @NonNull public final ImageView arrow;

    /**
     * A CircleImageView is an ImageView subclass, so ordinary ImageView calls such as
     * setImageDrawable apply to it.
     */
    @NonNull public final CircleImageView avatar;

    @NonNull public final RelativeLayout avatarReview;

    @NonNull public final TextView avatarReviewText;

    @NonNull public final ImageView bankArrow;

    @NonNull public final RelativeLayout bankDetails;

    @NonNull public final ImageView bankDetailsIcon;

    @NonNull public final TextView bankDetailsText;

    @NonNull public final RelativeLayout bigToolbar;

    /**
     * A LottieAnimationView rather than a button, so starting, pausing or changing its animation
     * is left to whoever holds the binding.
     */
    @NonNull public final LottieAnimationView btnPlayPause;

    @NonNull public final ImageView cardIcon;

    @NonNull public final ImageView cardIconHelp;

    @NonNull public final ImageView cardIconIdcard;

    @NonNull public final ImageView cardIconLogin;

    @NonNull public final ImageView cardIconLogout;

    @NonNull public final ImageView cardIconPersonal;

    @NonNull public final ImageView cardIconPrivacyPolicy;

    @NonNull public final ImageView cardIconTc;

    @NonNull public final ImageView cardIconUpdates;

    @NonNull public final TextView cardText;

    /**
     * Each of these nine CardView fields is looked up by its own ID. Whether a card contains any
     * of the RelativeLayout, ImageView or TextView fields is decided by the layout, not by this
     * class.
     */
    @NonNull public final CardView cardviewAdareManor;

    @NonNull public final CardView cardviewAnnouncements;

    @NonNull public final CardView cardviewHelpDesk;

    @NonNull public final CardView cardviewLogin;

    @NonNull public final CardView cardviewLogout;

    @NonNull public final CardView cardviewPersonalDetails;

    @NonNull public final CardView cardviewPrivacyPolicy;

    @NonNull public final CardView cardviewPushNotifications;

    @NonNull public final CardView cardviewTyC;

    /**
     * currentOrganization, currentUser and currentUserHotel are plain TextView references that
     * this class never writes to. Any text they show comes from the layout or from callers.
     */
    @NonNull public final TextView currentOrganization;

    @NonNull public final TextView currentUser;

    @NonNull public final TextView currentUserHotel;

    @NonNull public final ImageView editProfile;

    /**
     * fab and fabIdcard are Material FloatingActionButton views, so their show and hide methods
     * animate them instead of just switching visibility.
     */
    @NonNull public final FloatingActionButton fab;

    @NonNull public final FloatingActionButton fabIdcard;

    @NonNull public final RelativeLayout help;

    @NonNull public final RelativeLayout idCard;

    @NonNull public final RelativeLayout logOut;

    @NonNull public final ComposeView modals;

    @NonNull public final ImageView pendingBankDetailsImage;

    @NonNull public final ImageView pendingPersonalDetailsImage;

    @NonNull public final ComposeView pendingPhoto;

    @NonNull public final RelativeLayout personalDetails;

    @NonNull public final TextView personalDetailsText;

    @NonNull public final RelativeLayout portalButton;

    @NonNull public final ImageView portalButtonIcon;

    @NonNull public final TextView portalButtonText;

    @NonNull public final RelativeLayout privacyPolicy;

    @NonNull public final TextView privacyPolicyText;

    /**
     * profileMainView is found like the other fields, but as a ScrollView it can hold only one
     * direct child. Any views it scrolls therefore sit inside that child in the layout.
     */
    @NonNull public final ScrollView profileMainView;

    @NonNull public final RelativeLayout pushNotifications;

    @NonNull public final TextView pushNotificationsText;

    @NonNull public final RelativeLayout termsConditions;

    /**
     * The constructor is private, so bind is the only way to create an instance. Many parameters
     * share a type, for example the sixteen ImageView ones, so the compiler cannot catch two
     * swapped arguments; the argument list in bind must follow this parameter order one for one.
     */
    private FragmentProfileTabV2Binding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout adareManorLayout,
            @NonNull RelativeLayout lorsavexAnnouncements,
            @NonNull RelativeLayout lorsavexLogin,
            @NonNull TextView lorsavexLoginText,
            @NonNull ComposeView appBar,
            @NonNull TextView appVersionLabel,
            @NonNull ImageView arrow,
            @NonNull CircleImageView avatar,
            @NonNull RelativeLayout avatarReview,
            @NonNull TextView avatarReviewText,
            @NonNull ImageView bankArrow,
            @NonNull RelativeLayout bankDetails,
            @NonNull ImageView bankDetailsIcon,
            @NonNull TextView bankDetailsText,
            @NonNull RelativeLayout bigToolbar,
            @NonNull LottieAnimationView btnPlayPause,
            @NonNull ImageView cardIcon,
            @NonNull ImageView cardIconHelp,
            @NonNull ImageView cardIconIdcard,
            @NonNull ImageView cardIconLogin,
            @NonNull ImageView cardIconLogout,
            @NonNull ImageView cardIconPersonal,
            @NonNull ImageView cardIconPrivacyPolicy,
            @NonNull ImageView cardIconTc,
            @NonNull ImageView cardIconUpdates,
            @NonNull TextView cardText,
            @NonNull CardView cardviewAdareManor,
            @NonNull CardView cardviewAnnouncements,
            @NonNull CardView cardviewHelpDesk,
            @NonNull CardView cardviewLogin,
            @NonNull CardView cardviewLogout,
            @NonNull CardView cardviewPersonalDetails,
            @NonNull CardView cardviewPrivacyPolicy,
            @NonNull CardView cardviewPushNotifications,
            @NonNull CardView cardviewTyC,
            @NonNull TextView currentOrganization,
            @NonNull TextView currentUser,
            @NonNull TextView currentUserHotel,
            @NonNull ImageView editProfile,
            @NonNull FloatingActionButton fab,
            @NonNull FloatingActionButton fabIdcard,
            @NonNull RelativeLayout help,
            @NonNull RelativeLayout idCard,
            @NonNull RelativeLayout logOut,
            @NonNull ComposeView modals,
            @NonNull ImageView pendingBankDetailsImage,
            @NonNull ImageView pendingPersonalDetailsImage,
            @NonNull ComposeView pendingPhoto,
            @NonNull RelativeLayout personalDetails,
            @NonNull TextView personalDetailsText,
            @NonNull RelativeLayout portalButton,
            @NonNull ImageView portalButtonIcon,
            @NonNull TextView portalButtonText,
            @NonNull RelativeLayout privacyPolicy,
            @NonNull TextView privacyPolicyText,
            @NonNull ScrollView profileMainView,
            @NonNull RelativeLayout pushNotifications,
            @NonNull TextView pushNotificationsText,
            @NonNull RelativeLayout termsConditions) {
        // These are plain assignments with no checks; non-null values are guaranteed because bind
        // tests every lookup before calling here.
        this.rootView = rootView;
        this.adareManorLayout = adareManorLayout;
        this.lorsavexAnnouncements = lorsavexAnnouncements;
        this.lorsavexLogin = lorsavexLogin;
        this.lorsavexLoginText = lorsavexLoginText;
        this.appBar = appBar;
        this.appVersionLabel = appVersionLabel;
        this.arrow = arrow;
        this.avatar = avatar;
        this.avatarReview = avatarReview;
        this.avatarReviewText = avatarReviewText;
        this.bankArrow = bankArrow;
        this.bankDetails = bankDetails;
        this.bankDetailsIcon = bankDetailsIcon;
        this.bankDetailsText = bankDetailsText;
        this.bigToolbar = bigToolbar;
        this.btnPlayPause = btnPlayPause;
        this.cardIcon = cardIcon;
        this.cardIconHelp = cardIconHelp;
        this.cardIconIdcard = cardIconIdcard;
        this.cardIconLogin = cardIconLogin;
        this.cardIconLogout = cardIconLogout;
        this.cardIconPersonal = cardIconPersonal;
        this.cardIconPrivacyPolicy = cardIconPrivacyPolicy;
        this.cardIconTc = cardIconTc;
        this.cardIconUpdates = cardIconUpdates;
        this.cardText = cardText;
        this.cardviewAdareManor = cardviewAdareManor;
        this.cardviewAnnouncements = cardviewAnnouncements;
        this.cardviewHelpDesk = cardviewHelpDesk;
        this.cardviewLogin = cardviewLogin;
        this.cardviewLogout = cardviewLogout;
        this.cardviewPersonalDetails = cardviewPersonalDetails;
        this.cardviewPrivacyPolicy = cardviewPrivacyPolicy;
        this.cardviewPushNotifications = cardviewPushNotifications;
        this.cardviewTyC = cardviewTyC;
        this.currentOrganization = currentOrganization;
        this.currentUser = currentUser;
        this.currentUserHotel = currentUserHotel;
        this.editProfile = editProfile;
        this.fab = fab;
        this.fabIdcard = fabIdcard;
        this.help = help;
        this.idCard = idCard;
        this.logOut = logOut;
        this.modals = modals;
        this.pendingBankDetailsImage = pendingBankDetailsImage;
        this.pendingPersonalDetailsImage = pendingPersonalDetailsImage;
        this.pendingPhoto = pendingPhoto;
        this.personalDetails = personalDetails;
        this.personalDetailsText = personalDetailsText;
        this.portalButton = portalButton;
        this.portalButtonIcon = portalButtonIcon;
        this.portalButtonText = portalButtonText;
        this.privacyPolicy = privacyPolicy;
        this.privacyPolicyText = privacyPolicyText;
        this.profileMainView = profileMainView;
        this.pushNotifications = pushNotifications;
        this.pushNotificationsText = pushNotificationsText;
        this.termsConditions = termsConditions;
    }

    /**
     * Returns exactly the view given to bind, typed as RelativeLayout. That is the view to hand to
     * whatever hosts this layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileTabV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false. With a null parent, LayoutInflater
        // has no container to build layout parameters from, so the root's layout_width and
        // layout_height attributes are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and then binds it. attachToParent decides whether the new root is added
     * to parent; when it is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static FragmentProfileTabV2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater on every call, so inflate returns the layout's own root
        // rather than the parent, and that root is the view bind needs. A non-null parent still
        // supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.fragment_profile_tab_v2, parent, false);
        // Attaching by hand after inflation gives the same attached result as inflating with true,
        // while keeping a reference to the layout root. If attachToParent is true and parent is
        // null, the addView call throws NullPointerException before any lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment. If a required view is missing, the exception is thrown
        // with the root already added to parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one made by inflate, as long as the root is a
     * RelativeLayout holding every required ID. It can throw NullPointerException for a missing
     * ID, or ClassCastException when a found view or the root has an unexpected class.
     */
    @NonNull
    public static FragmentProfileTabV2Binding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that its last value survives a break. Each
        // step stores the ID before its lookup, so after a break the code below the block can read
        // which lookup failed.
        int id;
        // missingId labels the block that every failed lookup breaks out of. The String declared
        // after the block has the same spelling, which Java allows because labels and variables
        // live in separate namespaces. Leaving the block is only possible through a break, since
        // its last statement returns.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null, so when several IDs are
            // missing only the earliest one is reported. ViewBindings.findChildViewById searches
            // the views below rootView, not rootView itself.
            id = R.id.adare_manor_layout;
            LinearLayout adareManorLayout = ViewBindings.findChildViewById(rootView, id);
            if (adareManorLayout == null) {
                break missingId;
            }

            id = R.id.lorsavex_announcements;
            RelativeLayout lorsavexAnnouncements = ViewBindings.findChildViewById(rootView, id);
            if (lorsavexAnnouncements == null) {
                break missingId;
            }

            id = R.id.lorsavex_login;
            RelativeLayout lorsavexLogin = ViewBindings.findChildViewById(rootView, id);
            if (lorsavexLogin == null) {
                break missingId;
            }

            id = R.id.lorsavex_login_text;
            TextView lorsavexLoginText = ViewBindings.findChildViewById(rootView, id);
            if (lorsavexLoginText == null) {
                break missingId;
            }

            // Each R.id name must exist in the layout resources. Renaming an ID in the layout
            // without changing its line here breaks the build, because the old R.id constant no
            // longer exists.
            id = R.id.appBar;
            ComposeView appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.app_version_label;
            TextView appVersionLabel = ViewBindings.findChildViewById(rootView, id);
            if (appVersionLabel == null) {
                break missingId;
            }

            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_review;
            RelativeLayout avatarReview = ViewBindings.findChildViewById(rootView, id);
            if (avatarReview == null) {
                break missingId;
            }

            id = R.id.avatar_review_text;
            TextView avatarReviewText = ViewBindings.findChildViewById(rootView, id);
            if (avatarReviewText == null) {
                break missingId;
            }

            id = R.id.bank_arrow;
            ImageView bankArrow = ViewBindings.findChildViewById(rootView, id);
            if (bankArrow == null) {
                break missingId;
            }

            // Example: if every ID before this one resolves but the layout has no bank_details
            // view, id equals R.id.bank_details when the break happens. The thrown message is then
            // Missing required view with ID: followed by the package-qualified name ending in
            // id/bank_details.
            id = R.id.bank_details;
            RelativeLayout bankDetails = ViewBindings.findChildViewById(rootView, id);
            if (bankDetails == null) {
                break missingId;
            }

            id = R.id.bank_details_icon;
            ImageView bankDetailsIcon = ViewBindings.findChildViewById(rootView, id);
            if (bankDetailsIcon == null) {
                break missingId;
            }

            id = R.id.bank_details_text;
            TextView bankDetailsText = ViewBindings.findChildViewById(rootView, id);
            if (bankDetailsText == null) {
                break missingId;
            }

            id = R.id.bigToolbar;
            RelativeLayout bigToolbar = ViewBindings.findChildViewById(rootView, id);
            if (bigToolbar == null) {
                break missingId;
            }

            // btn_play_pause must resolve to a LottieAnimationView or one of its subclasses. A
            // plain ImageView under this ID passes the null check and then fails the cast on
            // assignment with ClassCastException.
            id = R.id.btn_play_pause;
            LottieAnimationView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause == null) {
                break missingId;
            }

            id = R.id.card_icon;
            ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.card_icon_help;
            ImageView cardIconHelp = ViewBindings.findChildViewById(rootView, id);
            if (cardIconHelp == null) {
                break missingId;
            }

            id = R.id.card_icon_idcard;
            ImageView cardIconIdcard = ViewBindings.findChildViewById(rootView, id);
            if (cardIconIdcard == null) {
                break missingId;
            }

            id = R.id.card_icon_login;
            ImageView cardIconLogin = ViewBindings.findChildViewById(rootView, id);
            if (cardIconLogin == null) {
                break missingId;
            }

            id = R.id.card_icon_logout;
            ImageView cardIconLogout = ViewBindings.findChildViewById(rootView, id);
            if (cardIconLogout == null) {
                break missingId;
            }

            id = R.id.card_icon_personal;
            ImageView cardIconPersonal = ViewBindings.findChildViewById(rootView, id);
            if (cardIconPersonal == null) {
                break missingId;
            }

            id = R.id.card_icon_privacy_policy;
            ImageView cardIconPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (cardIconPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.card_icon_tc;
            ImageView cardIconTc = ViewBindings.findChildViewById(rootView, id);
            if (cardIconTc == null) {
                break missingId;
            }

            id = R.id.card_icon_updates;
            ImageView cardIconUpdates = ViewBindings.findChildViewById(rootView, id);
            if (cardIconUpdates == null) {
                break missingId;
            }

            id = R.id.card_text;
            TextView cardText = ViewBindings.findChildViewById(rootView, id);
            if (cardText == null) {
                break missingId;
            }

            id = R.id.cardviewAdareManor;
            CardView cardviewAdareManor = ViewBindings.findChildViewById(rootView, id);
            if (cardviewAdareManor == null) {
                break missingId;
            }

            id = R.id.cardviewAnnouncements;
            CardView cardviewAnnouncements = ViewBindings.findChildViewById(rootView, id);
            if (cardviewAnnouncements == null) {
                break missingId;
            }

            id = R.id.cardviewHelpDesk;
            CardView cardviewHelpDesk = ViewBindings.findChildViewById(rootView, id);
            if (cardviewHelpDesk == null) {
                break missingId;
            }

            id = R.id.cardviewLogin;
            CardView cardviewLogin = ViewBindings.findChildViewById(rootView, id);
            if (cardviewLogin == null) {
                break missingId;
            }

            id = R.id.cardviewLogout;
            CardView cardviewLogout = ViewBindings.findChildViewById(rootView, id);
            if (cardviewLogout == null) {
                break missingId;
            }

            id = R.id.cardviewPersonalDetails;
            CardView cardviewPersonalDetails = ViewBindings.findChildViewById(rootView, id);
            if (cardviewPersonalDetails == null) {
                break missingId;
            }

            id = R.id.cardviewPrivacyPolicy;
            CardView cardviewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (cardviewPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.cardviewPushNotifications;
            CardView cardviewPushNotifications = ViewBindings.findChildViewById(rootView, id);
            if (cardviewPushNotifications == null) {
                break missingId;
            }

            id = R.id.cardviewTyC;
            CardView cardviewTyC = ViewBindings.findChildViewById(rootView, id);
            if (cardviewTyC == null) {
                break missingId;
            }

            id = R.id.current_organization;
            TextView currentOrganization = ViewBindings.findChildViewById(rootView, id);
            if (currentOrganization == null) {
                break missingId;
            }

            id = R.id.current_user;
            TextView currentUser = ViewBindings.findChildViewById(rootView, id);
            if (currentUser == null) {
                break missingId;
            }

            id = R.id.current_user_hotel;
            TextView currentUserHotel = ViewBindings.findChildViewById(rootView, id);
            if (currentUserHotel == null) {
                break missingId;
            }

            id = R.id.edit_profile;
            ImageView editProfile = ViewBindings.findChildViewById(rootView, id);
            if (editProfile == null) {
                break missingId;
            }

            // Only the ID is checked here. If two views below the root shared this ID, the search
            // would return whichever one it meets first, taking children in order and searching
            // each child's subtree.
            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.fab_idcard;
            FloatingActionButton fabIdcard = ViewBindings.findChildViewById(rootView, id);
            if (fabIdcard == null) {
                break missingId;
            }

            id = R.id.help;
            RelativeLayout help = ViewBindings.findChildViewById(rootView, id);
            if (help == null) {
                break missingId;
            }

            id = R.id.id_card;
            RelativeLayout idCard = ViewBindings.findChildViewById(rootView, id);
            if (idCard == null) {
                break missingId;
            }

            id = R.id.log_out;
            RelativeLayout logOut = ViewBindings.findChildViewById(rootView, id);
            if (logOut == null) {
                break missingId;
            }

            id = R.id.modals;
            ComposeView modals = ViewBindings.findChildViewById(rootView, id);
            if (modals == null) {
                break missingId;
            }

            id = R.id.pending_bank_details_image;
            ImageView pendingBankDetailsImage = ViewBindings.findChildViewById(rootView, id);
            if (pendingBankDetailsImage == null) {
                break missingId;
            }

            id = R.id.pending_personal_details_image;
            ImageView pendingPersonalDetailsImage = ViewBindings.findChildViewById(rootView, id);
            if (pendingPersonalDetailsImage == null) {
                break missingId;
            }

            // pending_photo must be a ComposeView, unlike the two pending image lookups around it,
            // which are ImageView.
            id = R.id.pending_photo;
            ComposeView pendingPhoto = ViewBindings.findChildViewById(rootView, id);
            if (pendingPhoto == null) {
                break missingId;
            }

            id = R.id.personal_details;
            RelativeLayout personalDetails = ViewBindings.findChildViewById(rootView, id);
            if (personalDetails == null) {
                break missingId;
            }

            id = R.id.personal_details_text;
            TextView personalDetailsText = ViewBindings.findChildViewById(rootView, id);
            if (personalDetailsText == null) {
                break missingId;
            }

            id = R.id.portal_button;
            RelativeLayout portalButton = ViewBindings.findChildViewById(rootView, id);
            if (portalButton == null) {
                break missingId;
            }

            id = R.id.portal_button_icon;
            ImageView portalButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (portalButtonIcon == null) {
                break missingId;
            }

            id = R.id.portal_button_text;
            TextView portalButtonText = ViewBindings.findChildViewById(rootView, id);
            if (portalButtonText == null) {
                break missingId;
            }

            id = R.id.privacy_policy;
            RelativeLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = R.id.privacy_policy_text;
            TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyText == null) {
                break missingId;
            }

            // Views inside this ScrollView are found by the other lookups too, because the search
            // is not limited to direct children of the root.
            id = R.id.profile_main_view;
            ScrollView profileMainView = ViewBindings.findChildViewById(rootView, id);
            if (profileMainView == null) {
                break missingId;
            }

            id = R.id.push_notifications;
            RelativeLayout pushNotifications = ViewBindings.findChildViewById(rootView, id);
            if (pushNotifications == null) {
                break missingId;
            }

            id = R.id.push_notifications_text;
            TextView pushNotificationsText = ViewBindings.findChildViewById(rootView, id);
            if (pushNotificationsText == null) {
                break missingId;
            }

            // This is the last lookup; reaching the constructor below means all fifty-nine IDs
            // resolved to non-null views.
            id = R.id.terms_conditions;
            RelativeLayout termsConditions = ViewBindings.findChildViewById(rootView, id);
            if (termsConditions == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all lookups. A root of another
            // class throws ClassCastException at this point even when every child view was found.
            return new FragmentProfileTabV2Binding(
                    (RelativeLayout) rootView,
                    adareManorLayout,
                    lorsavexAnnouncements,
                    lorsavexLogin,
                    lorsavexLoginText,
                    appBar,
                    appVersionLabel,
                    arrow,
                    avatar,
                    avatarReview,
                    avatarReviewText,
                    bankArrow,
                    bankDetails,
                    bankDetailsIcon,
                    bankDetailsText,
                    bigToolbar,
                    btnPlayPause,
                    cardIcon,
                    cardIconHelp,
                    cardIconIdcard,
                    cardIconLogin,
                    cardIconLogout,
                    cardIconPersonal,
                    cardIconPrivacyPolicy,
                    cardIconTc,
                    cardIconUpdates,
                    cardText,
                    cardviewAdareManor,
                    cardviewAnnouncements,
                    cardviewHelpDesk,
                    cardviewLogin,
                    cardviewLogout,
                    cardviewPersonalDetails,
                    cardviewPrivacyPolicy,
                    cardviewPushNotifications,
                    cardviewTyC,
                    currentOrganization,
                    currentUser,
                    currentUserHotel,
                    editProfile,
                    fab,
                    fabIdcard,
                    help,
                    idCard,
                    logOut,
                    modals,
                    pendingBankDetailsImage,
                    pendingPersonalDetailsImage,
                    pendingPhoto,
                    personalDetails,
                    personalDetailsText,
                    portalButton,
                    portalButtonIcon,
                    portalButtonText,
                    privacyPolicy,
                    privacyPolicyText,
                    profileMainView,
                    pushNotifications,
                    pushNotificationsText,
                    termsConditions);
        }
        // Reached only through a break, with id holding the lookup that returned null.
        // getResourceName turns that integer into a package:type/entry string so the message names
        // the view instead of printing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing, rather than returning null, means callers never receive a partly bound object.
        // Nothing has been stored by this point, because the constructor was never reached.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
