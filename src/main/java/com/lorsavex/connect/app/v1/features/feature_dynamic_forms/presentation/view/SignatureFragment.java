/*
 * Bottom sheet in which the user draws a signature for DynamicFormsActivity. When the dialog is
 * shown, the sheet is resized to 85% of the display height and expanded. The clear button wipes
 * the pad. Send either dismisses the sheet and passes a transparent-background bitmap of the
 * drawing to the activity, or shows a toast if nothing was drawn. Cancelling the sheet re-enables
 * the activity's navigation button.
 */
package com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsavex.connect.app.R;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SignatureFragment extends BottomSheetDialogFragment {

    @BindView(R.id.signature_pad)
    SignaturePad signaturePad;

    /**
     * Integer math: a 2000-pixel display gives 2000 * 85 / 100 = 1700 pixels; multiplying first
     * keeps the percentage exact before the division truncates.
     */
    private int getBottomSheetDialogDefaultHeight() {
        return getWindowHeight() * 85 / 100;
    }

    /**
     * Reads the height through the host activity's WindowManager, so getContext must return an
     * Activity.
     */
    private int getWindowHeight() {
        // Height of the display in pixels
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Setting the layout height fixes the sheet at that size, and STATE_EXPANDED then opens it
     * fully instead of at a peek height.
     */
    private void setupRatio(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = getBottomSheetDialogDefaultHeight();
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @OnClick(R.id.clear_signature)
    public void clearSignature() {
        signaturePad.clear();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Re-enables navigation on the UI thread; requireActivity throws if the fragment is
        // detached, and the host must be a DynamicFormsActivity.
        requireActivity().runOnUiThread( () -> ((DynamicFormsActivity)requireActivity()).enableNavButton(true));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Resizing waits for the show listener so that the dialog's design_bottom_sheet container
        // can be found and measured against.
        dialog.setOnShowListener(di -> setupRatio((BottomSheetDialog) di));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dynform_qtsig,container,false);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick(R.id.send_signature)
    public void sendSignature() {
        // A pad with nothing drawn is not sent; the user gets a toast and the sheet stays open.
        if (!signaturePad.isEmpty()) {
            Bitmap img = signaturePad.getTransparentSignatureBitmap();
            // The bitmap is read before dismiss, so the drawing is captured before the sheet goes
            // away.
            dismiss();

            ((DynamicFormsActivity)requireActivity()).sendSignature(img);
        } else {
            Toast.makeText(requireActivity(), requireActivity().getString(R.string.clockin_signature_empty), Toast.LENGTH_LONG).show();

        }
    }
}
