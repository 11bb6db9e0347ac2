/*
 * Binds a User to a selectable row in both directions. setUser and invalidateAll mark mDirtyFlags
 * and request a rebind. executeBindings then pushes the avatar thumb, checked state, hotel name
 * and full name into the views. The checkbox listener is attached only on a full refresh. It
 * copies the checked state back into the current user's selected flag, so the row and the user
 * object stay in step without a separate click handler.
 */
package com.lorsavex.connect.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemUsersBindingImpl extends ItemUsersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id; all five slots come from mapBindings alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.selected
            boolean userSelected = checkBox.isChecked();
            // is user.setSelected((userSelected))
            com.lorsavex.connect.app.core.session.app.domain.model.User user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;
            // With no user bound, the change is dropped and nothing else records it.
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                // Ticking the box sets selected to true on the bound user, and unticking sets it
                // to false.
                user.setSelected((((userSelected) ? (true) : (false))));
            }
        }
    };

    public ItemUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout at 0, avatar at 1, name at 2, hotel at 3 and checkbox at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.checkBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userHotel.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // A full refresh on construction both fills the views and attaches the checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2 is what triggers the listener attachment in executeBindings,
                // which tests that bit on its own.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the only variable id handled; any other id returns false.
        if (4 == variableId) {
            setUser((com.lorsavex.connect.app.core.session.app.domain.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.lorsavex.connect.app.core.session.app.domain.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the user change to property observers, then schedules executeBindings.
        notifyPropertyChanged(4);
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
            // The flags are taken and cleared under the lock, so a setUser during this pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userProfileThumb = null;
        boolean userSelected = false;
        // This local shadows the userHotel TextView field, which is why the view is reached as
        // this.userHotel below.
        com.lorsavex.connect.app.core.model.Hotel userHotel = null;
        java.lang.String userProfileFirstNameAndUserProfileLastName = null;
        java.lang.String userHotelName = null;
        com.lorsavex.connect.app.core.session.app.domain.model.User user = mUser;
        java.lang.String userProfileFirstName = null;
        java.lang.String userProfileLastName = null;
        com.lorsavex.connect.app.core.model.Avatar userProfileAvatar = null;
        com.lorsavex.connect.app.core.model.Profile userProfile = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A missing user, profile, hotel or avatar leaves the dependent strings null and
                // selected false.
                if (user != null) {
                    // read user.profile
                    userProfile = user.getProfile();
                    // read user.selected
                    userSelected = user.getSelected();
                    // read user.hotel
                    userHotel = user.getHotel();
                }

                if (userProfile != null) {
                    // read user.profile.firstName
                    userProfileFirstName = userProfile.getFirstName();
                    // read user.profile.lastName
                    userProfileLastName = userProfile.getLastName();
                    // read user.profile.avatar
                    userProfileAvatar = userProfile.getAvatar();
                }
                if (userHotel != null) {
                    // read user.hotel.name
                    userHotelName = userHotel.getName();
                }

                // read (user.profile.firstName) + (" ")
                userProfileFirstNameAndUserProfileLastName = (userProfileFirstName) + (" ");

                if (userProfileAvatar != null) {
                    // read user.profile.avatar.thumb
                    userProfileThumb = userProfileAvatar.getThumb();
                }

                // read (user.profile.firstName) + (" ") + (user.profile.lastName)
                userProfileFirstNameAndUserProfileLastName = userProfileFirstNameAndUserProfileLastName + userProfileLastName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the thumb string is handed to loadImage, and it may be null.
            com.lorsavex.connect.app.core.utils.MyBindingAdaptersKt.loadImage(this.avatar, userProfileThumb);
            // Setting the checked state can fire the inverse listener, which writes the same value
            // back to the user.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, userSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userHotel, userHotelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userProfileFirstNameAndUserProfileLastName);
        }
        // The listener is attached only on a full refresh (0x2), not on every setUser.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
