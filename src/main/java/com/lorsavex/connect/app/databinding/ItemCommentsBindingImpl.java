/*
 * Binds one Comment into the comment row. mapBindings fills a thirteen-slot view array, and the
 * constructor hands those views to the parent class. setComment sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the mask under the lock. It
 * then derives the author name, reply label, edited-label visibility, start margin and avatar
 * thumb, and writes them only when either bit is set. Extra bits added to its local copy record
 * which branch each derived choice took.
 */
package com.lorsavex.connect.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment;

public class ItemCommentsBindingImpl extends ItemCommentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These entries fix slots 6 to 12. Slots 1 to 5 hold avatar, title, comment body, edited
        // label and reply count, which the constructor reads by position.
        sViewsWithIds.put(R.id.card_view, 6);
        sViewsWithIds.put(R.id.comment_options, 7);
        sViewsWithIds.put(R.id.reply_container, 8);
        sViewsWithIds.put(R.id.reply_text, 9);
        sViewsWithIds.put(R.id.date, 10);
        sViewsWithIds.put(R.id.open_replies, 11);
        sViewsWithIds.put(R.id.arrow, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Each view that executeBindings writes to has its tag cleared once captured. The views
        // mapped only by id keep theirs.
        this.avatar.setTag(null);
        this.editedText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 is the comment body TextView, kept privately because no public field names it.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.replyCount.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 test in executeBindings, so a full invalidate
                // rewrites every bound view even before setComment. With a null comment the reply
                // count reads "0 Reply", the title "null null", the edited label is GONE and the
                // margin uses dp_0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "comment" variable
        if (1 == variableId) {
            setComment((Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // Bit 0x1 marks the comment as changed. Setting it under the lock keeps it from racing
            // with executeBindings, which reads and clears the mask under the same lock.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for property id 1, the id setVariable maps to comment, before
        // scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the shared mask here means a setComment arriving during this pass sets a
            // fresh bit and gets its own rebind, while this pass works from the local copy.
            mDirtyFlags = 0;
        }
        com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment comment = mComment;
        java.lang.String commentParentId = null;
        java.lang.String commentUserProfileFirstName = null;
        boolean commentUpdatedAtEqualsCommentCreatedAt = false;
        java.lang.String stringInt0Reply = null;
        int commentChildCommentsCount = 0;
        com.lorsavex.connect.app.core.session.app.domain.model.User commentUser = null;
        com.lorsavex.connect.app.core.model.Profile commentUserProfile = null;
        com.lorsavex.connect.app.core.model.Avatar commentUserProfileAvatar = null;
        float MboundView0CommentParentIdBooleanUtilsBooleanDpParamDp_0DpParamDp_40 = 0f;
        java.lang.String commentUserProfileLastName = null;
        java.lang.String commentUserProfileFirstNameNAMECommentUserProfileLastName = null;
        java.util.Date commentUpdatedAt = null;
        boolean commentParentIdNull = false;
        java.lang.String commentUserProfileAvatarThumb = null;
        boolean commentUpdatedAtNull = false;
        boolean commentUpdatedAtNullCommentUpdatedAtEqualsCommentCreatedAt = false;
        java.util.Date commentCreatedAt = null;
        int editedTextVisibilityUtilsEditedBooleanUtilsVISIBLEBooleanUtilsGONE = 0;
        java.lang.String commentText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each read below is null-guarded. A null comment, user, profile or avatar leaves
                // the later values at their defaults instead of throwing.
                if (comment != null) {
                    // read comment.parentId
                    commentParentId = comment.getParentId();
                    // read comment.user
                    commentUser = comment.getUser();
                    // read comment.text
                    commentText = comment.getText();
                    // read comment.updatedAt
                    commentUpdatedAt = comment.getUpdatedAt();
                    // read comment.childCommentsCount
                    commentChildCommentsCount = comment.getChildCommentsCount();
                }


                // read comment.parentId == null
                commentParentIdNull = (commentParentId) == (null);
                // read comment.updatedAt == null
                commentUpdatedAtNull = (commentUpdatedAt) == (null);
                // read (comment.childCommentsCount) + (" Reply")
                stringInt0Reply = (java.lang.Integer.toString(commentChildCommentsCount) + (" Reply"));
            // Bits 0x10 and 0x20 only record which branch the parentId check took in the local
            // copy; nothing below tests them.
            if((dirtyFlags & 0x3L) != 0) {
                if(commentParentIdNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Bit 0x40 (updatedAt present) gates the createdAt read below, so createdAt is never
            // fetched when updatedAt is null.
            if((dirtyFlags & 0x3L) != 0) {
                if(commentUpdatedAtNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                if (commentUser != null) {
                    // read comment.user.profile
                    commentUserProfile = commentUser.getProfile();
                }
            // A top-level comment (null parentId) gets dp_0 and a reply gets dp_40. That value is
            // later passed to setLayoutStartMargin on the root.
            MboundView0CommentParentIdBooleanUtilsBooleanDpParamDp_0DpParamDp_40 = this.mboundView0.getResources().getDimension((commentParentIdNull) ? (R.dimen.dp_0) : (R.dimen.dp_40));


                // With no profile, both name parts stay null and concatenation gives the title
                // "null null"; first name A and last name B give "A B".
                if (commentUserProfile != null) {
                    // read comment.user.profile.firstName
                    commentUserProfileFirstName = commentUserProfile.getFirstName();
                    // read comment.user.profile.avatar
                    commentUserProfileAvatar = commentUserProfile.getAvatar();
                    // read comment.user.profile.lastName
                    commentUserProfileLastName = commentUserProfile.getLastName();
                }


                    // read (commentUserProfileFirstName) + (" ") + (commentUserProfileLastName)
                    commentUserProfileFirstNameNAMECommentUserProfileLastName = (commentUserProfileFirstName) + (" ") + (commentUserProfileLastName);
                // A missing avatar leaves the thumb null, and that null is still passed to
                // loadImage below.
                if (commentUserProfileAvatar != null) {
                    // read comment.user.profile.avatar.thumb
                    commentUserProfileAvatarThumb = commentUserProfileAvatar.getThumb();
                }
        }

        if ((dirtyFlags & 0x40L) != 0) {



                if (comment != null) {
                    // read comment.createdAt
                    commentCreatedAt = comment.getCreatedAt();
                }


                // A null createdAt leaves the equality false, so a comment with an updatedAt but
                // no createdAt counts as edited. Date.equals compares millisecond values, so even
                // a one-millisecond gap makes them unequal.
                if (commentCreatedAt != null) {
                    // read comment.createdAt.equals(comment.updatedAt)
                    commentUpdatedAtEqualsCommentCreatedAt = commentCreatedAt.equals(commentUpdatedAt);
                }
        }

        // Worked cases: updatedAt null gives GONE, and createdAt equal to updatedAt gives GONE.
        // createdAt differing from a non-null updatedAt gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                // read comment.updatedAt == null ? true : comment.createdAt.equals(comment.updatedAt)
                commentUpdatedAtNullCommentUpdatedAtEqualsCommentCreatedAt = commentUpdatedAtNull ? true : commentUpdatedAtEqualsCommentCreatedAt;
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8 and 0x4 again only record the branch taken; the visibility below is
                // chosen from the boolean itself.
                if(commentUpdatedAtNullCommentUpdatedAtEqualsCommentCreatedAt) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // the "edited" label is hidden unless the comment was updated after creation
                editedTextVisibilityUtilsEditedBooleanUtilsVISIBLEBooleanUtilsGONE = ((commentUpdatedAtNullCommentUpdatedAtEqualsCommentCreatedAt) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All six view writes share this one gate, so a rebind updates them together or not at
        // all.
        if ((dirtyFlags & 0x3L) != 0) {

            // The thumb value goes to the loadImage adapter, with null when there is no avatar.
            com.lorsavex.connect.app.core.utils.MyBindingAdaptersKt.loadImage(this.avatar, commentUserProfileAvatarThumb);
            this.editedText.setVisibility(editedTextVisibilityUtilsEditedBooleanUtilsVISIBLEBooleanUtilsGONE);
            com.lorsavex.connect.app.core.utils.MyBindingAdaptersKt.setLayoutStartMargin(this.mboundView0, MboundView0CommentParentIdBooleanUtilsBooleanDpParamDp_0DpParamDp_40);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, commentText);
            // The label is the count followed by " Reply", e.g. 3 gives "3 Reply" and 1 gives "1
            // Reply".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyCount, stringInt0Reply);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, commentUserProfileFirstNameNAMECommentUserProfileLastName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
