/*
 * Declares the data-binding holder for a comment row. It has eleven view fields for author, dates,
 * text and reply controls, plus a bindable Comment variable set through an abstract setter.
 * Inflate overloads route into inflateInternal with the item_comments layout, using the default
 * component when none is given. Bind overloads go through ViewDataBinding.bind for that layout.
 * The subclass fills the view fields from its mapped view array and turns the Comment into text,
 * visibility and margin updates.
 */
package com.lorsavex.connect.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemCommentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView commentOptions;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView editedText;

  @NonNull
  public final ConstraintLayout openReplies;

  @NonNull
  public final ConstraintLayout replyContainer;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView title;

  /**
   * Set by the subclass's setComment; getComment returns it unchanged, and it is null until a
   * comment is set.
   */
  @Bindable
  protected Comment mComment;

  /**
   * The views arrive positionally, in alphabetical order of field name. The subclass's super call
   * must list them in this same order, or views land in the wrong fields.
   */
  protected ItemCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, CircleImageView avatar, CardView cardView, ImageView commentOptions,
      TextView date, TextView editedText, ConstraintLayout openReplies,
      ConstraintLayout replyContainer, TextView replyCount, TextView replyText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.avatar = avatar;
    this.cardView = cardView;
    this.commentOptions = commentOptions;
    this.date = date;
    this.editedText = editedText;
    this.openReplies = openReplies;
    this.replyContainer = replyContainer;
    this.replyCount = replyCount;
    this.replyText = replyText;
    this.title = title;
  }

  /**
   * In ItemCommentsBindingImpl this also marks the binding dirty and requests a rebind, unlike the
   * chip row's setter.
   */
  public abstract void setComment(@Nullable Comment comment);

  @Nullable
  public Comment getComment() {
    return mComment;
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentsBinding>inflateInternal(inflater, R.layout.item_comments, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToParent false.
    return ViewDataBinding.<ItemCommentsBinding>inflateInternal(inflater, R.layout.item_comments, null, false, component);
  }

  public static ItemCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Supplies the item_comments layout id so the library builds this layout's binding for the
    // view.
    return (ItemCommentsBinding)bind(component, view, R.layout.item_comments);
  }
}
