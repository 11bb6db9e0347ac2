/*
 * Turns clock-in screen actions into interactor requests and interactor results into view updates.
 * A picture for a punch or a profile upload is first written to a JPEG temp file, and that file's
 * path is sent as a FileUpload. The punch and profile result callbacks delete that file. Each
 * result maps to spinner, error or success calls on the view, and a punch's success text is chosen
 * by its type.
 */
package com.lorsavex.connect.app.v1.features.feature_clock_in.presentation.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;

import com.lorsavex.connect.app.LorsavexApplication;
import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.model.AlkSliderMessage;
import com.lorsavex.connect.app.graphql.type.PunchType;
import com.lorsavex.connect.app.v1.features.feature_clock_in.Interfaces.IClockInPresenter;
import com.lorsavex.connect.app.v1.features.feature_clock_in.Interfaces.IClockViews;
import com.lorsavex.connect.app.v1.features.feature_clock_in.interactor.ClockInInteractor;
import com.apollographql.apollo.api.FileUpload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class ClockInPresenter implements IClockInPresenter {
    private final Context context;
    private final IClockViews view;
    private final ClockInInteractor interactor;
    private final SharedPreferences sharedPreferences;
    /**
     * Most recent temp picture written by saveBitmap, or null after a failed write. deletePicFile
     * removes the file from disk but leaves this reference set.
     */
    private File file = null;

    public ClockInPresenter(Context context, IClockViews view) {
        this.context = context;
        this.view = view;
        this.interactor = new ClockInInteractor(this);
        this.sharedPreferences = LorsavexApplication.getContext().getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE);
    }

    /**
     * Called by the punch and profile-picture result handlers and after a failed save. A null
     * reference or a file that is already gone is skipped.
     */
    private void deletePicFile() {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 70 into a new, uniquely named temp file in the app's
     * external Pictures directory, stores it in the field, and returns it. On an IOException the
     * field's file is deleted, the field is set to null, and null is returned, which callers treat
     * as a failed punch or upload.
     */
    private File saveBitmap(Bitmap bitmapImage) {
        File myDir = new File(Environment.getExternalStorageDirectory().toString() + "/Download");
        FileOutputStream fos = null;
        try {
            if (!myDir.exists()) {
                myDir.mkdir();
            }

            file = File.createTempFile(UUID.randomUUID().toString(), ".jpeg", LorsavexApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));

            fos = new FileOutputStream(file);

            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 70, fos);

            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            deletePicFile();
            file = null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return file;
    }

    /**
     * An empty message is replaced by the generic camera-profile failure text. The screen is
     * cleared before the warning dialog is shown.
     */
    @Override
    public void profilePicFailed(String message) {
        deletePicFile();
        if(message.equals("")){
            message = context.getString(R.string.clockin_cameraprofile_failed);
        }

        view.clearScreen();
        view.showErrorMessageWithButton(context.getString(R.string.warning), message);
    }

    @Override
    public void profilePicOk() {
        deletePicFile();
        view.showSuccessMessage(context.getString(R.string.clockin_cameraprofile_approved), null);
        sharedPreferences.edit().putBoolean("profilebutton_allowed",false).apply();
        view.clearScreen();
    }

    /**
     * With a picture, the method saves it first and sends it along with the punch; if the save
     * fails, it ends in punchKO(null) and the interactor is never called. Without a picture, only
     * the coordinates and the punch type are sent.
     */
    public void punchClock(double latitude, double longitude, Bitmap pic, PunchType type) {
    if(pic != null) {
        File file = saveBitmap(pic);
        if (file == null) {
            punchKO(null);
            return;
        }
        FileUpload fileUpload = new FileUpload("image/jpeg",file.getPath());
            interactor.setPunch(latitude, longitude, type, fileUpload);
        } else {
            interactor.setPunch(latitude, longitude, type);
        }
    }

    @Override
    public void punchKO(String response) {
        deletePicFile();

        view.showErrorBox(response);
        view.clearScreen();
    }

    /**
     * Any connector status code other than H200 is shown as an error dialog, with
     * notificationMessage as its title. After that, the screen is cleared unless showProfileButton
     * is true, in which case the profile button is enabled instead. With H200, the screen is
     * cleared and a success text chosen by punch type is shown.
     */
    @Override
    public void punchOK(PunchType type, String notificationMessage, String connectorStatusCode, String resultDescription, List<AlkSliderMessage> alkSliderMessages, boolean showProfileButton) {

        deletePicFile();

        if(!connectorStatusCode.equals("H200")) {
            view.showErrorMessageWithButton(notificationMessage, resultDescription);
            if(showProfileButton) {
                view.enableProfileButton();
            } else {
                view.clearScreen();
            }
        }  else {
            view.clearScreen();

            // Types are compared by name(). PUNCH_1 and PUNCH_2 select the clock-in and clock-out
            // texts, PUNCH_4 selects break-end or on-break from the view's current break state,
            // and any other type shows no message.
            if(type.name().equals(PunchType.PUNCH_1.name())) { //Clock in
                view.showSuccessMessage(context.getString(R.string.clockin_text_clockin), alkSliderMessages);
            } else if (type.name().equals(PunchType.PUNCH_2.name())) { //Clock out
                view.showSuccessMessage(context.getString(R.string.clockin_text_clockout), alkSliderMessages);
            } else if (type.name().equals(PunchType.PUNCH_4.name())) { //Break
                if(view.isOnBreak()){
                    view.showSuccessMessage(context.getString(R.string.clockin_text_break_end), alkSliderMessages);
                } else {
                    view.showSuccessMessage(context.getString(R.string.clockin_text_onbreak), alkSliderMessages);
                }
            }
        }
    }

    /**
     * Returns a new bitmap of the whole source rotated by angle degrees, with filtering on. For 90
     * or 270 degrees, the width and height are swapped.
     */
    public Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public void setProfilePic(Bitmap picture) {
        File file = saveBitmap(picture);
        if (file == null) {
            profilePicFailed("");
            return;
        }
        FileUpload fileUpload = new FileUpload("image/jpeg",file.getPath());
        interactor.sendPicToGraphQl(fileUpload);
    }

    public void startFetchingInfo() {
        interactor.getCurrentStatusInfo();
    }

    @Override
    public void userStatusKO(String errorMessage) {
        if(errorMessage != null) {
            view.setRefreshWithKO(context.getString(R.string.error) + errorMessage);
        } else {
            view.setRefreshWithKO(context.getString(R.string.clockin_errornotifications));
        }
    }

    /**
     * Passes the flags to the view in the same order, then hides the spinner. Only this success
     * path hides the spinner; userStatusKO does not.
     */
    @Override
    public void userStatusOK(boolean clockInOnReach, boolean clockOutOnReach, boolean onBreak,
                             boolean canStartBreak, boolean punchButtonDisabled, boolean breakButtonDisabled) {
        view.setInfo(clockInOnReach, clockOutOnReach, onBreak, canStartBreak, punchButtonDisabled, breakButtonDisabled);
        view.hideSpinner();
    }

    public void vote(String vote, String comment) {
        interactor.sendVote(vote, comment);
    }

    @Override
    public void voteKO(String comment) {
        view.showErrorBox(comment);
    }

    @Override
    public void voteOk() {
        view.voteOk();
    }
}
