package com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.presenter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.model.Answers;
import com.lorsavex.connect.app.core.model.File;
import com.lorsavex.connect.app.core.model.Form;
import com.lorsavex.connect.app.core.model.PredefinedAnswer;
import com.lorsavex.connect.app.core.model.QuestionView;
import com.lorsavex.connect.app.core.model.Section;
import com.lorsavex.connect.app.core.utils.AmazonS3Helper;
import com.lorsavex.connect.app.core.utils.AttachmentsUtilsKt;
import com.lorsavex.connect.app.core.utils.DateUtilsKt;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetNewNotificationsQuery;
import com.lorsavex.connect.app.graphql.GraphQLQueryLorsavexCountiesQuery;
import com.lorsavex.connect.app.graphql.GraphQlQueryMyLorsavexDynamicFormsPackUserQuery;
import com.lorsavex.connect.app.graphql.type.AttachmentInput;
import com.lorsavex.connect.app.graphql.type.DynamicAppModuleEnum;
import com.lorsavex.connect.app.graphql.type.InputAnswerQuestion;
import com.lorsavex.connect.app.graphql.type.InputDateTimeWithZone;
import com.lorsavex.connect.app.graphql.type.InputPreDefinedRankedAnswer;
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.interactor.DynFormInteractor;
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.interfaces.IDynFormViews;
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.interfaces.IDynPresenter;
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view.adapters.Qt11Adapter;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.util.HttpUtils;
import com.apollographql.apollo.api.FileUpload;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Presenter that fills a pack of dynamic forms one section at a time. formList holds the server
 * forms. localFormList mirrors them by index, grows as forms are reached, and keeps each section's
 * question views and answers. formToCheck and sectionToCheck point at the current section in both
 * lists, so every accessor here reads whichever section they name at call time.
 */
public class DynFormPresenter implements IDynPresenter {

    //Get the DynFormInteractor
    private DynFormInteractor interactor = new DynFormInteractor(this);
    //Varibales
    private final List<Form> localFormList = new ArrayList<>();
    /**
     * Null until retrievePackOK sets it. showSection and the navigation methods index into it, so
     * they can't run before a pack has loaded.
     */
    private List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Form> formList;
    /**
     * Joined in showSection with a line break after every entry, so ["A", "B"] is shown as
     * "A\nB\n".
     */
    private List<String> packDescription;
    /**
     * When true, leaving the last section of the last form shows the signature popup instead of
     * completing the form. sendSignatureOK completes that form after the signature is accepted.
     */
    private boolean needsSignature = false;
    private GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.PackConfig packConfig = null;
    private boolean hasCountryQuestion = false;
    /**
     * Set by getCountiesOK to whether the chosen country has any counties.
     */
    private boolean countryHasCounties = false;
    private boolean hasCountyQuestion = false;
    private boolean isAnonymous = false;
    private final IDynFormViews view;
    private AmazonS3Helper amazonS3Helper;
    /**
     * Sent with completeForm and completePack.
     */
    private String packId;
    /**
     * Sent with completeSection for every section.
     */
    private String packUser;
    /**
     * Moving forward inside a form only increments sectionToCheck. Leaving a form goes through
     * completeForm, then sendFormOK, which sets sectionToCheck to 0 and increments formToCheck.
     * Once formToCheck reaches formList.size(), the pack is completed. Before moving on, the
     * current section's question views are cleared, so verifySection only sees views of the
     * section on screen.
     */
    private int sectionToCheck, formToCheck;
    public boolean isDestroyed = false;

    //Constructor
    public DynFormPresenter(IDynFormViews view) {
        this.view = view;
    }

    ///////////////////////////////////////////XXXXXXX Functions related to the ui XXXXXXX//////////////////////////////////////////
    /**
     * Function to get the information of the counties
     *
     * @param counties the counties list
     * @return the parsed list
     */
    private List<PredefinedAnswer> getLorsavexPredefinedCountyAnswers(List<GraphQLQueryLorsavexCountiesQuery.County> counties) {
        //Create the list
        List<PredefinedAnswer> questions = new ArrayList<>();
        //Parse the array
        for (GraphQLQueryLorsavexCountiesQuery.County county : counties)
            questions.add(new PredefinedAnswer(county.id(), county.name())); //Add answer
        //Return list
        return questions;
    }

    /**
     * This function is responsible to prepare the data of the next section
     */
    private void prepareNext() {
        //Check if we only renew the section or the form
        if (sectionToCheck + 1 < localFormList.get(formToCheck).getSections()) {
            //Clear view list
            localFormList.get(formToCheck).getSectionList().get(sectionToCheck).getFormViewList().clear();
            //Renew section
            sectionToCheck++;
            //Clear views
            view.clearSection();
            //Create the next stages
            showSection();
        } else {//If we need to renew the form
            //Verify if is the last form
            if (formToCheck + 1 == formList.size() && needsSignature)
                view.showSignaturePopUp();
            else {
                //Clear view list
                localFormList.get(formToCheck).getSectionList().get(sectionToCheck).getFormViewList().clear();
                //Set the form to complete
                interactor.completeForm(packId, localFormList.get(formToCheck).getId());
            }
        }
    }

    /**
     * This function is responsible to show the previous section
     */
    private void preparePrevious() {
        //Clear view list
        localFormList.get(formToCheck).getSectionList().get(sectionToCheck).getFormViewList().clear();
        //Clear views
        view.clearSection();
        //Set the new section to load
        if (sectionToCheck > 0)
            sectionToCheck--;
        else
            //If there is a previous form
            if (formToCheck > 0) {
                //Previous form
                formToCheck--;
                //Set the last section to show
                sectionToCheck = localFormList.get(formToCheck).getSections() - 1;
                // Going back from the first section of a form moves to the last section of the
                // previous form. On the first section of the first form the indices stay the same
                // and that section is rebuilt. The section's question views are cleared before the
                // indices change.
                view.previousStep(true);
            }
        //Create the next stages
        showSection();
    }

    /**
     * Function to save the answers in the local answers list
     *
     * @param view       the view where the user select
     * @param questionId the question id
     * @return return the InputAnswerQuestion with the saved answers
     */
    private InputAnswerQuestion saveAnswers(String questionType, View view, String questionId) {
        //Var to hold error
        Exception error;
        //Switch to verify each type of question
        switch (questionType) {
            // Every branch that yields a value first stores an Answers object in the current
            // section's answer map, then builds the server input. Branches that break, and caught
            // parse failures, fall through to an input that carries only the question id.
            case "QT_0": //Text question
            case "QT_1": //Paragraph question
                try {
                    getAnswerList().put(questionId, new Answers(((EditText) view).getText().toString()));
                    return InputAnswerQuestion.builder()
                            .question(questionId)
                            .stringValue(((EditText) view).getText().toString())
                            .build();
                } catch (Exception ex) {
                    error = ex;
                }
                break;
            case "QT_2": //Select Question
                //Get whats the user selected if is not empty
                if (view.getTag() != null) {
                    // The choice is read from the view tag. With no tag, nothing is stored and
                    // only the question id is sent.
                    getAnswerList().put(questionId, new Answers(((PredefinedAnswer) view.getTag()).getId()));
                    return InputAnswerQuestion.builder()
                            .question(questionId)
                            .preDefinedAnswerId(((PredefinedAnswer) view.getTag()).getId())
                            .build();
                }
                break;
            case "QT_3": //Time question
                //Check that the field is not empty
                if (!((TextView) view).getText().toString().isEmpty()) {
                    // The time text is parsed by parseLocalTimeToDate and sent with the device's
                    // default time zone id. An empty field stores nothing.
                    try {
                        getAnswerList().put(questionId, new Answers(((TextView) view).getText().toString()));
                        return InputAnswerQuestion.builder()
                                .question(questionId)
                                .timeValue(InputDateTimeWithZone.builder()
                                        .datetime(DateUtilsKt.parseLocalTimeToDate(((TextView) view).getText().toString()))
                                        .timezone(TimeZone.getDefault().getID())
                                        .build())
                                .build();
                    } catch (Exception ex) {
                        error = ex;
                    }
                }
                break;
            case "QT_4": //Date question
                //Check that the field is not empty
                if (!((TextView) view).getText().toString().isEmpty()) {
                    // The date text must follow the "d MMM yyyy" pattern given to
                    // parseLocalDateToDate. Like time answers, it is sent with the default time
                    // zone id.
                    try {
                        getAnswerList().put(questionId, new Answers(((TextView) view).getText().toString()));
                        return InputAnswerQuestion.builder()
                                .question(questionId)
                                .dateValue(InputDateTimeWithZone.builder()
                                        .datetime(DateUtilsKt.parseLocalDateToDate(((TextView) view).getText().toString(), "d MMM yyyy"))
                                        .timezone(TimeZone.getDefault().getID())
                                        .build())
                                .build();

                    } catch (Exception ex) {
                        error = ex;
                    }
                }
                break;
            case "QT_5": //Number question
                try {
                    // The raw text is stored before Integer.valueOf runs. So text that isn't an
                    // int, such as "", "12a" or anything above 2147483647, keeps its local copy
                    // but sends only the question id.
                    getAnswerList().put(questionId, new Answers(((TextInputEditText) view).getText().toString()));
                    return InputAnswerQuestion.builder()
                            .question(questionId)
                            .intValue(Integer.valueOf(((TextInputEditText) view).getText().toString()))
                            .build();
                } catch (Exception ex) {
                    error = ex;
                }
                break;
            case "QT_6": //Yes/No question
                //Check that the field is not empty
                if (view.getTag() != null) {
                    // The tag holds a Boolean here. A null tag means neither answer was chosen,
                    // and nothing is stored.
                    getAnswerList().put(questionId, new Answers((boolean) view.getTag()));
                    return InputAnswerQuestion.builder()
                            .question(questionId)
                            .booleanValue((boolean) view.getTag())
                            .build();
                }
                break;
            case "QT_7": //Declaration question
                // A declaration always yields a value: an unticked box is stored and sent as
                // false.
                getAnswerList().put(questionId, new Answers(((CheckBox) view).isChecked()));
                return InputAnswerQuestion.builder()
                        .question(questionId)
                        .booleanValue(((CheckBox) view).isChecked())
                        .build();
            case "QT_8": //Attachment
                // Reached only when the attachment list holds this question, and it needs an
                // uploaded-list entry for the same id, because that entry's id is read.
                getAnswerList().put(questionId, new Answers(this.view.getUploadedList().get(questionId)));
                AttachmentInput input = AttachmentInput.builder().id(this.view.getUploadedList().get(questionId).getId()).build();
                return InputAnswerQuestion.builder().question(questionId).attachment(input).build();
            // Each child of the layout must be a CheckBox whose tag is a predefined answer id. Ids
            // of ticked boxes are sent in child order, and no ticked box sends an empty list.
            case "QT_9": //MCC and MCMR
                //Var to hold the checked items
                List<String> options = new ArrayList<>();
                //Get the data of the LinearLayout
                LinearLayout layout = (LinearLayout) view;
                //Verify what was selected
                for (int i = 0; i < layout.getChildCount(); i++) {
                    //Cast the text view to CheckBox
                    CheckBox checkBox = (CheckBox) layout.getChildAt(i);
                    //Check who is selected
                    if (checkBox.isChecked())
                        options.add(checkBox.getTag().toString());
                }
                //Update the answer list
                getAnswerList().put(questionId, new Answers(options));
                return InputAnswerQuestion.builder()
                        .question(questionId)
                        .preDefinedAnswers(options)
                        .build();
            // If more than one button reports checked, the last one wins. If none is checked,
            // result stays null and is stored and sent as the answer id.
            case "QT_10": //Matrix of single selection
                //Var to hold the result
                String result = null;
                //Get the data of the LinearLayout
                RadioGroup radioGroup = (RadioGroup) view;
                //Verify what was selected
                for (int j = 0; j < radioGroup.getChildCount(); j++) {
                    //Cast the text view to RadioButton
                    RadioButton radioButton = (RadioButton) radioGroup.getChildAt(j);
                    //Check who is selected
                    if (radioButton.isChecked())
                        result = radioButton.getTag().toString();
                }
                //Update the answer list
                getAnswerList().put(questionId, new Answers(result, true));
                return InputAnswerQuestion.builder()
                        .question(questionId)
                        .preDefinedAnswerId(result)
                        .build();
            // Ranks are 1-based and follow the adapter's current order, so answers ordered B, A, C
            // are sent as B=1, A=2, C=3.
            case "QT_11": //Ranking question
                //Get the data of the recycler view
                Qt11Adapter adapter = (Qt11Adapter) ((RecyclerView) view).getAdapter();
                //Var to hold the result
                List<InputPreDefinedRankedAnswer> answerList = new ArrayList<>();
                //Do the for to get all the items
                for (int i = 0; i < adapter.getAnswers().size(); i++) {
                    answerList.add(InputPreDefinedRankedAnswer.builder()
                            .preDefinedAnswer(adapter.getAnswers().get(i).id())
                            .ranking(i + 1)
                            .build());
                }
                //Update the answer list
                getAnswerList().put(questionId, new Answers(answerList, true));
                return InputAnswerQuestion.builder()
                        .question(questionId)
                        .preDefinedRankedAnswers(answerList)
                        .build();
            // Module selections send the chosen id as stringValue, where QT_2 sends it as
            // preDefinedAnswerId. With no choice an empty string is stored locally, while the
            // server still gets only the question id.
            case "AIMT_10": //Inner lorsavex module selections
            case "AIMT_1":
            case "AIMT_2":
            case "AIMT_3":
            case "AIMT_4":
            case "AIMT_5":
            case "AIMT_6":
            case "AIMT_7":
            case "AIMT_8":
            case "AIMT_9":
                if (view.getTag() != null) {
                    getAnswerList().put(questionId, new Answers(((PredefinedAnswer) view.getTag()).getId()));
                    return InputAnswerQuestion.builder()
                            .question(questionId)
                            .stringValue(((PredefinedAnswer) view.getTag()).getId())
                            .build();
                } else
                    getAnswerList().put(questionId, new Answers(""));
                break;
            // The slider value is a float. It is stored as text such as "7.0" and sent cast to an
            // int, so 7.0 becomes 7.
            case "QT_12": //NPS question
                Slider slider = (Slider) view;
                getAnswerList().put(questionId, new Answers(String.valueOf(slider.getValue())));
                return InputAnswerQuestion.builder()
                        .question(questionId)
                        .intValue((int) slider.getValue())
                        .build();
            // Unknown types, including the "no type" used for attachment questions without a file,
            // store an empty Answers and send only the question id.
            default:
                getAnswerList().put(questionId, new Answers());
                break;
        }
        //Return default
        return InputAnswerQuestion.builder().question(questionId).build();
    }

    /**
     * Function to save the NPS question specially
     *
     * @param view    the view
     * @param questId the question id
     * @param isEmpty is the view empty?
     * @return the answer if is the case
     */
    private InputAnswerQuestion saveQT12Answer(View view, String questId, boolean isEmpty) {
        //Cast the object
        Slider slider = (Slider) view;
        //Verify if the user selected
        if (isEmpty)
            return InputAnswerQuestion.builder().question(questId).build();
        else {
            // Reached only when a score was picked. An unanswered score stores nothing locally and
            // sends only the question id.
            getAnswerList().put(questId, new Answers(String.valueOf(slider.getValue())));
            return InputAnswerQuestion.builder().question(questId).intValue((int) slider.getValue()).build();
        }
    }

    /**
     * Function to prepare the data of the section
     */
    private void showSection() {
        //Reset booleans for country
        countryHasCounties = false;
        // The county flags describe only the section being built, so they start false each time.
        hasCountyQuestion = false;
        hasCountryQuestion = false;
        //Check if we need to create the title stage, this happens only if is the first section of any other form
        if (localFormList.isEmpty() || localFormList.size() <= formToCheck || !localFormList.get(formToCheck).getId().equals(formList.get(formToCheck).id())) {
            //Prepare the stage string
            String stages = formList.get(formToCheck).sections().nodes().size() > 1 ? formList.get(formToCheck).sections().nodes().size() + " Sections" : formList.get(formToCheck).sections().nodes().size() + " Section";
            //Verify if we need to show the first form info
            if (formToCheck == 0 && sectionToCheck == 0) {
                //String to hold the data separated by a break line
                String description = "";
                //Get the array string concatenated
                for (String content : packDescription)
                    description = description + content + "\n";
                //Update the view
                view.setPackScreen(description, formList.get(formToCheck).description(), formList.get(formToCheck).name(), stages);
            } else //Create view
                view.setTitleScreen(formList.get(formToCheck).name(), formList.get(formToCheck).description(), stages);
        }
        //Verify if we need to create the form
        if (localFormList.isEmpty() || localFormList.size() <= formToCheck) {
            //Var to hold the form
            Form form = new Form();
            //Set form data
            form.setId(formList.get(formToCheck).id());
            // A Form entry is added only on the first visit to this form index. The title check
            // above must run first: once an entry with a matching id exists, neither the title nor
            // the pack screen is shown again, for example when coming back to this form with the
            // back button.
            form.setName(formList.get(formToCheck).name());
            // The section count comes from the server node count and drives the stage text: 1
            // gives "1 Section", 3 gives "3 Sections" and 0 gives "0 Section".
            form.setSections(formList.get(formToCheck).sections().nodes().size());
            //Add form to local list
            localFormList.add(form);
        }
        //Var to check if we need to show the back button
        boolean showPrevious = false;
        //Verify the section
        if (localFormList.get(formToCheck).getSectionList().isEmpty() || sectionToCheck >= localFormList.get(formToCheck).getSectionList().size()) {
            //Create the section
            Section section = new Section();
            //Set section data
            section.setId(formList.get(formToCheck).sections().nodes().get(sectionToCheck).id());
            // Sections are appended, so a new section must sit at the next free index, which means
            // sectionToCheck equals the list size whenever this runs. That holds while sections
            // are visited one after another. showPrevious is true only on this first visit.
            section.setName(formList.get(formToCheck).sections().nodes().get(sectionToCheck).name());
            // packStatus hides the pack element only on the very first section of the pack.
            // isLastStep is true only on the last section of the last form.
            section.setDescription(formList.get(formToCheck).sections().nodes().get(sectionToCheck).description());
            //Add the section object to the list
            localFormList.get(formToCheck).getSectionList().add(section);
            //Update the local var
            showPrevious = true;
        }
        //Get the question list
        List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Node1> questions = formList.get(formToCheck).sections().nodes().get(sectionToCheck).questions().nodes();
        //Var to hold the pack status, in case that is the first pack
        int packStatus = (formToCheck == 0 && sectionToCheck == 0) ? View.GONE : View.VISIBLE;
        //Var to define if is the last section
        boolean isLastStep = ((formToCheck + 1 == formList.size()) && sectionToCheck + 1 == localFormList.get(formToCheck).getSections());
        //Prepare the information of the section
        view.prepareViews(questions, localFormList.get(formToCheck).getSectionList().get(sectionToCheck).getName(), localFormList.get(formToCheck).getSectionList().get(sectionToCheck).getDescription(), packStatus, isLastStep, showPrevious);
    }


    ///////////////////////////////////////////XXXXXXX Functions related to the interactor XXXXXXX//////////////////////////////////////////
    /**
     * Function to add a view to a section object
     *
     * @param questionView the question view object
     */
    public void addViewToSectionObject(QuestionView questionView) {
        // getCounty and verifySection read this list, so a question not added here is neither
        // validated nor sent.
        localFormList.get(formToCheck).getSectionList().get(sectionToCheck).addToList(questionView);
        if (questionView.getType().equals("AIMT_1"))
            hasCountyQuestion = true;
    }

    /**
     * Function to notify the view that the request failed
     */
    @Override
    public void failedRequest() {
        view.failedRequest();
    }

    /**
     * Function to finish the process
     */
    @Override
    public void finishProcess() {
        view.finishForm(true);
    }

    /**
     * Function to parse the lorsavex predefined answers
     *
     * @param questions the raw list of questions
     * @return the parsed list
     */
    public List<PredefinedAnswer> getLorsavexPredefinedAnswers(List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.InputTypeSelection> questions) {
        //Create the list
        List<PredefinedAnswer> _questions = new ArrayList<>();
        //Parse the array
        for (GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.InputTypeSelection question : questions)
            _questions.add(new PredefinedAnswer(question.id(), question.name())); //Add answer
        //Return list
        return _questions;
    }

    /**
     * Function to get the answer of the section
     *
     * @param questionId the question id
     * @return return the data
     */
    public Answers getAnswer(String questionId) {
        return localFormList.get(formToCheck).getSectionList().get(sectionToCheck).getAnswerList().get(questionId);
    }

    /**
     * Function to get the answer list of one section
     *
     * @return a map as the object
     */
    public Map<String, Answers> getAnswerList() {
        return localFormList.get(formToCheck).getSectionList().get(sectionToCheck).getAnswerList();
    }

    /**
     * Function to get the counties info
     *
     * @param countries countries returned
     */
    @Override
    public void getCountiesOK(List<GraphQLQueryLorsavexCountiesQuery.County> countries) {
        //Set flag of counties
        countryHasCounties = !countries.isEmpty();
        hasCountryQuestion = true;
        // getCounty yields the first AIMT_1 question of the current section, or null when the
        // section has none.
        view.countyInfoOK(getCounty(), getLorsavexPredefinedCountyAnswers(countries));
    }

    /**
     * Function to get the county question
     *
     * @return the question
     */
    public QuestionView getCounty() {
        //Do the for
        for (QuestionView questionView : localFormList.get(formToCheck).getSectionList().get(sectionToCheck).getFormViewList())
            if (questionView.getType().equals("AIMT_1"))
                return questionView;
        return null;
    }

    /**
     * Function to get whats the predefine answers options of a form
     *
     * @param answers the options
     * @return the array of options
     */
    public List<PredefinedAnswer> getPredefinedAnswers(List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.PreDefinedAnswer1> answers) {
        //Var to hold the answers
        List<PredefinedAnswer> _answers = new ArrayList<>();
        //Do the for
        for (GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.PreDefinedAnswer1 answer : answers)
            _answers.add(new PredefinedAnswer(answer.id(), answer.text()));
        //Return data
        return _answers;
    }

    /**
     * Function to return the question list
     *
     * @return the data
     */
    public List<QuestionView> getQuestionList() {
        return localFormList.get(formToCheck).getSectionList().get(sectionToCheck).getFormViewList();
    }

    /**
     * Function to check if has county question
     *
     * @return the boolean value
     */
    public boolean hasCounty() {
        return hasCountyQuestion;
    }

    /**
     * Function to initialize AWS
     *
     * @param context the context
     */
    public void initAwsServices(Context context) {
        amazonS3Helper = new AmazonS3Helper(context);
    }

    /**
     * Function to know if the module is anonymous
     *
     * @return true if is anonymous, false if not
     */
    public boolean isAnonymous() {
        return isAnonymous;
    }

    public Boolean isSurvey() {
        // False until a pack with a config has loaded.
        if (packConfig == null)
            return false;
        return packConfig.appModule() == DynamicAppModuleEnum.SURVEYS;
    }

    /**
     * Function to retrieve the information of the packet
     *
     * @param packId the lot id
     */
    public void retrieveFormsToFill(String packId) {
        interactor.retrievePackForms(packId);
    }

    ///////////////////////////////////////////XXXXXXX Interactor callbacks XXXXXXX//////////////////////////////////////////

    /**
     * Function to retrieve the error
     *
     * @param isLoad if the problem is the form load
     */
    @Override
    public void retrievePackKO(boolean isLoad) {
        view.retrievePacksKO(isLoad);
    }

    /**
     * Function to retrieve the correct the data
     *
     * @param packUser       the packet user id
     * @param status         the status
     * @param packId         the packet id
     * @param packDescriptor descriptor of the packet
     * @param forms          the form list
     */
    @Override
    public void retrievePackOK(String packUser, String status, String packId, List<String> packDescriptor, List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Form> forms, boolean isRequiredSignature, GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.PackConfig packConfigFetch, boolean isAnonymousForm) {
        //Check if the pack is already completed
        if (status.equals("PUS_2"))
            view.packCompleted();
        else { //Update the local list
            // Only a pack that isn't yet completed resets the state. The local mirror is cleared
            // and both indices go back to 0, so showSection starts with the pack screen. A pack
            // with status "PUS_2" leaves all state untouched.
            localFormList.clear();
            //Update the form list
            formList = forms;
            //Pack data
            this.packId = packId;
            this.packUser = packUser;
            packDescription = packDescriptor;
            needsSignature = isRequiredSignature;
            packConfig = packConfigFetch;
            //Reset form and section counter
            this.formToCheck = 0;
            this.sectionToCheck = 0;
            //Update the anonymous flag
            this.isAnonymous = isAnonymousForm;
            //Create the stepper
            view.setStepper(forms);
            //Create the form stage
            showSection();
        }

    }

    /**
     * Function to notify that all the process was completed
     */
    @Override
    public void sendFormOK() {
        //Reset section
        sectionToCheck = 0;
        //Increase the form
        formToCheck++;
        //Check if we need to add more views
        if (formToCheck < formList.size()) {
            //Clear views
            view.clearSection();
            //Move to the next step
            view.nextStep(false);
            //Change stage
            showSection();
        } else //Complete the packet
            interactor.completePack(packId);
    }

    /**
     * Function to notify when the packet is correctly completed
     */
    @Override
    public void sendPackOK() {
        // Completing the pack continues through getNotifList to setNotifOk. That marks the first
        // notification whose target is the current pack as seen, or calls finishProcess when none
        // matches.
        interactor.getNotifList();
    }

    /**
     * Function to update the stage and the flow of the screen
     *
     * @param checked if the previous button was clicked
     * @param isLast  if its the last button
     */
    @Override
    public void sendSectionOK(boolean checked, boolean isLast) {
        //Verify or the form has finished
        if (isLast)
            view.finishForm(false);
        else if (checked) //Go back
            preparePrevious();
        else //Renew views
            prepareNext();
    }

    /**
     * Function to send the signature file
     *
     * @param file the file to send
     */
    public void sendSignatureFile(java.io.File file) {
        // The signature is always uploaded with the image/jpeg type.
        interactor.createSignature(new FileUpload("image/jpeg", file.getPath()));
    }

    /**
     * Function to proceed with the continue of the flow
     */
    @Override
    public void sendSignatureOK() {
        //Update the view
        view.signatureOK();
        //Clear view list
        if (formToCheck < localFormList.size() &&
                localFormList.get(formToCheck) != null &&
                sectionToCheck < localFormList.get(formToCheck).getSectionList().size() &&
                localFormList.get(formToCheck).getSectionList().get(sectionToCheck) != null
        )
            localFormList.get(formToCheck).getSectionList().get(sectionToCheck).getFormViewList().clear();
        //Set the form to complete
        interactor.completeForm(packId, localFormList.get(formToCheck).getId());
    }

    /**
     * Function to retrieve the county info
     *
     * @param countryId the country id
     */
    public void setCountyInfo(String countryId) {
        interactor.getCounties(countryId);
    }

    /**
     * Function to set the interactor
     *
     * @param interactor the interactor
     */
    public void setInteractor(DynFormInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Function to return the notification list
     *
     * @param notifList the list
     */
    @Override
    public void setNotifOk(List<LorsavexAppMyLorsavexUserGetNewNotificationsQuery.Node> notifList) {
        //Look for the notification
        Boolean isNotif = false;
        //Do the for
        for (LorsavexAppMyLorsavexUserGetNewNotificationsQuery.Node node : notifList) {
            //Check if the pack id is te same of the notification
            if (node.targetId().equals(view.getCurrentPack())) {
                //Update control var
                isNotif = true;
                //Set notif as read
                interactor.setNotifAsSeen(node.id());
                //Break the for
                break;
            }
        }
        //If no notification was found, ignore sending that to the notif service
        if (!isNotif)
            finishProcess();
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }

    /**
     * Function to notify the view that the upload fails
     *
     * @param loadingSpinner the progress bar
     * @param removeButton   the remove button
     * @param addAttachment  the add button
     */
    @Override
    public void uploadAttachmentKO(ProgressBar loadingSpinner, ImageView removeButton, ImageView addAttachment) {
        view.uploadAttachmentKO(loadingSpinner, removeButton, addAttachment);
    }

    /**
     * Function to upload the attachment in the server
     *
     * @param file           the file to upload
     * @param questionId     the id of the question
     * @param loadingSpinner circle
     * @param layout         layout with the attachment image
     */
    @Override
    public void uploadAttachmentOK(File file, String questionId, ProgressBar loadingSpinner, RelativeLayout layout) {
        view.uploadAttachmentOK(file, questionId, loadingSpinner, layout);
    }

    //Functions for interactor
    public void uploadAttachmentToLorsavex(File file, String questionId, ProgressBar loadingSpinner, RelativeLayout removeButton, ImageView imageView, ImageView addAttachment) {
        interactor.uploadAttachmentToLorsavex(file, questionId, loadingSpinner, removeButton, imageView, addAttachment);
    }

    ///////////////////////////////////////////XXXXXXX Amazon services XXXXXXX//////////////////////////////////////////
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void uploadFilesToAmazonS3(String filePath, String questionId, ProgressBar loadingSpinner, RelativeLayout removeButton, ImageView imageView, ImageView addAttachment) {
        //Get the observer
        TransferObserver observer = amazonS3Helper.uploadFilesToAmazonS3(filePath);
        //Add listener to check if upload is complete
        observer.setTransferListener(new TransferListener() {
            /**
             * notify the view about the progress
             * @param id the id
             * @param bytesCurrent the current
             * @param bytesTotal the total
             */
            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                //Get the attachment data
                File attachment = findAttachmentByUploadId(String.valueOf(id));
                //Verify if exists
                if (attachment != null)
                    attachment.setUploadProgress((int) (100 * bytesCurrent / bytesTotal));
            }

            /**
             * Function to notify the view about the result of the upload
             * @param id the id
             * @param state the result
             */
            @Override
            public void onStateChanged(int id, TransferState state) {
                //Check if upload was correct
                if (state.equals(TransferState.COMPLETED)) {
                    //Get the attachment data
                    File attachment = findAttachmentByUploadId(String.valueOf(id));
                    //Verify if exists
                    if (attachment != null)
                        uploadAttachmentToLorsavex(attachment, questionId, loadingSpinner, removeButton, imageView, addAttachment);
                    else
                        uploadAttachmentKO(loadingSpinner, imageView, addAttachment);
                } else if (state.equals(TransferState.FAILED))
                    uploadAttachmentKO(loadingSpinner, imageView, addAttachment);
            }

            /**
             * Function to notify the view about the amazon error
             * @param id the id
             * @param ex the exception
             */
            @Override
            public void onError(int id, Exception ex) {
                // Every failure path, including a COMPLETED transfer with no matching attachment,
                // ends in uploadAttachmentKO.
                uploadAttachmentKO(loadingSpinner, imageView, addAttachment);
            }
        });
        //Prepare the file data to save in the model list
        File file = new File();
        // The attachment id is the transfer id as text, the same key the listener callbacks look
        // up through findAttachmentByUploadId. Callbacks for a transfer whose file isn't in the
        // attachment list find nothing, so progress is dropped and COMPLETED is reported as a
        // failure. Progress is 100 * bytesCurrent / bytesTotal in long arithmetic, so 512 of 2048
        // bytes gives 25. Multiplying first keeps it from truncating to 0.
        file.setId(String.valueOf(observer.getId()));
        file.setUploadKey(observer.getKey());
        file.setPreview(filePath);
        file.setThumb(filePath);
        file.setUrl(filePath);
        // The MIME type is looked up on the URL-encoded path. Any kind other than VIDEO or PHOTO
        // leaves both flags false.
        file.setVideo(AttachmentsUtilsKt.getMimeType(HttpUtils.urlEncode(filePath, true)) == File.MimeTypes.VIDEO);
        file.setImage(AttachmentsUtilsKt.getMimeType(HttpUtils.urlEncode(filePath, true)) == File.MimeTypes.PHOTO);
        //Add the uri to the list
        view.addAttachmentToList(questionId, file);
        //Update the image
        view.setAttachmentImage();
    }

    /**
     * Function to look for the attachment by upload id
     *
     * @param awsId the upload id
     * @return the file
     */
    private File findAttachmentByUploadId(String awsId) {
        //Var to hold the result
        File file = null;
        //Do the for
        for (File mFile : view.getAttachmentList().values()) {
            //Check if id is equal
            if (mFile.getId().equals(awsId)) {
                // The first attachment with a matching id wins. The result is null when none
                // matches.
                file = mFile;
                break;
            }
        }
        //Return data
        return file;
    }

    /**
     * Function to validate the file formats
     *
     * @param path the path of the file
     */
    public boolean validFileFormats(String path) {
        //Get just image, video and PhotosVideos
        if (AttachmentsUtilsKt.getMimeType(HttpUtils.urlEncode(path, true)) != File.MimeTypes.UNKNOWN)
            return true;
        // Any kind other than UNKNOWN is accepted.
        return false;
    }

    ///////////////////////////////////////////XXXXXXX Functions related to the validations XXXXXXX//////////////////////////////////////////
    /**
     * Function to verify each question
     *
     * @param context   the context needed
     * @param skipReq   skip check
     * @param isLastSec verify if is the last section, in order to finish the process
     */
    public void verifySection(Context context, boolean skipReq, boolean isLastSec) {
        //Var that defines the flow of the program
        boolean isREady = true;
        //Var to hold the answers for each question
        List<InputAnswerQuestion> answers = new ArrayList<>();
        //Do the for
        for (QuestionView questionView : getQuestionList()) {
            //Var to use the right validation on every question
            String questionType = questionView.getType();
            //Var to hold data to save
            InputAnswerQuestion savedData;
            //Switch
            switch (questionType) {
                // A failing question doesn't stop the loop, so every failing field gets its own
                // error, and the last one to call requestFocus keeps the focus. Answers go to
                // completeSection only when no question failed. Otherwise the spinner is hidden
                // and the navigation button is enabled again so the user can retry.
                case "QT_0": //Text question
                // Text and number answers take one of three paths. A required field left empty
                // fails, unless skipReq is set. The answer is saved without regex checks in three
                // cases: skipReq is set, the field is optional and empty, or the field is required
                // and its Answers entry has no validations. Any other non-empty field goes through
                // the REGEX loop. Unless skipReq is set, getAnswer must return an entry for every
                // such question that isn't a required empty one, because its validations are read.
                case "QT_5": //Number question
                    //Cast the view
                    TextInputEditText textInputEditText = (TextInputEditText) questionView.getView();
                    //Check if the field is required and empty
                    if (!skipReq && questionView.isRequired() && textInputEditText.getText().toString().isEmpty()) {
                        //Set errors
                        textInputEditText.setError(context.getString(R.string.empty_field));
                        textInputEditText.requestFocus();
                        //Update control var
                        isREady = false;
                    } else if ((skipReq || questionView.isRequired() || textInputEditText.getText().toString().isEmpty())
                            && (skipReq || getAnswer(questionView.getId()).getValidations().isEmpty() || !questionView.isRequired())) {
                        //Remove any error
                        textInputEditText.setError(null);
                        //Save the data
                        savedData = saveAnswers(questionView.getType(), textInputEditText, questionView.getId());
                        //Add answer to list
                        answers.add(savedData);
                    } else {
                        //Var to hold the status
                        boolean isValid = true;
                        //Do the for
                        for (GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Validation validation : getAnswer(questionView.getId()).getValidations()) {
                            // Only validations whose type name is REGEX are checked; other types
                            // are ignored. String.matches needs the whole text to match, so
                            // metadata "[0-9]+" accepts "123" but rejects "12a".
                            if (validation.type().name().equals("REGEX")) {
                                //Check if we needs to block the user
                                if (!textInputEditText.getText().toString().matches(validation.metadata())) {
                                    //Set errors
                                    textInputEditText.setError(validation.text());
                                    textInputEditText.requestFocus();
                                    //Update control var
                                    isREady = false;
                                    //Update the status
                                    isValid = false;
                                    // The first failing rule sets its message and ends the loop,
                                    // so later rules are not checked for this field.
                                    break;
                                }
                            }
                        }
                        //Keep going
                        if (isValid) {
                            //Remove any error
                            textInputEditText.setError(null);
                            //Save the data
                            savedData = saveAnswers(questionView.getType(), textInputEditText, questionView.getId());
                            //Add answer to list
                            answers.add(savedData);
                        }
                    }
                    break;
                // Paragraph answers have no regex validation; only the required-and-empty rule
                // applies.
                case "QT_1": //Paragraph question
                    //Cast the view
                    EditText editText = (EditText) questionView.getView();
                    //Check if its not empty and the questions need to be review
                    if (!skipReq && questionView.isRequired() && editText.getText().toString().isEmpty()) {
                        editText.setError(context.getString(R.string.empty_field));
                        editText.requestFocus();
                        //Update control var
                        isREady = false;
                    } else {
                        //Remove any error
                        editText.setError(null);
                        //Save the data
                        savedData = saveAnswers(questionView.getType(), questionView.getView(), questionView.getId());
                        //Add answer to list
                        answers.add(savedData);
                    }
                    break;
                // Time and date fields only check required-and-empty here. Parsing happens in
                // saveAnswers.
                case "QT_3": //Time question
                case "QT_4": //Date question
                    //Cast the view
                    TextInputEditText fieldView = (TextInputEditText) questionView.getView();
                    //Check if its not empty and the questions need to be review
                    if (!skipReq && questionView.isRequired() && fieldView.getText().toString().isEmpty()) {
                        fieldView.setError(context.getString(R.string.empty_field));
                        fieldView.requestFocus();
                        //Update control var
                        isREady = false;
                    } else {
                        //Remove any error
                        fieldView.setError(null);
                        //Save the data
                        savedData = saveAnswers(questionView.getType(), questionView.getView(), questionView.getId());
                        //Add answer to list
                        answers.add(savedData);
                    }
                    break;
                // These have no required check. A yes/no question with no tag sends only the
                // question id.
                case "QT_6": //Yes/No question
                case "QT_9": //MCSR/MCMR question
                    //Save data without validation
                    savedData = saveAnswers(questionView.getType(), questionView.getView(), questionView.getId());
                    //Add data to the saved data array
                    answers.add(savedData);
                    break;
                case "QT_7": //Declaration question
                    //Cast the view
                    CheckBox checkBox = (CheckBox) questionView.getView();
                    //Check if user checked the declaration question
                    if (!skipReq && questionView.isRequired() && !checkBox.isChecked()) {
                        // The error is set on the check box, but focus isn't moved.
                        checkBox.setError(context.getString(R.string.accept_declaration));
                        isREady = false;
                    } else {
                        //Remove any error
                        checkBox.setError(null);
                        //Save the data
                        savedData = saveAnswers(questionView.getType(), questionView.getView(), questionView.getId());
                        //Add answer to array
                        answers.add(savedData);
                    }
                    break;
                // Matrix and ranking answers have no required check and are always saved.
                case "QT_10": //Matrix of single selection
                case "QT_11": //Ranking question
                    //Save data without validation
                    savedData = saveAnswers(questionView.getType(), questionView.getView(), questionView.getId());
                    //Add data to the saved data array
                    answers.add(savedData);
                    break;
                case "QT_12": //NPS question
                    //Cast the views
                    Slider slider = (Slider) questionView.getView();
                    // Emptiness is read from the score label rather than from the slider. While
                    // the label shows the no_score text, the question counts as unanswered.
                    TextView scoreView = (TextView) questionView.getView2();
                    //Check if the user selected a score
                    boolean isEmpty = scoreView.getText().equals(context.getString(R.string.no_score));
                    if (!skipReq && questionView.isRequired() && isEmpty) {
                        scoreView.setTextColor(context.getResources().getColor(R.color.v3_error));
                        //Update control var
                        isREady = false;
                    } else {
                        scoreView.setTextColor(context.getResources().getColor(R.color.black));
                        //Save the data
                        savedData = saveQT12Answer(slider, questionView.getId(), isEmpty);
                        //Add data to the saved data array
                        answers.add(savedData);
                    }
                    break;
                case "AIMT_1": //Inner lorsavex module - County selection
                    AutoCompleteTextView autoCompleteCountry = (AutoCompleteTextView) questionView.getView();
                    // The county is required only when the question is required and either no
                    // country question was seen or the chosen country has counties. getCountiesOK
                    // sets countryHasCounties, and showSection resets both flags to false for
                    // every section.
                    if (autoCompleteCountry.getTag() == null && !skipReq && questionView.isRequired() && (!hasCountryQuestion || countryHasCounties)) {
                        autoCompleteCountry.setError(context.getString(R.string.empty_field));
                        autoCompleteCountry.requestFocus();
                        //Update control var
                        isREady = false;
                    } else {
                        //Remove any error
                        autoCompleteCountry.setError(null);
                        //Save the data
                        savedData = saveAnswers(questionView.getType(), autoCompleteCountry, questionView.getId());
                        //Add data to the saved data array
                        answers.add(savedData);
                    }
                    break;
                // All of these share one check. The chosen PredefinedAnswer is kept in the view
                // tag, so a null tag means nothing was picked, whatever text was typed.
                case "AIMT_3": //Inner lorsavex module selections
                case "AIMT_4":
                case "AIMT_5":
                case "AIMT_6":
                case "AIMT_7":
                case "AIMT_8":
                case "AIMT_9":
                case "AIMT_2":
                case "AIMT_10":
                case "QT_2": //Select Question
                    //Cast the view
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) questionView.getView();
                    //Check if its not empty and the questions need to be review
                    if (autoCompleteTextView.getTag() == null && !skipReq && questionView.isRequired()) {
                        autoCompleteTextView.setError(context.getString(R.string.empty_field));
                        autoCompleteTextView.requestFocus();
                        //Update control var
                        isREady = false;
                    } else {
                        //Remove any error
                        autoCompleteTextView.setError(null);
                        //Save the data
                        savedData = saveAnswers(questionView.getType(), autoCompleteTextView, questionView.getId());
                        //Add data to the saved data array
                        answers.add(savedData);
                    }
                    break;
                // A required attachment is checked against getUploadedList, but the save path
                // depends on getAttachmentList. An entry in both the attachment and uploaded lists
                // selects the QT_8 path, which reads the id of the uploaded-list entry. With no
                // entry the question is saved as "no type", which stores an empty Answers and
                // sends the question id with no value.
                case "QT_8": //Attachment
                    //Cast the view
                    ImageView image = (ImageView) questionView.getView();
                    //Check if its not empty and the questions need to be review
                    if (!skipReq && questionView.isRequired() && !view.getUploadedList().containsKey(questionView.getId())) {
                        Toast.makeText(context, context.getString(R.string.dynform_file_upload), Toast.LENGTH_LONG).show();
                        image.requestFocus();
                        //Update control var
                        isREady = false;
                    } else {
                        //Verify if there is any attachment waiting to be upload
                        if (view.getAttachmentList().containsKey(questionView.getId()) && view.getUploadedList().containsKey(questionView.getId())) {
                            //Save the data
                            savedData = saveAnswers(questionView.getType(), questionView.getView(), questionView.getId());
                            //Add data to the saved data array
                            answers.add(savedData);
                        } else {
                            //Save the data
                            savedData = saveAnswers("no type", questionView.getView(), questionView.getId());
                            //Add data to the saved data array
                            answers.add(savedData);
                        }
                    }
                    break;
                default:
                    // A question type this switch doesn't know blocks the section unless skipReq
                    // is set. Every other failure needs skipReq to be false, so this assignment
                    // never hides an earlier failure.
                    isREady = skipReq;
                    break;
            }
        }
        //Check if we can continue
        if (isREady)
            interactor.completeSection(packUser, answers, skipReq, isLastSec);
        else {
            //Hide progress bar
            view.hideSpinner();
            //Enable the navigation button
            view.enableNavButton(true);
        }
    }

}
