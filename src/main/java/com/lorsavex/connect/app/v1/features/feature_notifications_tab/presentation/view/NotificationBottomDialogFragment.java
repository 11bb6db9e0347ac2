/*
 * Bottom sheet offering two actions on one notification, archive and mark read, whose labels and
 * icons switch to unarchive and mark unread according to what is passed in. The caller supplies
 * the listener, the archived-view flag and the notification through setListener before the sheet
 * is shown. Each button reports to the listener and then closes the sheet.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.model.UserNotification;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class NotificationBottomDialogFragment extends BottomSheetDialogFragment {

    OnNotificationDialogOptionSelecterListener listener;
    UserNotification notification;
    /**
     * Boxed, so null can mean not set yet, which onCreateView checks.
     */
    Boolean showingArchiveds;

    public NotificationBottomDialogFragment() {
        // Required empty public constructor
    }

    public static NotificationBottomDialogFragment newInstance() {
        return new NotificationBottomDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.bottom_sheet_notifications, container, false);
        // Binding hooks up the two @OnClick handlers below.
        ButterKnife.bind(this, rootView);

        TextView archiveNotif = rootView.findViewById(R.id.btn_archive_notification);
        TextView markRead = rootView.findViewById(R.id.btn_mark_read);

        // setListener must be called before this runs. Without the flag or notification, as after
        // recreation, the sheet closes itself.
        if (showingArchiveds == null || notification == null) {
            dismissAllowingStateLoss();
            return rootView;
        }
        // True means the list is showing archived notifications, so the same button now
        // unarchives.
        if (showingArchiveds) {
            archiveNotif.setText(getString(R.string.new_structure_notifications_modal_unarchive));
            archiveNotif.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_unarchive_24,0,0,0);
        }
        // A non-null seenAt means already seen, so the button offers mark unread instead.
        if (notification.getSeenAt() != null) {
            markRead.setText(getString(R.string.new_structure_notifications_modal_mark_unread));
            markRead.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_outline_remove_red_eye_24,0,0,0);
        }

        return rootView;
    }

    @OnClick(R.id.btn_archive_notification)
    void onBtnArchiveNotificationClick(View v) {
        // The same onArchive call fires whether the label reads archive or unarchive; the listener
        // receives no flag.
        listener.onArchive();
        // dismissAllowingStateLoss closes the sheet even when the host state is already saved,
        // where plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.btn_mark_read)
    void onBtnMarkReadClick(View v) {
        listener.onMarkAsRead();
        dismissAllowingStateLoss();
    }

    public void setListener(OnNotificationDialogOptionSelecterListener listener, Boolean showingArchiveds, UserNotification notification) {
        this.showingArchiveds = showingArchiveds;
        this.listener = listener;
        this.notification = notification;
    }

    public interface OnNotificationDialogOptionSelecterListener {
        void onArchive();
        void onMarkAsRead();
    }
}
