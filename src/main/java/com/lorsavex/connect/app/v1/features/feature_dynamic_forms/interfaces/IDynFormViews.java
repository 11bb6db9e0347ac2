/*
 * Contract for the view that shows a dynamic form pack. It receives pack, form, section and
 * question data from GraphQL results, drives a stepper with forward and back navigation, and
 * manages attachment, signature and search UI. The view exposes two String-keyed maps of File
 * models through getAttachmentList and getUploadedList, so callers can read its attachment state.
 * Upload results come back through uploadAttachmentOK and uploadAttachmentKO, which carry progress
 * and image widgets so the view can update them directly.
 */
package com.lorsavex.connect.app.v1.features.feature_dynamic_forms.interfaces;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lorsavex.connect.app.core.model.File;
import com.lorsavex.connect.app.core.model.PredefinedAnswer;
import com.lorsavex.connect.app.core.model.QuestionView;
import com.lorsavex.connect.app.graphql.GraphQlQueryMyLorsavexDynamicFormsPackUserQuery;

import java.util.List;
import java.util.Map;

public interface IDynFormViews {

    void visibleNavitgationButtons(int visibility);

    void nextStep(boolean buttonpush);

    void previousStep(boolean buttonpush);

    void setAttachmentImage();

    void clearSection();

    void setStepper(List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Form> forms);

    void prepareViews(List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Node1> questionlist, String packtitle, String packdescription, int packscore, boolean isSurvey, boolean isAnonymous);

    void retrievePacksKO(boolean isupdate);

    void addAttachmentToList(String id, File attchmtObj);

    void finishForm(boolean showfeedback);

    void setTitleScreen(String title, String description, String currentSection);

    void failedRequest();

    void removeAttachmentFromList(String platform);

    void setSectionInfo(String title, String description);

    /**
     * The final modifiers on these parameters are not part of the method signature, so
     * implementers need not repeat them.
     */
    void openAttachmentSelector(String tag, final ImageView imageview, final ProgressBar progressbar, final RelativeLayout attachmentlayout, final ImageView wrong);

    void setImageFromAnswer(ImageView answer, File answerModel, String currentLanguage);

    void showSignaturePopUp();

    void signatureOK();

    Map<String, File> getAttachmentList();

    /**
     * Takes a java.io.File, unlike the other members here, which use the app's own File model.
     */
    void addFileToList(java.io.File file);

    void uploadAttachmentOK(File answerModel, String tagId, ProgressBar progressBar, RelativeLayout answerLayout);

    void uploadAttachmentKO(ProgressBar progressBar, ImageView viewAttachment, ImageView remove);

    void changeStepperColor(boolean position);

    Map<String, File> getUploadedList();

    void enableNavButton(boolean b);

    void packCompleted();

    void viewAttachmentFullscreen(String medialoc);

    void setPackScreen(String packTitle, String packdescription, String formtitle, String currentSection);

    void countyInfoOK(QuestionView question, List<PredefinedAnswer> answers);

    void performSearch(int rule);

    void hideSpinner();

    void showError(String message);

    String getCurrentPack();
}
