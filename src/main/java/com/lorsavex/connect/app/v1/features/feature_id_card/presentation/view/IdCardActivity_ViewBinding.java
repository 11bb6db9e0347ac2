/*
 * Binds IdCardActivity's annotated views and click handlers. The constructor finds each view in a
 * source view, assigns it to the activity's field, and installs debounced listeners that call
 * smallPressed and bigPressed. unbind clears the fields and listeners and can run only once.
 */
package com.lorsavex.connect.app.v1.features.feature_id_card.presentation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsavex.connect.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IdCardActivity_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private IdCardActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners, even though smallBackground
   * has no activity field.
   */
  private View bigBackgroundView;
  private View smallBackgroundView;

  @UiThread
  public IdCardActivity_ViewBinding(IdCardActivity target) {
    // Uses the window's decor view as the source, so the lookups work only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardActivity_ViewBinding(final IdCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, using the
    // quoted description in the message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.nameValue = Utils.findRequiredViewAsType(source, R.id.name_value, "field 'nameValue'", TextView.class);
    target.hotelValue = Utils.findRequiredViewAsType(source, R.id.hotel_value, "field 'hotelValue'", TextView.class);
    target.dateValue = Utils.findRequiredViewAsType(source, R.id.date_value, "field 'dateValue'", TextView.class);
    target.badgeIdValue = Utils.findRequiredViewAsType(source, R.id.badge_id_value, "field 'badgeIdValue'", TextView.class);
    target.hotelLogo = Utils.findRequiredViewAsType(source, R.id.hotel_avatar, "field 'hotelLogo'", ImageView.class);
    // A single lookup serves both the field and the click handler; castView then checks the type
    // before assignment.
    view = Utils.findRequiredView(source, R.id.bigBackground, "field 'bigBackground' and method 'bigPressed'");
    target.bigBackground = Utils.castView(view, R.id.bigBackground, "field 'bigBackground'", ConstraintLayout.class);
    bigBackgroundView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a burst of
    // taps does not call bigPressed repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bigPressed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.smallBackground, "method 'smallPressed'");
    smallBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.smallPressed(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardActivity target = this.target;
    // target is read and cleared first, so a second unbind call throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nameValue = null;
    target.hotelValue = null;
    target.dateValue = null;
    target.badgeIdValue = null;
    target.hotelLogo = null;
    target.bigBackground = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    bigBackgroundView.setOnClickListener(null);
    bigBackgroundView = null;
    smallBackgroundView.setOnClickListener(null);
    smallBackgroundView = null;
  }
}
