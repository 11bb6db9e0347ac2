/*
 * Wraps the inflated clock-in layout and exposes its camera preview, action buttons, banner views,
 * containers and two Compose hosts as typed, non-null fields. inflate inflates
 * R.layout.fragment_clockin and hands the tree to bind, and bind can also be called on a tree
 * inflated elsewhere. bind performs seventeen typed lookups plus one for an included loading
 * layout, in a fixed order, and throws a NullPointerException naming the first id it cannot find.
 * The loading layout is not stored as a view but wrapped in its own NewStructureLoadingBinding, so
 * its children are reached through that object.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;

public final class FragmentClockinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView appBar;

  @NonNull
  public final TextView bannerInfo;

  @NonNull
  public final ConstraintLayout bannerholder;

  @NonNull
  public final ImageView bannericon;

  @NonNull
  public final AppCompatButton buttonBreak;

  @NonNull
  public final AppCompatButton buttonClockin;

  @NonNull
  public final AppCompatButton buttonRetake;

  @NonNull
  public final AppCompatButton buttonTakeProfilePicture;

  @NonNull
  public final AppCompatButton buttonUpload;

  @NonNull
  public final PreviewView cameraxPreview;

  @NonNull
  public final TextView checkStatus;

  @NonNull
  public final ConstraintLayout clBackgroundContent;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ImageButton imagebuttonClockinRefresh;

  @NonNull
  public final ComposeView infoMessage;

  @NonNull
  public final ImageView ivBackgroundImage;

  /**
   * This is a nested binding rather than a View. bind builds it from the view found under
   * R.id.new_structure_loading.
   */
  @NonNull
  public final NewStructureLoadingBinding newStructureLoading;

  @NonNull
  public final ConstraintLayout profileContainer;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is set once and
   * none is null.
   */
  private FragmentClockinBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView appBar,
      @NonNull TextView bannerInfo, @NonNull ConstraintLayout bannerholder,
      @NonNull ImageView bannericon, @NonNull AppCompatButton buttonBreak,
      @NonNull AppCompatButton buttonClockin, @NonNull AppCompatButton buttonRetake,
      @NonNull AppCompatButton buttonTakeProfilePicture, @NonNull AppCompatButton buttonUpload,
      @NonNull PreviewView cameraxPreview, @NonNull TextView checkStatus,
      @NonNull ConstraintLayout clBackgroundContent, @NonNull ConstraintLayout firstContainer,
      @NonNull ImageButton imagebuttonClockinRefresh, @NonNull ComposeView infoMessage,
      @NonNull ImageView ivBackgroundImage, @NonNull NewStructureLoadingBinding newStructureLoading,
      @NonNull ConstraintLayout profileContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerInfo = bannerInfo;
    this.bannerholder = bannerholder;
    this.bannericon = bannericon;
    this.buttonBreak = buttonBreak;
    this.buttonClockin = buttonClockin;
    this.buttonRetake = buttonRetake;
    this.buttonTakeProfilePicture = buttonTakeProfilePicture;
    this.buttonUpload = buttonUpload;
    this.cameraxPreview = cameraxPreview;
    this.checkStatus = checkStatus;
    this.clBackgroundContent = clBackgroundContent;
    this.firstContainer = firstContainer;
    this.imagebuttonClockinRefresh = imagebuttonClockinRefresh;
    this.infoMessage = infoMessage;
    this.ivBackgroundImage = ivBackgroundImage;
    this.newStructureLoading = newStructureLoading;
    this.profileContainer = profileContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the returned root is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and false is always passed to inflate. Attaching
    // happens by hand below, so attachToParent set to true needs a non-null parent, or addView is
    // called on null.
    View root = inflater.inflate(R.layout.fragment_clockin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockinBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves it pointing at the missing view.
    // The order of the steps decides which id is reported when several are absent; for example,
    // with both button_retake and check_status missing, button_retake is named.
    missingId: {
      id = R.id.appBar;
      ComposeView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bannerInfo;
      TextView bannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (bannerInfo == null) {
        break missingId;
      }

      id = R.id.bannerholder;
      ConstraintLayout bannerholder = ViewBindings.findChildViewById(rootView, id);
      if (bannerholder == null) {
        break missingId;
      }

      id = R.id.bannericon;
      ImageView bannericon = ViewBindings.findChildViewById(rootView, id);
      if (bannericon == null) {
        break missingId;
      }

      id = R.id.button_break;
      AppCompatButton buttonBreak = ViewBindings.findChildViewById(rootView, id);
      if (buttonBreak == null) {
        break missingId;
      }

      id = R.id.button_clockin;
      AppCompatButton buttonClockin = ViewBindings.findChildViewById(rootView, id);
      if (buttonClockin == null) {
        break missingId;
      }

      id = R.id.button_retake;
      AppCompatButton buttonRetake = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetake == null) {
        break missingId;
      }

      id = R.id.button_take_profile_picture;
      AppCompatButton buttonTakeProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakeProfilePicture == null) {
        break missingId;
      }

      id = R.id.button_upload;
      AppCompatButton buttonUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpload == null) {
        break missingId;
      }

      id = R.id.camerax_preview;
      PreviewView cameraxPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraxPreview == null) {
        break missingId;
      }

      id = R.id.check_status;
      TextView checkStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.cl_background_content;
      ConstraintLayout clBackgroundContent = ViewBindings.findChildViewById(rootView, id);
      if (clBackgroundContent == null) {
        break missingId;
      }

      id = R.id.firstContainer;
      ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.imagebutton_clockin_refresh;
      ImageButton imagebuttonClockinRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonClockinRefresh == null) {
        break missingId;
      }

      id = R.id.info_message;
      ComposeView infoMessage = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.iv_background_image;
      ImageView ivBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundImage == null) {
        break missingId;
      }

      id = R.id.new_structure_loading;
      // Found as a plain View and handed to NewStructureLoadingBinding.bind, which builds the
      // binding for the included layout. That call runs before profileContainer is checked, so any
      // exception it throws escapes ahead of a missing-profileContainer error.
      View newStructureLoading = ViewBindings.findChildViewById(rootView, id);
      if (newStructureLoading == null) {
        break missingId;
      }
      NewStructureLoadingBinding binding_newStructureLoading = NewStructureLoadingBinding.bind(newStructureLoading);

      id = R.id.profileContainer;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      // The root is cast only here, after all eighteen lookups. A root of another type therefore
      // passes every check and only then throws ClassCastException.
      return new FragmentClockinBinding((ConstraintLayout) rootView, appBar, bannerInfo,
          bannerholder, bannericon, buttonBreak, buttonClockin, buttonRetake,
          buttonTakeProfilePicture, buttonUpload, cameraxPreview, checkStatus, clBackgroundContent,
          firstContainer, imagebuttonClockinRefresh, infoMessage, ivBackgroundImage,
          binding_newStructureLoading, profileContainer);
    }
    // Reached only through a break. Resolves the numeric id to its resource name, so a missing
    // camera preview reports the name of R.id.camerax_preview in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
