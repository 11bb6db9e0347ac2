/*
 * Runs a multi-step questionnaire screen: it asks the presenter to load a form pack, then draws
 * each section's questions as views, seeds the presenter's answer map with any existing answers,
 * and moves between sections through the presenter's verifySection. The presenter calls back
 * through the view interface to show title and pack fragments, rebuild the stepper, report upload
 * and signature results, and end the flow. Image attachments pass through shared "selected"
 * fields: openAttachmentSelector stores the target views, the picker result starts an upload, and
 * the upload callbacks update those same views and the two attachment maps. Many callbacks may
 * arrive off the main thread, so UI changes are posted with runOnUiThread. When the intent asks
 * for several packs, finishing one completed pack loads the next one from the session's form list.
 */
package com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsavex.connect.app.LorsavexApplication;
import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity;
import com.lorsavex.connect.app.core.model.AlerterObject;
import com.lorsavex.connect.app.core.model.Answers;
import com.lorsavex.connect.app.core.model.PredefinedAnswer;
import com.lorsavex.connect.app.core.model.QuestionView;
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession;
import com.lorsavex.connect.app.graphql.GraphQlQueryMyLorsavexDynamicFormsPackUserQuery;
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.interfaces.IDynFormViews;
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.presenter.DynFormPresenter;
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view.dynamicViews.CustomStepper;
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view.dynamicViews.QuestionLayouts;
import com.lorsavex.connect.app.v1.features.feature_welcome.presentation.view.WelcomeActivity;
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity;
import com.lorsavex.connect.app.v2.features.feature_news.presentation.view.FullScreenAttachmentActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class DynamicFormsActivity extends BaseActivity implements IDynFormViews {
    /**
     * Created in setStepper; previousStep, nextStep and changeStepperColor call it directly, so
     * they assume setStepper has already run.
     */
    private CustomStepper customStepper;
    @BindView(R.id.scrollcontent)
    LinearLayout scrollContent;
    @BindView(R.id.icon_content)
    LinearLayout iconContent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.loading_spinner)
    ProgressBar loadingSpinner;
    @BindView(R.id.dyn_prev)
    FloatingActionButton prev;
    @BindView(R.id.dyn_next)
    FloatingActionButton next;
    @BindView(R.id.exitforms)
    TextView exitForms;
    @BindView(R.id.dynform_scroll)
    ScrollView dynScroll;
    @BindView(R.id.section_title)
    MaterialTextView sectionTitle;
    @BindView(R.id.section_description)
    MaterialTextView sectionDescription;
    @BindView(R.id.titlefragmentcontent)
    FrameLayout titleFragmentContent;
    /**
     * Built in onCreate before QuestionLayouts, which receives it, so both share the same answer
     * state.
     */
    private DynFormPresenter presenter;
    private QuestionLayouts questionLayouts;
    /**
     * Local temporary files reported through addFileToList; clearSection deletes each one that
     * still exists on disk.
     */
    private final List<File> fileList = new ArrayList<>();
    /**
     * Attachments whose upload has finished, keyed by the id of the attachment view;
     * uploadAttachmentOK and setImageFromAnswer add entries, and removeAttachmentFromList and
     * clearSection remove them.
     */
    private final Map<String, com.lorsavex.connect.app.core.model.File> uploadedFiles = new HashMap<>();
    /**
     * Used as the request code for the image picker and matched in onActivityResult; the same
     * value is also used as the picker's storage constant name, not as a permission request.
     */
    private final static int STORAGE_PERMISSION_CODE = 23;
    /**
     * Request code passed when saveBitmap asks for write permission.
     */
    private final static int REQUEST_CODE = 123;
    /**
     * Every attachment chosen or loaded for the current section, keyed like uploadedFiles; an
     * entry can exist here before its upload finishes, which is what uploadAttachmentOK compares
     * against.
     */
    private final Map<String, com.lorsavex.connect.app.core.model.File> attachmentList = new HashMap<>();
    /**
     * These five fields hold the attachment slot chosen in openAttachmentSelector;
     * onActivityResult, setAttachmentImage and prepareNavigation all read them, so only one
     * attachment can be picked at a time.
     */
    private ImageView selectedImageView;
    private ProgressBar selectedLoadingSpinnerImage;
    private RelativeLayout selectedRemoveItemButton;
    private ImageView selectedAddImage;
    private String selectedAtachmentId;
    /**
     * Copied from the "dyn_where" intent extra; finishForm checks it for "dyn_start" to choose
     * where to go on exit.
     */
    private String startCommand = "";
    /**
     * Read once in onCreate from the settings preferences; only used by finishForm when
     * startCommand is "dyn_start".
     */
    private boolean newUser = false;
    /**
     * When true, the exit button leaves the form at once instead of asking the user to confirm;
     * setTitleScreen and setPackScreen set it.
     */
    public boolean fragOpen = true;
    /**
     * Id of the pack being filled, passed to the presenter and returned by getCurrentPack.
     */
    private String selectedPack;
    /**
     * Set from the "multiple" intent extra; when true, packs come from the session's form list in
     * order, indexed by packListIndex.
     */
    private boolean hasMultiplePacks = false;
    private int packListIndex = 0;

    /**
     * Order matters here: views must be bound before the presenter and QuestionLayouts are built,
     * and the pack id must be known before retrieveFormsToFill is called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_forms);
        ButterKnife.bind(this);

        presenter = new DynFormPresenter(this);
        questionLayouts = new QuestionLayouts(this, this, presenter);
        presenter.initAwsServices(getApplicationContext());

        if (getIntent().getStringExtra("dyn_where") != null) {
            startCommand = getIntent().getStringExtra("dyn_where");
        }

        // Preference mode 0 is private mode; a missing flag counts as not a new user.
        SharedPreferences settings = LorsavexApplication.getContext().getSharedPreferences("SETTINGS_PREFERENCE", 0);
        newUser = settings.getBoolean("newUser", false);

        hasMultiplePacks = getIntent().getBooleanExtra("multiple", false);
        // With several packs the first pack is the session list's entry at packListIndex, which is
        // still 0 here; an empty list sends the user to the main tabs and stops before any form is
        // requested.
        if (hasMultiplePacks) {
            if (!UserSession.INSTANCE.getFormsList().isEmpty()) {
                selectedPack = UserSession.INSTANCE.getFormsList().get(packListIndex).getId();
            } else {
                startActivity(new Intent(this, MainTabActivity.class));
                finish();
                return;
            }
        } else {
            // A missing "pack_id" extra gives 0, so the pack id becomes the string "0".
            selectedPack = String.valueOf(getIntent().getIntExtra("pack_id", 0));
        }

        presenter.retrieveFormsToFill(selectedPack);

    }

    /**
     * Unlike hideSpinner this does not post to the UI thread, so callers must already be on it.
     */
    public void showSpinner() {
        loadingSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSpinner() {
        runOnUiThread(() -> loadingSpinner.setVisibility(View.GONE));
    }

    /**
     * Only the next button follows this value; the previous button's visibility is set separately
     * in prepareViews.
     */
    @Override
    public void visibleNavitgationButtons(int visibility) {
        runOnUiThread(() -> next.setVisibility(visibility));
    }


    /**
     * Both navigation buttons go through prepareNavigation, which only differs in the direction
     * flag passed to the presenter.
     */
    @OnClick(R.id.dyn_next)
    public void nextSection() {
        prepareNavigation(false);
    }

    @OnClick(R.id.dyn_prev)
    public void prevSection() {
        prepareNavigation(true);
    }


    /**
     * CALLBACKS
     */

    @Override
    public void setTitleScreen(String picture, String title, String desc) {
        fragOpen = true;
        getSupportFragmentManager()
                .beginTransaction()
                .add(titleFragmentContent.getId(), new TitleFragment(picture, title, desc))
                .disallowAddToBackStack()
                .commit();
        runOnUiThread(() -> exitForms.setTextColor(getColor(R.color.white)));
    }

    @Override
    public void setPackScreen(String logo, String title, String id, String alert) {
        fragOpen = true;
        getSupportFragmentManager()
                .beginTransaction()
                .add(titleFragmentContent.getId(), PackFragment.newInstance(logo, title, id, alert, presenter.isSurvey(), presenter.isAnonymous()))
                .disallowAddToBackStack()
                .commitAllowingStateLoss();
        runOnUiThread(() -> {
            exitForms.setVisibility(View.VISIBLE);
            exitForms.setTextColor(getColor(R.color.white));
        });
    }

    @Override
    public void setSectionInfo(String title, String description) {
        runOnUiThread(() -> {
            sectionTitle.setText(title);
            sectionDescription.setText(description);
        });
    }

    @Override
    public void setStepper(List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Form> formList) {
        runOnUiThread(() -> {
            iconContent.removeAllViews();
            customStepper = new CustomStepper(this, progressBar, iconContent, formList);
        });

    }

    @Override
    public void performSearch(int idNext) {
        for (QuestionView question : presenter.getQuestionList()) {
            if (question.getView().getId() == (idNext + 1)) {
                question.getView().requestFocusFromTouch();
                checkType(question, idNext + 1);
                break;
            }
        }
    }

    @Override
    public void clearSection() {
        runOnUiThread(() -> {
            scrollContent.removeAllViews();
            sectionTitle.setText("");
            dynScroll.scrollTo(0, 0);
            if (fileList != null && fileList.size() > 0) {
                for (File file : fileList) {
                    if (file != null && file.exists()) {
                        try {
                            file.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            uploadedFiles.clear();
            attachmentList.clear();
        });
    }

    @Override
    public void prepareViews(List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Node1> sectionItems, String title, String description, int prevVisibility, boolean sendFormVisible, boolean editingAvailable) {
        // Resets QuestionLayouts' id counter before drawing, which performSearch depends on when
        // it looks up views by id.
        questionLayouts.resetNumId();
        for (GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Node1 question : sectionItems) {
            // A question with an lorsavexInput other than AIMT_0 is always drawn as a selector from
            // the input's type name and selections, whatever its questionType. A null input or
            // AIMT_0 falls through to the questionType switch.
            if (question.lorsavexInput() != null && !question.lorsavexInput().inputType().name().equals("AIMT_0")) {
                // Existing answers are copied into the answer map only when editing is available;
                // otherwise the views are drawn without map entries.
                if (editingAvailable) {
                    if (question.answer() != null && question.answer().stringValue() != null) {
                        presenter.getAnswerList().put(question.id(), new Answers(question.answer().stringValue()));
                    } else {
                        presenter.getAnswerList().put(question.id(), new Answers());
                    }
                }
                runOnUiThread(() -> scrollContent.addView(
                                questionLayouts.addSelectorQuestionQt2(question.text(),
                                        question.lorsavexInput().inputType().name(),
                                        presenter.getLorsavexPredefinedAnswers(question.lorsavexInput().inputTypeSelections()),
                                        question.id(),
                                        question.answerRequired()
                                )
                        )
                );
            } else {
                // A questionType name with no matching case draws nothing and adds no answer
                // entry.
                switch (question.questionType().name()) {
                    case ("QT_0"):
                        if (editingAvailable) {
                            if (question.answer() != null && question.answer().stringValue() != null) {
                                presenter.getAnswerList().put(question.id(), new Answers(question.answer().stringValue()));
                            } else {
                                presenter.getAnswerList().put(question.id(), new Answers());
                            }
                            // Validations can only be attached after the put above, because
                            // getAnswer looks up the entry just created; checkType later reads
                            // them for date questions.
                            if (!question.validations().isEmpty()) {
                                presenter.getAnswer(question.id()).setValidations(question.validations());
                            }
                        }
                        runOnUiThread(() -> scrollContent.addView(
                                questionLayouts.addShortQuestionQt0(question.text(), question.id(), question.answerRequired())
                        ));
                        break;
                    case ("QT_1"):
                        if (editingAvailable) {
                            if (question.answer() != null && question.answer().stringValue() != null) {
                                presenter.getAnswerList().put(question.id(), new Answers(question.answer().stringValue()));
                            } else {
                                presenter.getAnswerList().put(question.id(), new Answers());
                            }
                        }
                        runOnUiThread(() -> scrollContent.addView(
                                questionLayouts.addLongQuestionQt1(question.text(), question.id(), question.answerRequired())
                        ));
                        break;
                    case ("QT_2"):
                        if (editingAvailable) {
                            if (question.answer() != null && question.answer().preDefinedAnswer() != null) {
                                presenter.getAnswerList().put(question.id(), new Answers(question.answer().preDefinedAnswer().id()));
                            } else {
                                presenter.getAnswerList().put(question.id(), new Answers());
                            }

                        }
                        runOnUiThread(() -> scrollContent.addView(
                                        questionLayouts.addSelectorQuestionQt2(question.text(),
                                                "QT_2",
                                                presenter.getPredefinedAnswers(question.preDefinedAnswers()),
                                                question.id(),
                                                question.answerRequired()
                                        )
                                )
                        );
                        break;
                    case ("QT_3"):
                        if (editingAvailable) {
                            // Time, date and integer answers are stored as their toString form,
                            // the same string type as short text answers.
                            if (question.answer() != null && question.answer().timeValue() != null) {
                                presenter.getAnswerList().put(question.id(), new Answers(question.answer().timeValue().toString()));
                            } else {
                                presenter.getAnswerList().put(question.id(), new Answers());
                            }
                        }
                        runOnUiThread(() -> scrollContent.addView(
                                questionLayouts.addTimeQuestionQt3(question.text(), question.id(), question.answerRequired())
                        ));
                        break;
                    case ("QT_4"):
                        if (editingAvailable) {
                            if (question.answer() != null && question.answer().dateValue() != null) {
                                presenter.getAnswerList().put(question.id(), new Answers(question.answer().dateValue().toString()));
                            } else {
                                presenter.getAnswerList().put(question.id(), new Answers());
                            }
                            if (!question.validations().isEmpty()) {
                                presenter.getAnswer(question.id()).setValidations(question.validations());
                            }
                        }
                        runOnUiThread(() -> scrollContent.addView(
                                questionLayouts.addDateQuestionQt4(question.text(), question.id(), question.answerRequired())
                        ));
                        break;
                    case ("QT_5"):
                        if (editingAvailable) {
                            if (question.answer() != null && question.answer().intValue() != null) {
                                presenter.getAnswerList().put(question.id(), new Answers(question.answer().intValue().toString()));
                            } else {
                                presenter.getAnswerList().put(question.id(), new Answers());
                            }
                        }
                        runOnUiThread(() -> scrollContent.addView(
                                questionLayouts.addIntQuestionQt5(question.text(), question.id(), question.answerRequired())
                        ));
                        break;
                    case ("QT_6"):
                        if (editingAvailable) {
                            if (question.answer() != null && question.answer().booleanValue() != null) {
                                presenter.getAnswerList().put(question.id(), new Answers(question.answer().booleanValue()));
                            } else {
                                presenter.getAnswerList().put(question.id(), new Answers());
                            }
                        }
                        runOnUiThread(() -> scrollContent.addView(
                                questionLayouts.addBooleanQuestionQt6(question.text(), question.id(), question.answerRequired())
                        ));
                        break;
                    case ("QT_7"):
                        if (editingAvailable) {
                            if (question.answer() != null && question.answer().booleanValue() != null) {
                                presenter.getAnswerList().put(question.id(), new Answers(question.answer().booleanValue()));
                            } else {
                                presenter.getAnswerList().put(question.id(), new Answers());
                            }
                        }
                        runOnUiThread(() -> scrollContent.addView(
                                questionLayouts.addDeclarationQuestionQt7(question.id(), question.answerRequired(), question.document())
                        ));
                        break;
                    // Attachment questions get no answer map entry here; the existing answer and
                    // the editing flag are handed to the layout instead.
                    case ("QT_8"):
                        runOnUiThread(() -> scrollContent.addView(
                                questionLayouts.addAttachmentQuestionQt8(
                                        question.text(),
                                        question.id(),
                                        question.answerRequired(),
                                        editingAvailable,
                                        question.answer()
                                )
                        ));
                        break;
                    case ("QT_9"):
                        if (editingAvailable) {
                            // The list of selected predefined ids is stored as a whole in one
                            // Answers object.
                            if (question.answer() != null && question.answer().preDefinedAnswerIds() != null) {
                                presenter.getAnswerList().put(question.id(), new Answers(question.answer().preDefinedAnswerIds()));
                            } else {
                                presenter.getAnswerList().put(question.id(), new Answers());
                            }
                            if (!question.validations().isEmpty()) {
                                presenter.getAnswer(question.id()).setValidations(question.validations());
                            }
                        }
                        runOnUiThread(() -> scrollContent.addView(
                                questionLayouts.addShortQuestionQt9(question.text(), question.preDefinedAnswers(), question.id(), question.answerRequired())
                        ));

                        break;
                    case ("QT_10"):
                        if (editingAvailable) {
                            if (question.answer() != null && question.answer().preDefinedAnswer() != null) {
                                // The extra true flag selects a different Answers constructor from
                                // the one used for QT_2, even though both pass a single predefined
                                // answer id.
                                presenter.getAnswerList().put(question.id(), new Answers(question.answer().preDefinedAnswer().id(), true));
                            } else {
                                presenter.getAnswerList().put(question.id(), new Answers());
                            }
                            if (!question.validations().isEmpty()) {
                                presenter.getAnswer(question.id()).setValidations(question.validations());
                            }

                        }
                        runOnUiThread(() -> scrollContent.addView(
                                questionLayouts.addShortQuestionQt10(question.text(), question.preDefinedAnswers(), question.id(), question.answerRequired())
                        ));
                        break;
                    case ("QT_11"):
                        if (editingAvailable) {
                            if (question.answer() != null && question.answer().preDefinedAnswer() != null) {
                                presenter.getAnswerList().put(question.id(), new Answers(question.answer().preDefinedAnswer().id(), true));
                            } else {
                                presenter.getAnswerList().put(question.id(), new Answers());
                            }
                            if (!question.validations().isEmpty()) {
                                presenter.getAnswer(question.id()).setValidations(question.validations());
                            }
                        }
                        // When a ranked answer exists, its items are sorted by ranking ascending
                        // and converted to plain predefined answers, so the layout shows them in
                        // the saved order; for example rankings 3, 1, 2 become the order 1, 2, 3.
                        // Without one, the question's own predefined list order is used.
                        runOnUiThread(() -> {
                            List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.PreDefinedAnswer1> rankedList = new ArrayList<>();
                            if (question.answer() != null && question.answer().preDefinedRankedAnswers() != null) {
                                List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.PreDefinedRankedAnswer> temp = new ArrayList<>();
                                temp.addAll(question.answer().preDefinedRankedAnswers());
                                Collections.sort(temp, Comparator.comparingInt(GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.PreDefinedRankedAnswer::ranking));
                                for (int i = 0; i < temp.size(); i++) {
                                    rankedList.add(new GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.PreDefinedAnswer1(
                                            temp.get(i).__typename(),
                                            temp.get(i).id(),
                                            temp.get(i).text(),
                                            temp.get(i).hasFlag()
                                    ));
                                }
                            } else {
                                rankedList = question.preDefinedAnswers();
                            }

                            scrollContent.addView(
                                    questionLayouts.addRankedQuestionQt11(question.text(), rankedList, question.id(), question.answerRequired())
                            );
                        });
                        break;
                    case ("QT_12"):
                        if (editingAvailable) {
                            if (question.answer() != null && question.answer().preDefinedAnswer() != null) {
                                presenter.getAnswerList().put(question.id(), new Answers(question.answer().preDefinedAnswer().id(), true));
                            } else {
                                presenter.getAnswerList().put(question.id(), new Answers());
                            }
                            if (!question.validations().isEmpty()) {
                                presenter.getAnswer(question.id()).setValidations(question.validations());
                            }

                        }
                        // A value of -1 is passed when there is no stored integer answer.
                        runOnUiThread(() -> {
                            int value = -1;
                            if (question.answer() != null && question.answer().intValue() != null) {
                                value = question.answer().intValue();
                            }
                            scrollContent.addView(
                                    questionLayouts.addNpsQuestionQt12(question.text(), value, question.id(), question.answerRequired())
                            );
                        });
                        break;
                }
            }
        }

        // Runs after all the question blocks have been posted, so the spinner is hidden only after
        // the views are queued.
        setSectionInfo(title, description);
        enableNavButton(true);
        runOnUiThread(() -> {
            if (false) {
                presenter.getCounty().getView().setEnabled(false);
            }
            visibleNavitgationButtons(View.VISIBLE);
            prev.setVisibility(prevVisibility);
            // The next button shows a send icon on the last section and a forward arrow otherwise.
            next.setImageResource(sendFormVisible ? R.drawable.ic_baseline_send_24 : R.drawable.ic_baseline_arrow_forward_24);
            hideSpinner();
        });
    }

    @Override
    public void previousStep(boolean isEnded) {
        runOnUiThread(() -> customStepper.previousStep(isEnded));
    }

    @Override
    public void nextStep(boolean isEnded) {
        runOnUiThread(() -> customStepper.nextStep(isEnded));
    }

    @Override
    public void changeStepperColor(boolean disableStep) {
        // Turns the exit text blue, as opposed to the white used over the title and pack screens.
        runOnUiThread(() -> {
            exitForms.setTextColor(getColor(R.color.v3_lorsavex_blue));
            customStepper.colorChange(disableStep);
        });
    }

    @Override
    public void showSignaturePopUp() {
        // The sheet sends the drawing back through sendSignature, or re-enables navigation when cancelled.
        runOnUiThread(() -> new SignatureFragment().show(getSupportFragmentManager(), SignatureFragment.class.getSimpleName()));
    }

    @Override
    public void signatureOK() {
        runOnUiThread(() -> {
            showSpinner();
            enableNavButton(false);
        });
    }

    @Override
    public void packCompleted() {
        runOnUiThread(() -> {
            if (presenter.isSurvey()) {
                ((LorsavexApplication) LorsavexApplication.getContext()).bus()
                        .send(new AlerterObject(getString(R.string.info), getString(R.string.dynform_formstatus_completed_survey), 3));
            } else {
                ((LorsavexApplication) LorsavexApplication.getContext()).bus()
                        .send(new AlerterObject(getString(R.string.info), getString(R.string.dynform_formstatus_completed), 2));
            }
            finish();
        });
    }

    @Override
    public void enableNavButton(boolean enable) {
        runOnUiThread(() -> {
            next.setEnabled(enable);
            prev.setEnabled(enable);
            exitForms.setEnabled(enable);
        });
    }

    @Override
    public void failedRequest() {
        showErrorBannerFromResponses(getString(R.string.please_try_again));
    }

    @Override
    public void retrievePacksKO(boolean comleted) {
        runOnUiThread(() -> {
            if (comleted) {
                ((LorsavexApplication) LorsavexApplication.getContext()).bus()
                        .send(new AlerterObject(getString(R.string.info), getString(R.string.dynform_formstatus_completed), 1));
            } else {
                ((LorsavexApplication) LorsavexApplication.getContext()).bus()
                        .send(new AlerterObject(getString(R.string.error), getString(R.string.please_try_again), 1));
            }
            finishForm(false);
        });
    }

    @Override
    public void showError(String message) {
        showErrorBannerFromResponses(message);
    }

    @OnClick(R.id.exitforms)
    public void closeForms() {
        if (fragOpen) {
            enableNavButton(false);
            finishForm(false);

        } else {
            String textToShow = getString(R.string.dynform_close);
            if (presenter.isSurvey()) {
                textToShow = getString(R.string.dynform_survey_close);
            }
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setMessage(textToShow)
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                        enableNavButton(false);
                        showSpinner();
                        presenter.verifySection(this, true, true);
                    })
                    .setNegativeButton(getString(R.string.no), (dialog, which) -> finishForm(false))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    @Override
    public String getCurrentPack() {
        return selectedPack;
    }

    @Override
    public void finishForm(boolean completed) {
        runOnUiThread(() -> {
            exitForms.setVisibility(View.GONE);
        });
        // Advancing clears the section first so the old pack's views, files and attachments are
        // gone before the next pack is requested.
        if (completed && hasMultiplePacks && packListIndex + 1 < UserSession.INSTANCE.getFormsList().size()) {
            packListIndex++;
            clearSection();
            selectedPack = UserSession.INSTANCE.getFormsList().get(packListIndex).getId();
            presenter.retrieveFormsToFill(selectedPack);
            return;
        }

        runOnUiThread(() -> {
            // Coming from the start flow, new users go to WelcomeActivity and others to the main
            // tabs, with the "sucess" extra only on completion; from anywhere else a success alert
            // is sent only on completion, and the screen then finishes in every case.
            if ("dyn_start".equals(startCommand)) {
                if (newUser) {
                    startActivity(new Intent(this, WelcomeActivity.class));
                } else {
                    Intent intent = new Intent(this, MainTabActivity.class);
                    if (completed) {
                        intent.putExtra("sucess", true);
                    }
                    startActivity(intent);
                }
            } else {
                if (completed) {
                    String textToShow = getString(R.string.dynform_completed);
                    if (presenter.isSurvey()) {
                        textToShow = getString(R.string.dynform_survey_completed);
                    }
                    ((LorsavexApplication) LorsavexApplication.getContext()).bus()
                            .send(new AlerterObject(getString(R.string.success), textToShow, 3));
                }
            }
            finish();
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (resultCode == RESULT_OK) {
                selectedLoadingSpinnerImage.setVisibility(View.VISIBLE);
                List<String> mSelected = Matisse.obtainPathResult(data);
                // Only the first path is used, which matches the picker's limit of one item.
                String mediaPath = mSelected.get(0);

                if (mediaPath != null && presenter.validFileFormats(mediaPath)) {
                    presenter.uploadFilesToAmazonS3(
                            mediaPath,
                            selectedAtachmentId,
                            selectedLoadingSpinnerImage,
                            selectedRemoveItemButton,
                            selectedImageView,
                            selectedAddImage
                    );
                    return;
                } else {
                    showErrorBox(
                            getResources().getString(R.string.error),
                            getString(R.string.dynform_invalid_file),
                            null
                    );
                }
            }
            selectedLoadingSpinnerImage.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the image picker for a single image; the camera option is offered only when camera
     * permission is already granted. If building the picker throws, an error is shown and the
     * spinner set by openAttachmentSelector is hidden.
     */
    public void addAttachmentClick(int requestCode) {
        try {
            Matisse.from(DynamicFormsActivity.this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(ContextCompat.checkSelfPermission(DynamicFormsActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                    .captureStrategy(new CaptureStrategy(true, "com.lorsavex.connect.app"))
                    .maxSelectable(1)
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .forResult(requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorBox(
                    getResources().getString(R.string.error),
                    getString(R.string.please_try_again),
                    null
            );
            selectedLoadingSpinnerImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void openAttachmentSelector(String id, ImageView image, ProgressBar pb, RelativeLayout remove, ImageView
            addImage) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                    99
            );
            Toast.makeText(this, getString(R.string.dynform_needpermission), Toast.LENGTH_SHORT).show();
        } else {
            pb.setVisibility(View.VISIBLE);
            selectedImageView = image;
            selectedLoadingSpinnerImage = pb;
            selectedRemoveItemButton = remove;
            selectedAddImage = addImage;
            selectedAtachmentId = id;
            addAttachmentClick(STORAGE_PERMISSION_CODE);

        }
    }

    @Override
    public void countyInfoOK(QuestionView binding, List<PredefinedAnswer> list) {
        if (list != null && !list.isEmpty()) {
            List<String> predefinedData = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                predefinedData.add(list.get(i).getText());
            }

            runOnUiThread(() -> {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, predefinedData);
                ((AutoCompleteTextView) binding.getView()).setAdapter(adapter);
                ((AutoCompleteTextView) binding.getView()).setOnItemClickListener((parent, view, position, id) ->
                        ((AutoCompleteTextView) binding.getView()).setTag(list.get(position)));
            });
            // The list is known to be non-empty here, so this branch always enables the view.
            runOnUiThread(
                    list.isEmpty() ?
                            () -> binding.getView().setEnabled(false) :
                            () -> binding.getView().setEnabled(true)
            );
            hideSpinner();
            enableNavButton(true);
        }
    }

    @Override
    public void uploadAttachmentKO(ProgressBar pb, ImageView imageThumb, ImageView addImage) {
        runOnUiThread(() -> {
            pb.setVisibility(View.GONE);
            imageThumb.setImageBitmap(null);
            imageThumb.setBackgroundColor(getColor(R.color.new_structure_lorsavex_soft));
            addImage.setVisibility(View.VISIBLE);
            showErrorBox(
                    getString(R.string.error),
                    getString(R.string.dynform_errorfile),
                    null
            );
        });

    }

    @Override
    public void uploadAttachmentOK(com.lorsavex.connect.app.core.model.File media, String contentViewId, ProgressBar pb, RelativeLayout remove) {

        com.lorsavex.connect.app.core.model.File file = attachmentList.get(contentViewId);
        if (Objects.requireNonNull(file).getId().equals(media.getIdBeforeUpload())) {
            media.setThumb(media.getUrl());
            uploadedFiles.put(contentViewId, media);
        }
        runOnUiThread(() -> {
            pb.setVisibility(View.GONE);
            remove.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void setAttachmentImage() {
        selectedAddImage.setVisibility(View.GONE);
        String url = attachmentList.get(selectedAtachmentId).getUrl();
        String attachmentToLoad = attachmentList.get(selectedAtachmentId).isImage() || attachmentList.get(selectedAtachmentId).isVideo() ? url : attachmentList.get(selectedAtachmentId).getThumb();
        Glide.with(LorsavexApplication.getContext())
                .load(attachmentToLoad)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    // A failed load hides the slot's spinner; returning false lets Glide handle
                    // the target as usual in both callbacks.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        selectedLoadingSpinnerImage.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(selectedImageView);

    }

    @Override
    public void setImageFromAnswer(ImageView image, com.lorsavex.connect.app.core.model.File file, String id) {
        uploadedFiles.put(id, file);
        attachmentList.put(id, file);
        Glide.with(LorsavexApplication.getContext())
                .load(file.getThumb())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(image);
    }

    @Override
    public void viewAttachmentFullscreen(String attachmentId) {
        Intent intent = new Intent(this, FullScreenAttachmentActivity.class);
        // Passes the attachment as the "file" extra; an unknown id puts null.
        intent.putExtra("file", attachmentList.get(attachmentId));
        startActivity(intent);
    }

    @Override
    public void removeAttachmentFromList(String id) {
        uploadedFiles.remove(id);
        attachmentList.remove(id);
    }

    @Override
    public void addFileToList(File file) {
        fileList.add(file);
    }

    /**
     * Returns the field itself, so callers see and change the live map.
     */
    @Override
    public Map<String, com.lorsavex.connect.app.core.model.File> getUploadedList() {
        return uploadedFiles;
    }

    @Override
    public Map<String, com.lorsavex.connect.app.core.model.File> getAttachmentList() {
        return attachmentList;
    }

    @Override
    public void addAttachmentToList(String id, com.lorsavex.connect.app.core.model.File file) {
        attachmentList.put(id, file);
    }

    private void prepareNavigation(boolean isGoingBack) {
        // Navigation is refused while the selected attachment's spinner is showing, which means an
        // upload is still running; the spinner is hidden again and the buttons re-enabled with a
        // warning.
        enableNavButton(false);
        showSpinner();
        if (selectedLoadingSpinnerImage != null && selectedLoadingSpinnerImage.getVisibility() != View.GONE) {
            hideSpinner();
            Toast.makeText(this, getString(R.string.dynform_file_uploading), Toast.LENGTH_LONG).show();
            enableNavButton(true);
        } else {
            presenter.verifySection(this, isGoingBack, false);
        }
    }

    /**
     * Time questions get a 24-hour picker and date questions a date picker, each writing formatted
     * text into the field, clearing its error and moving on via performSearch; any other type just
     * takes focus.
     */
    private void checkType(QuestionView qV, int idEditText) {
        if (qV.getType().equals("QT_3")) {
            hideKeyboard();

            Calendar myCalendar = Calendar.getInstance();
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, (timePicker, i, i1) -> {
                // Formatted as HH:mm, so 9 hours and 5 minutes becomes "09:05".
                myCalendar.set(Calendar.MINUTE, i1);
                myCalendar.set(Calendar.HOUR_OF_DAY, i);
                String format = "HH:mm";
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
                TextInputEditText et = (TextInputEditText) qV.getView();
                et.setText(sdf.format(myCalendar.getTime()));

                et.setError(null);
                performSearch(idEditText);
            }, myCalendar.get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), true);
            timePickerDialog.setTitle(getString(R.string.selecttime));
            timePickerDialog.show();

        } else if (qV.getType().equals("QT_4")) {
            hideKeyboard();

            Calendar calendar = Calendar.getInstance();
            DatePickerDialog.OnDateSetListener date = (view, year, month, day) -> {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                // The pattern gives the day without padding, the abbreviated month name and a
                // four-digit year, in the device locale.
                String myFormat = "d MMM yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
                TextInputEditText et = (TextInputEditText) qV.getView();
                et.setText(sdf.format(calendar.getTime()));

                et.setError(null);
                performSearch(idEditText);
            };

            DatePickerDialog judgDateFrom =
                    new DatePickerDialog(this, date, calendar
                            .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));
            // Requires an answer entry for this question, which prepareViews only creates when
            // editing is available.
            if (!presenter.getAnswer(qV.getId()).getValidations().isEmpty()) {
                for (GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Validation validation : presenter.getAnswer(qV.getId()).getValidations()) {
                    // Each validation's metadata is parsed as an ISO-style timestamp; DATE_AFTER
                    // sets the earliest pickable date and DATE_BEFORE the latest, and a value that
                    // fails to parse is skipped.
                    SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
                    Date date1 = null;
                    try {
                        date1 = input.parse(validation.metadata());
                        if (validation.type().name().equals("DATE_AFTER")) {
                            judgDateFrom.getDatePicker().setMinDate(date1.getTime());
                        } else if (validation.type().name().equals("DATE_BEFORE")) {
                            judgDateFrom.getDatePicker().setMaxDate(date1.getTime());
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }

            judgDateFrom.show();
        }
        else {
            qV.getView().requestFocus();
        }
    }

    /**
     * Saves the signature image into a temporary file and sends it through the presenter
     *
     * @param bitmap    image to save
     */
    public void sendSignature(Bitmap bitmap) {
        // When saveBitmap returns null because it just asked for permission, nothing is sent and
        // the user must sign again.
        enableNavButton(true);
        File file = saveBitmap(bitmap, this);
        if (file != null) {
            enableNavButton(true);
            presenter.sendSignatureFile(file);
        }
    }

    /**
     * On Android 10 and below without write permission it requests it and returns null; otherwise
     * it writes a uniquely named PNG into the Download folder of external storage and returns it,
     * or returns null when the temp file cannot be created.
     */
    private File saveBitmap(Bitmap bitmap, Context context) {
        File file = null;

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
            return null;
        }

        String folderPath = Environment.getExternalStorageDirectory().toString() + "/Download";
        File folder = new File(folderPath);

        try {
            if (!folder.exists()) {
                folder.mkdir();
            }
            file = File.createTempFile(UUID.randomUUID().toString(), ".png", folder);
            FileOutputStream outputStream = new FileOutputStream(file);
            // The quality value has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 70, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            showErrorBox(getString(R.string.error), e.getLocalizedMessage(), null);
        }
        return file;
    }

    /**
     * Shows a banner at the top of the view with a full wrapped content message
     *
     * @param message to be shown
     */
    private void showErrorBannerFromResponses(String message) {
        // A null message falls back to the generic retry text.
        runOnUiThread(() -> {
            hideSpinner();
            enableNavButton(true);
            showErrorBox(
                    getString(R.string.error),
                    Objects.requireNonNullElseGet(message, () -> getString(R.string.please_try_again)),
                    null
            );
        });
    }

    @Override
    public void onBackPressed() {
        if (prev.isEnabled() && prev.getVisibility() == View.VISIBLE) {
            prevSection();
        }
    }

    public void hideKeyboard() {
        // When nothing has focus a throwaway view is used, whose window token is null.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Flags the presenter as destroyed, then clearSection deletes temp files and empties the
        // attachment maps.
        presenter.isDestroyed = true;
        clearSection();
    }
}
