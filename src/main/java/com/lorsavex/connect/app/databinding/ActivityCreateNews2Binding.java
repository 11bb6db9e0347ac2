/*
 * Binds the views of the activity_create_news2 layout to typed, final fields so callers reach them
 * without repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new root to bind, or passes an already inflated root to bind directly.
 * bind looks up 38 child views by id in a fixed order and builds the object only when every one is
 * found; otherwise it throws, naming the first absent id. Nothing reassigns any field after the
 * private constructor runs, so a built instance does not change.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorsavex.connect.app.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityCreateNews2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot. bind casts the
   * given root to CoordinatorLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The constructor sets every public view field once. It is private and called only from bind
   * after all 38 lookups came back non-null, so none of these fields is null on a built instance.
   */
  @NonNull
  public final SwitchCompat allPropertiesCheckbox;

  @NonNull
  public final ComposeView appBar;

  @NonNull
  public final ComposeView attachmentView;

  @NonNull
  public final ConstraintLayout bottomviewb;

  @NonNull
  public final SwitchCompat chatCheckbox;

  @NonNull
  public final MaterialTextView contentTextview;

  /**
   * One of four ChipGroup fields, with hotelChipGroup, tagsGroup and userChipGroup. Each is looked
   * up under a distinct id, so they are separate views in the layout.
   */
  @NonNull
  public final ChipGroup departmentChipGroup;

  @NonNull
  public final ConstraintLayout departmentsContent;

  @NonNull
  public final ConstraintLayout departmentsParent;

  @NonNull
  public final AppCompatButton fbSendNews;

  @NonNull
  public final ChipGroup hotelChipGroup;

  @NonNull
  public final ConstraintLayout individuals;

  @NonNull
  public final ConstraintLayout individualsContent;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextInputEditText newsBody;

  @NonNull
  public final TextInputLayout newsBodyLayout;

  @NonNull
  public final MaterialTextView newsBodyUrlInfo;

  @NonNull
  public final TextInputEditText newsTitle;

  @NonNull
  public final TextInputLayout newsTitleLayout;

  @NonNull
  public final ConstraintLayout propertiesParent;

  /**
   * recipientError and scheduleReset are plain TextView fields, unlike the MaterialTextView ones,
   * matching the types bind casts their lookups to.
   */
  @NonNull
  public final TextView recipientError;

  @NonNull
  public final RelativeLayout scheduleContent;

  @NonNull
  public final RelativeLayout scheduleHourContent;

  @NonNull
  public final TextView scheduleReset;

  @NonNull
  public final MaterialTextView scheduleText;

  @NonNull
  public final LinearLayout sendTo;

  @NonNull
  public final ConstraintLayout sitesContent;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ConstraintLayout tagsContent;

  @NonNull
  public final ChipGroup tagsGroup;

  @NonNull
  public final ConstraintLayout tagsParent;

  @NonNull
  public final MaterialTextView tagstextView;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final MaterialTextView textView1;

  @NonNull
  public final MaterialTextView textViewDepartments;

  @NonNull
  public final MaterialTextView textViewIndividuals;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ChipGroup userChipGroup;

  /**
   * Private, so instances come only from bind. The parameter order matches the order in which bind
   * looks the views up, and each argument is stored unchanged in the field of the same name.
   */
  private ActivityCreateNews2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull SwitchCompat allPropertiesCheckbox, @NonNull ComposeView appBar,
      @NonNull ComposeView attachmentView, @NonNull ConstraintLayout bottomviewb,
      @NonNull SwitchCompat chatCheckbox, @NonNull MaterialTextView contentTextview,
      @NonNull ChipGroup departmentChipGroup, @NonNull ConstraintLayout departmentsContent,
      @NonNull ConstraintLayout departmentsParent, @NonNull AppCompatButton fbSendNews,
      @NonNull ChipGroup hotelChipGroup, @NonNull ConstraintLayout individuals,
      @NonNull ConstraintLayout individualsContent, @NonNull LinearLayout linearLayout,
      @NonNull TextInputEditText newsBody, @NonNull TextInputLayout newsBodyLayout,
      @NonNull MaterialTextView newsBodyUrlInfo, @NonNull TextInputEditText newsTitle,
      @NonNull TextInputLayout newsTitleLayout, @NonNull ConstraintLayout propertiesParent,
      @NonNull TextView recipientError, @NonNull RelativeLayout scheduleContent,
      @NonNull RelativeLayout scheduleHourContent, @NonNull TextView scheduleReset,
      @NonNull MaterialTextView scheduleText, @NonNull LinearLayout sendTo,
      @NonNull ConstraintLayout sitesContent, @NonNull Spinner spinner,
      @NonNull ConstraintLayout tagsContent, @NonNull ChipGroup tagsGroup,
      @NonNull ConstraintLayout tagsParent, @NonNull MaterialTextView tagstextView,
      @NonNull MaterialTextView textView, @NonNull MaterialTextView textView1,
      @NonNull MaterialTextView textViewDepartments, @NonNull MaterialTextView textViewIndividuals,
      @NonNull Toolbar toolbar, @NonNull ChipGroup userChipGroup) {
    // Plain assignments only: no view is touched here, so building a binding has no side effects
    // on the view hierarchy.
    this.rootView = rootView;
    this.allPropertiesCheckbox = allPropertiesCheckbox;
    this.appBar = appBar;
    this.attachmentView = attachmentView;
    this.bottomviewb = bottomviewb;
    this.chatCheckbox = chatCheckbox;
    this.contentTextview = contentTextview;
    this.departmentChipGroup = departmentChipGroup;
    this.departmentsContent = departmentsContent;
    this.departmentsParent = departmentsParent;
    this.fbSendNews = fbSendNews;
    this.hotelChipGroup = hotelChipGroup;
    this.individuals = individuals;
    this.individualsContent = individualsContent;
    this.linearLayout = linearLayout;
    this.newsBody = newsBody;
    this.newsBodyLayout = newsBodyLayout;
    this.newsBodyUrlInfo = newsBodyUrlInfo;
    this.newsTitle = newsTitle;
    this.newsTitleLayout = newsTitleLayout;
    this.propertiesParent = propertiesParent;
    this.recipientError = recipientError;
    this.scheduleContent = scheduleContent;
    this.scheduleHourContent = scheduleHourContent;
    this.scheduleReset = scheduleReset;
    this.scheduleText = scheduleText;
    this.sendTo = sendTo;
    this.sitesContent = sitesContent;
    this.spinner = spinner;
    this.tagsContent = tagsContent;
    this.tagsGroup = tagsGroup;
    this.tagsParent = tagsParent;
    this.tagstextView = tagstextView;
    this.textView = textView;
    this.textView1 = textView1;
    this.textViewDepartments = textViewDepartments;
    this.textViewIndividuals = textViewIndividuals;
    this.toolbar = toolbar;
    this.userChipGroup = userChipGroup;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers can use
   * the root as that type without a cast, for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not
   * resolved against any container; the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityCreateNews2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNews2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false, even when the caller asked to attach. With
    // true, LayoutInflater would return the parent instead of the new root, and bind would search
    // the wrong view. Passing parent still lets the inflater build the root's layout params from
    // it.
    View root = inflater.inflate(R.layout.activity_create_news2, parent, false);
    // Attaching is done by hand afterwards, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, never the parent, so the id searches stay within
    // this layout's views.
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in turn. For example, if the layout lacks spinner,
   * the 27 lookups before it succeed, the spinner lookup returns null, the block is left and the
   * exception names spinner. Ids after it are never looked up, so only the first absent id is
   * reported even when several are missing.
   */
  @NonNull
  public static ActivityCreateNews2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Labeled block used as a forward jump: any break skips the return below and lands on the
    // error path after the block. The code after the block therefore runs only when a view is
    // missing.
    missingId: {
      id = R.id.all_properties_checkbox;
      // findChildViewById is generic and its result is cast to the declared type. A view that
      // exists under this id but is of another class fails with a ClassCastException rather than
      // taking the null path.
      SwitchCompat allPropertiesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (allPropertiesCheckbox == null) {
        break missingId;
      }

      id = R.id.appBar;
      ComposeView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.attachment_view;
      ComposeView attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.bottomviewb;
      ConstraintLayout bottomviewb = ViewBindings.findChildViewById(rootView, id);
      if (bottomviewb == null) {
        break missingId;
      }

      id = R.id.chat_checkbox;
      SwitchCompat chatCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (chatCheckbox == null) {
        break missingId;
      }

      id = R.id.contentTextview;
      MaterialTextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.department_chip_group;
      ChipGroup departmentChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (departmentChipGroup == null) {
        break missingId;
      }

      id = R.id.departments_content;
      ConstraintLayout departmentsContent = ViewBindings.findChildViewById(rootView, id);
      if (departmentsContent == null) {
        break missingId;
      }

      id = R.id.departments_parent;
      ConstraintLayout departmentsParent = ViewBindings.findChildViewById(rootView, id);
      if (departmentsParent == null) {
        break missingId;
      }

      id = R.id.fb_send_news;
      AppCompatButton fbSendNews = ViewBindings.findChildViewById(rootView, id);
      if (fbSendNews == null) {
        break missingId;
      }

      id = R.id.hotel_chip_group;
      ChipGroup hotelChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (hotelChipGroup == null) {
        break missingId;
      }

      id = R.id.individuals;
      ConstraintLayout individuals = ViewBindings.findChildViewById(rootView, id);
      if (individuals == null) {
        break missingId;
      }

      id = R.id.individuals_content;
      ConstraintLayout individualsContent = ViewBindings.findChildViewById(rootView, id);
      if (individualsContent == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.news_body;
      TextInputEditText newsBody = ViewBindings.findChildViewById(rootView, id);
      if (newsBody == null) {
        break missingId;
      }

      id = R.id.news_body_layout;
      TextInputLayout newsBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsBodyLayout == null) {
        break missingId;
      }

      id = R.id.news_body_url_info;
      MaterialTextView newsBodyUrlInfo = ViewBindings.findChildViewById(rootView, id);
      if (newsBodyUrlInfo == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextInputEditText newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.news_title_layout;
      TextInputLayout newsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleLayout == null) {
        break missingId;
      }

      id = R.id.properties_parent;
      ConstraintLayout propertiesParent = ViewBindings.findChildViewById(rootView, id);
      if (propertiesParent == null) {
        break missingId;
      }

      id = R.id.recipient_error;
      TextView recipientError = ViewBindings.findChildViewById(rootView, id);
      if (recipientError == null) {
        break missingId;
      }

      id = R.id.schedule_content;
      RelativeLayout scheduleContent = ViewBindings.findChildViewById(rootView, id);
      if (scheduleContent == null) {
        break missingId;
      }

      id = R.id.schedule_hour_content;
      RelativeLayout scheduleHourContent = ViewBindings.findChildViewById(rootView, id);
      if (scheduleHourContent == null) {
        break missingId;
      }

      id = R.id.schedule_reset;
      TextView scheduleReset = ViewBindings.findChildViewById(rootView, id);
      if (scheduleReset == null) {
        break missingId;
      }

      id = R.id.schedule_text;
      MaterialTextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      id = R.id.send_to;
      LinearLayout sendTo = ViewBindings.findChildViewById(rootView, id);
      if (sendTo == null) {
        break missingId;
      }

      id = R.id.sites_content;
      ConstraintLayout sitesContent = ViewBindings.findChildViewById(rootView, id);
      if (sitesContent == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tags_content;
      ConstraintLayout tagsContent = ViewBindings.findChildViewById(rootView, id);
      if (tagsContent == null) {
        break missingId;
      }

      id = R.id.tags_group;
      ChipGroup tagsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsGroup == null) {
        break missingId;
      }

      id = R.id.tags_parent;
      ConstraintLayout tagsParent = ViewBindings.findChildViewById(rootView, id);
      if (tagsParent == null) {
        break missingId;
      }

      id = R.id.tagstextView;
      MaterialTextView tagstextView = ViewBindings.findChildViewById(rootView, id);
      if (tagstextView == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      MaterialTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textViewDepartments;
      MaterialTextView textViewDepartments = ViewBindings.findChildViewById(rootView, id);
      if (textViewDepartments == null) {
        break missingId;
      }

      id = R.id.textViewIndividuals;
      MaterialTextView textViewIndividuals = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndividuals == null) {
        break missingId;
      }

      // This Toolbar is the AndroidX appcompat class, so the layout must use that widget for this
      // id and not the platform Toolbar, or the cast in this lookup fails.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last of the 38 checks. Once it passes, every local here is non-null, which is what lets
      // the constructor's @NonNull arguments hold.
      id = R.id.user_chip_group;
      ChipGroup userChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (userChipGroup == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root's type is not checked until this cast,
      // so a root of the wrong type is detected only after every child was found.
      return new ActivityCreateNews2Binding((CoordinatorLayout) rootView, allPropertiesCheckbox,
          appBar, attachmentView, bottomviewb, chatCheckbox, contentTextview, departmentChipGroup,
          departmentsContent, departmentsParent, fbSendNews, hotelChipGroup, individuals,
          individualsContent, linearLayout, newsBody, newsBodyLayout, newsBodyUrlInfo, newsTitle,
          newsTitleLayout, propertiesParent, recipientError, scheduleContent, scheduleHourContent,
          scheduleReset, scheduleText, sendTo, sitesContent, spinner, tagsContent, tagsGroup,
          tagsParent, tagstextView, textView, textView1, textViewDepartments, textViewIndividuals,
          toolbar, userChipGroup);
    }
    // getResourceName turns the id left by the failing check into its package:type/entry name, so
    // the message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind, so callers never
    // need a null check on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
