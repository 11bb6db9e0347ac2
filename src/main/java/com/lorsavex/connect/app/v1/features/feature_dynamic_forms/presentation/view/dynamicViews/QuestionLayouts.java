/*
 * Builds the Android view for each question type of a dynamic form: text and number fields, option
 * lists, time and date pickers, a yes/no list, a PDF declaration with a checkbox, an image
 * attachment slot, checkbox and radio groups, a drag-to-rank list and a score slider. Each add
 * method inflates a layout with no parent, sets the title (with a trailing asterisk when
 * required), fills the input from the answer the presenter already holds for that question id,
 * wires listeners, then registers a QuestionView with the presenter so the answer can be read back
 * later. Text, number, list, picker, checkbox and image inputs take their view id from a shared
 * counter, and those ids are what views.performSearch receives when a picker value is set or the
 * keyboard's Next action fires. resetNumId puts the counter back to its start; the constructor
 * calls it once.
 */
package com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view.dynamicViews;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsavex.connect.app.LorsavexApplication;
import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.model.Answers;
import com.lorsavex.connect.app.core.model.File;
import com.lorsavex.connect.app.core.model.PredefinedAnswer;
import com.lorsavex.connect.app.core.model.QuestionView;
import com.lorsavex.connect.app.core.utils.DateUtilsKt;
import com.lorsavex.connect.app.core.utils.DownloadFileFromURL;
import com.lorsavex.connect.app.core.utils.IDownloadFileFromURL;
import com.lorsavex.connect.app.graphql.GraphQlQueryMyLorsavexDynamicFormsPackUserQuery;
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.interfaces.IDynFormViews;
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.presenter.DynFormPresenter;
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view.DynamicFormsActivity;
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view.adapters.DragAndDropCallback;
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view.adapters.Qt11Adapter;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class QuestionLayouts {

    /**
     * Screen callbacks used by the builders: performSearch with a view id, file and attachment
     * list handling, and the attachment picker and viewer.
     */
    private final IDynFormViews views;
    private final DynFormPresenter presenter;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Next id to give an input view; resetNumId sets it to 1000 and each builder that assigns an
     * id uses the current value and then adds one.
     */
    private int numId;

    public QuestionLayouts(Context context, IDynFormViews view, DynFormPresenter presenter) {
        this.context = context;
        this.views = view;
        this.presenter = presenter;
        inflater = LayoutInflater.from(context);
        resetNumId();
    }

    /**
     * Wraps the attachment of a server answer into a File flagged as an image and not a video; the
     * preview reuses the full url, not the thumb. The caller checks that the attachment is not
     * null before calling.
     */
    private File getAnswerImage(GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Answer answerItem) {
        File icon = new File();
        icon.setId(answerItem.attachment().id());
        icon.setUrl(answerItem.attachment().url());
        icon.setThumb(answerItem.attachment().thumb());
        icon.setPreview(answerItem.attachment().url());
        icon.setImage(true);
        icon.setVideo(false);
        return icon;
    }

    /**
     * Finds the position of the option whose id equals value by scanning the whole list, so with
     * duplicate ids the last match wins and with no match the result is 0. Example: ids
     * ["a","b","c"] and value "c" give 2, value "x" gives 0.
     */
    private int getIndex(List<PredefinedAnswer> list, String value){

        int index = 0;
        for(int i = 0; i < list.size(); i++){
            if(list.get(i).getId().equals(value)){
                index = i;
            }
        }
        return index;
    }

    /**
     * Same scan as getIndex but compares the option text, so duplicate texts resolve to the last
     * one and an unknown text resolves to 0.
     */
    private int getIndexByName(List<PredefinedAnswer> list, String value){

        int index = 0;
        for(int i = 0; i < list.size(); i++){
            if(list.get(i).getText().equals(value)){
                index = i;
            }
        }
        return index;
    }

    /**
     * Returns the text of the option whose id equals value, the last match if several, and an
     * empty string when none matches.
     */
    private String getNameByIndex(List<PredefinedAnswer> list, String value){

        String res = "";
        for(int i = 0; i < list.size(); i++){
            if(list.get(i).getId().equals(value)){
                res = list.get(i).getText();
            }
        }
        return res;
    }

    /**
     * Maps a displayed yes/no label back to its position in the three-entry list an optional
     * boolean question shows: the "none" label is 0, "yes" is 1 and any other text is 2.
     */
    public int getYesNoPosition(String answer){
        if(answer.equals(context.getString(R.string.leave_note_none))){
            return 0;
        } else if (answer.equals(context.getString(R.string.yes))){
            return 1;
        } else {
            return 2;
        }
    }

    public void resetNumId(){
        numId = 1000;
    }

    /*Question type 0: Short Question*/
    public View addShortQuestionQt0(String question, String questionId, boolean require){
        // Inflated with a null parent; the caller attaches the returned view to its container.
        View item = inflater.inflate(R.layout.dynform_qt0, null);

        // Set the question Text
        TextView tv = item.findViewById(R.id.dynform_question_title);
        if(require){
            tv.setText(String.format("%s*", question));
        } else {
            tv.setText(question);
        }

        TextInputEditText editText = item.findViewById(R.id.content_qt0);
        editText.setContentDescription(question);
        // Registered before setId below; the listener reads the id when the key is pressed, so it
        // sees the final id.
        onEditTextNext(editText);

        //Load the data if needed
        Answers answer = presenter.getAnswer(questionId);
        // Only a stored, non-empty answer is copied into the field; otherwise the field starts
        // blank.
        if(!answer.isEmpty()){
            editText.setText(answer.getStringAnswer());
        }

        editText.setId(numId);
        numId++;


        /*Validate the input while typing*/
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // When the text is not empty and the stored answer has validations, the rules are
                // checked in order: the first REGEX rule whose pattern does not match the whole
                // text shows its message and stops the loop, while a passing or non-REGEX rule
                // clears the error before the next is tried. Example: a rule requiring digits
                // only, with input "12a", shows that rule's text.
                if(!s.toString().isEmpty() && !presenter.getAnswer(questionId).getValidations().isEmpty()){
                    for(GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Validation validation : presenter.getAnswer(questionId).getValidations()){
                        if(validation.type().name().equals("REGEX") && !s.toString().matches(validation.metadata())){
                            editText.setError(validation.text());
                            break;
                        }
                        editText.setError(null);
                    }
                } else if (require && s.toString().isEmpty()){
                    editText.setError(context.getString(R.string.empty_field));
                } else if (!require && s.toString().isEmpty()){
                    editText.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
        });

        /*save the view*/
        QuestionView item1 = new QuestionView(require, questionId, "QT_0", editText);
        // The QuestionView keeps the required flag, id, type tag and input view so the presenter
        // can read and check the answer later.
        presenter.addViewToSectionObject(item1);

        return item;
    }

    /*Question type 1: Long Question*/
    public View addLongQuestionQt1(String question, String questionId, boolean require){
        View item = inflater.inflate(R.layout.dynform_qt1, null);

        // Set the question Text
        TextView tv = item.findViewById(R.id.dynform_question_title);
        if(require){
            tv.setText(String.format("%s*", question));
        } else {
            tv.setText(question);
        }

        EditText multilineText = item.findViewById(R.id.content_qt1);
        multilineText.setContentDescription(question);
        // Unlike the short question, no text watcher is attached, so no error is shown while
        // typing.
        onEditTextNext(multilineText);

        multilineText.setId(numId);
        numId++;

        //Load the data if needed
        Answers answer = presenter.getAnswer(questionId);
        // Prefills from the stored answer text when one exists.
        if(!answer.isEmpty()){
            multilineText.setText(answer.getStringAnswer());
        }
        /*save the view*/
        QuestionView item1 = new QuestionView(require, questionId, "QT_1", multilineText);
        presenter.addViewToSectionObject(item1);

        return item;
    }


    /*Question type 2: Select Question according to Predefined values*/
    public View addSelectorQuestionQt2(String question, String questionType, List<PredefinedAnswer> list, String questionId, boolean require){
        View item = inflater.inflate(R.layout.dynform_qt2, null);

        // Set the question Text
        TextView tv = item.findViewById(R.id.dynform_question_title);
        if(require){
            tv.setText(String.format("%s*", question));
        } else {
            tv.setText(question);
        }
        AutoCompleteTextView spinner = item.findViewById(R.id.dynform_spinner);
        spinner.setContentDescription(question);

        // Labels are added in the same order as list, so a click position indexes list directly.
        List<String> answer = new ArrayList<>();
        for(int i = 0; i < list.size(); i++){
            answer.add(list.get(i).getText());
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, answer);
        spinner.setAdapter(arrayAdapter);

        spinner.setId(numId);
        numId++;

        spinner.setOnItemClickListener((parent, view, position, id) -> {
            // The tag holds the chosen PredefinedAnswer object; the shown text alone is not the
            // selected value.
            spinner.setTag(list.get(position));

            // For "AIMT_2" questions when the presenter has a county question, a pick shows the
            // loading spinner, disables navigation, clears the county field's text and tag on the
            // UI thread and asks the presenter to load county data for the chosen option id.
            if(presenter.hasCounty() && questionType.equals("AIMT_2")){

                ((DynamicFormsActivity)context).showSpinner();
                ((DynamicFormsActivity)context).enableNavButton(false);
                ((DynamicFormsActivity)context).runOnUiThread(() -> {
                    ((AutoCompleteTextView)presenter.getCounty().getView()).setText("");
                    ((AutoCompleteTextView)presenter.getCounty().getView()).setTag(null);
                });
                presenter.setCountyInfo(((PredefinedAnswer) spinner.getTag()).getId());

            }
        });

        /*Load the data if needed*/
        PredefinedAnswer selectedItem;
        Answers answerItem = presenter.getAnswer(questionId);
        // Restoring differs by type: for types other than "QT_2" the stored answer is the option
        // text and is matched with getIndexByName; for "QT_2" it is the option id, shown through
        // getNameByIndex and matched with getIndex. Example for "QT_2": options [{id "7", text
        // "North"}] and stored "7" show "North" and tag option 0. Passing false to setText keeps
        // the dropdown from filtering and opening.
        if(!questionType.equals("QT_2")){
            if(!answerItem.isEmpty() && !answerItem.getStringAnswer().equals("")){
                spinner.setText(answerItem.getStringAnswer(), false);
                int index = getIndexByName(list, answerItem.getStringAnswer());
                selectedItem = list.get(index);
                spinner.setTag(selectedItem);
            }
        } else {
            PredefinedAnswer selectedItem1;
            if(!answerItem.isEmpty()){
                spinner.setText(getNameByIndex(list, answerItem.getStringAnswer()), false);
                int index = getIndex(list, answerItem.getStringAnswer());
                selectedItem1 = list.get(index);
                spinner.setTag(selectedItem1);
            }
        }
        /*save the view*/
        QuestionView item1 = new QuestionView(require, questionId, questionType, spinner);
        presenter.addViewToSectionObject(item1);
        return item;
    }


    /*Question type 3: Selector question where the options become a Time Picker*/
    //Hour Picker Method
    public View addTimeQuestionQt3(String question, String questionId, boolean require){
        View item = inflater.inflate(R.layout.dynform_qt3, null);

        // Set the question Text
        TextView tv = item.findViewById(R.id.dynform_question_title);
        if(require){
            tv.setText(String.format("%s*", question));
        } else {
            tv.setText(question);
        }

        TextInputEditText time_answer = item.findViewById(R.id.dynform_questionshort);
        time_answer.setContentDescription(question);
        time_answer.setId(numId);
        numId++;

        /*Load the data if needed*/
        Answers answerItem = presenter.getAnswer(questionId);
        // A stored empty string only sets the hint; a real value is reformatted to "HH:mm" for
        // display.
        if(!answerItem.isEmpty()){
            if(answerItem.getStringAnswer().equals("")){
                time_answer.setHint(context.getString(R.string.youranswer));
            } else {
                time_answer.setText(DateUtilsKt.printDateWithFormat(answerItem.getStringAnswer(),"HH:mm"));
            }
        }

        /*Time Picker dialog and setter*/
        time_answer.setOnClickListener(v -> {
            // The dialog opens at the current time, not at the stored answer, and uses 24-hour
            // mode.
            Calendar c = Calendar.getInstance();


            // The chosen hour and minute are set on today's calendar and formatted as "HH:mm" in
            // the default locale, e.g. hour 9 and minute 5 give "09:05"; the error is cleared and
            // performSearch gets this field's id.
            TimePickerDialog mTimePicker=new TimePickerDialog(context, (timePicker, selectedHour, selectedMinute) -> {
                        c.set(Calendar.MINUTE, selectedMinute);
                        c.set(Calendar.HOUR_OF_DAY, selectedHour);
                        SimpleDateFormat mdformat = new SimpleDateFormat("HH:mm", Locale.getDefault());

                        time_answer.setText(mdformat.format(c.getTime()));
                        time_answer.setError(null);
                        views.performSearch(time_answer.getId());
                },
                    c.get(Calendar.HOUR_OF_DAY),
                    c.get(Calendar.MINUTE), true);
            mTimePicker.setTitle(context.getString(R.string.selecttime));
            mTimePicker.show();
        });

        /*save the view*/
        QuestionView view = new QuestionView(require, questionId, "QT_3", time_answer);
        presenter.addViewToSectionObject(view);
        return item;
    }

    /*Question type 4: Selector question where the options become a Date Picker*/
    public View addDateQuestionQt4(String question, String questionId, boolean require){
        View item = inflater.inflate(R.layout.dynform_qt4, null);

        // Set the question Text
        TextView tv = item.findViewById(R.id.dynform_question_title);
        if(require){
            tv.setText(String.format("%s*", question));
        } else {
            tv.setText(question);
        }

        TextInputEditText time_answer = item.findViewById(R.id.dynform_questionshort);
        time_answer.setContentDescription(question);
        time_answer.setId(numId);
        numId++;


        /*Load the data if needed*/
        Answers answerItem = presenter.getAnswer(questionId);
        // A stored empty string only sets the hint; a real value is reformatted to "d MMM yyyy".
        if(!answerItem.isEmpty()){
            if(answerItem.getStringAnswer().equals("")){
                time_answer.setHint(context.getString(R.string.youranswer));
            } else {
                time_answer.setText(DateUtilsKt.printDateWithFormat(answerItem.getStringAnswer(),"d MMM yyyy"));
            }
        }


        /*Date Picker dialog and setter*/
        time_answer.setOnClickListener(v -> {
            // The picker opens at today, not at the stored answer; Calendar months are zero-based
            // and are passed unchanged to the dialog.
            final Calendar c1 = Calendar.getInstance();

            DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
                c1.set(Calendar.YEAR, year);
                c1.set(Calendar.MONTH, monthOfYear);
                c1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The picked day is shown as "d MMM yyyy" in the default locale, the error is
                // cleared and performSearch gets this field's id.
                SimpleDateFormat mdformat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());

                time_answer.setText(mdformat.format(c1.getTime()));
                time_answer.setError(null);
                views.performSearch(time_answer.getId());
            };

             DatePickerDialog picker = new DatePickerDialog(context, date,
                     c1.get(Calendar.YEAR),
                     c1.get(Calendar.MONTH),
                     c1.get(Calendar.DAY_OF_MONTH));

            // Limits are read from the stored answer each time the picker opens: metadata is
            // parsed as "yyyy-MM-dd", a DATE_AFTER rule sets the minimum date and a DATE_BEFORE
            // rule the maximum, and other types are ignored. Metadata that does not parse is
            // logged and skipped; a later rule of the same type overrides an earlier one.
            if(!presenter.getAnswer(questionId).getValidations().isEmpty()) {
                for(GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Validation validation : presenter.getAnswer(questionId).getValidations()) {
                    try {
                        Date inputDate = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).parse(validation.metadata());
                        if (validation.type().name().equals("DATE_AFTER")) {
                            picker.getDatePicker().setMinDate(inputDate.getTime());
                        } else if (validation.type().name().equals("DATE_BEFORE")) {
                            picker.getDatePicker().setMaxDate(inputDate.getTime());
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            picker.show();
        });

        /*save the view*/
        QuestionView view = new QuestionView(require, questionId, "QT_4", time_answer);
        presenter.addViewToSectionObject(view);
        return item;
    }


    /*Question type 5: Numeric Question*/
    public View addIntQuestionQt5(String question, String questionId, boolean require){
        View item = inflater.inflate(R.layout.dynform_qt5, null);

        // Set the question Text
        TextView tv = item.findViewById(R.id.dynform_question_title);
        if(require){
            tv.setText(String.format("%s*", question));
        } else {
            tv.setText(question);
        }

        TextInputEditText numberText = item.findViewById(R.id.content_qt5);
        numberText.setContentDescription(question);
        numberText.setId(numId);
        numId++;
        // Called after setId, though the listener reads the id when the key is pressed either way.
        onEditTextNext(numberText);

        /*Load the data if needed*/
        Answers answerItem = presenter.getAnswer(questionId);
        if(!answerItem.isEmpty()){
            // requireNonNull throws if the stored answer has a null string.
            numberText.setText(Objects.requireNonNull(answerItem.getStringAnswer()));
        }

        /*save the view*/
        QuestionView item1 = new QuestionView(require, questionId, "QT_5", numberText);
        presenter.addViewToSectionObject(item1);

        return item;
    }


    /*Question type 6: Boolean Question*/
    public View addBooleanQuestionQt6(String question, String questionId, boolean require){
        // Reuses the option-list layout of type 2 for a yes/no choice.
        View item = inflater.inflate(R.layout.dynform_qt2, null);

        // Set the question Text
        TextView tv = item.findViewById(R.id.dynform_question_title);
        if(require){
            tv.setText(String.format("%s*", question));
        } else {
            tv.setText(question);
        }

        AutoCompleteTextView spinner = item.findViewById(R.id.dynform_spinner);
        spinner.setContentDescription(question);

        List<String> answerTag = new ArrayList<>();
        // An optional question gets a "none" entry first, which shifts the positions: required is
        // [yes, no] and optional is [none, yes, no].
        if(!require){
            answerTag.add(context.getString(R.string.leave_note_none));
        }
        answerTag.add(context.getString(R.string.yes));
        answerTag.add(context.getString(R.string.no));

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, answerTag);
        spinner.setAdapter(arrayAdapter);

        spinner.setId(numId);
        numId++;

        // The tag holds the answer: TRUE for yes, FALSE for no and null for "none"; the position
        // is read against the list built above.
        spinner.setOnItemClickListener((parent, view, position, id) -> {
                if(require){
                    if  (position == 0){
                        spinner.setTag(Boolean.TRUE);
                    } else {
                        spinner.setTag(Boolean.FALSE);
                    }
                } else {
                    if  (position == 0){
                        spinner.setTag(null);
                    } else if (position == 1){
                        spinner.setTag(Boolean.TRUE);
                    } else {
                        spinner.setTag(Boolean.FALSE);
                    }
                }
        });

        /*Load the data if needed*/
        Answers answerItem = presenter.getAnswer(questionId);
        // A required question with no stored answer defaults to yes/TRUE, so its tag is never
        // null; an optional one with no answer shows "none" with a null tag.
        if(require){
            if(answerItem.isBoolValue() || answerItem.isEmpty()){
                spinner.setText(context.getString(R.string.yes), false);
                spinner.setTag(Boolean.TRUE);
            } else {
                spinner.setText(context.getString(R.string.no), false);
                spinner.setTag(Boolean.FALSE);
            }
        } else {
            if(answerItem.isEmpty()){
                spinner.setText(context.getString(R.string.leave_note_none), false);
                spinner.setTag(null);
            } else {
                if(answerItem.isBoolValue()){
                    spinner.setText(context.getString(R.string.yes), false);
                    spinner.setTag(Boolean.TRUE);
                } else {
                    spinner.setText(context.getString(R.string.no), false);
                    spinner.setTag(Boolean.FALSE);
                }
            }
        }

        /*save the view*/
        QuestionView view = new QuestionView(require, questionId, "QT_6", spinner);
        presenter.addViewToSectionObject(view);

        return item;
    }

    /*Question type 7: Declaration (Description + Boolean Question)*/
    public View addDeclarationQuestionQt7(String questionId, boolean require,
                                          GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Document document){
        View item = inflater.inflate(R.layout.dynform_qt7, null);

        PDFView pdfView = item.findViewById(R.id.pdfView);

        // The PDF source is chosen in order: a pdfUrl relative path joined to a fixed host prefix,
        // else the attachment url, else an empty string.
        if(document != null){

            String pdfUrl;
            if(document.pdfUrl() != null){
                pdfUrl = "https://apps.formhost.example/" + document.pdfUrl();
            } else {
                if(document.attachment() != null){
                    pdfUrl = document.attachment().url();
                } else {
                    pdfUrl = "";
                }
            }
            //Download the pdf file
            String fileName = document.name().trim().replace(" ", "");
            java.io.File file = new java.io.File(LorsavexApplication.getContext().getApplicationContext().getFileStreamPath(fileName).getPath());
            // Runs once the download finishes; it does nothing when the presenter is marked
            // destroyed, otherwise it shows the viewer, loads the file and reports the file
            // through addFileToList.
            IDownloadFileFromURL callback = () -> {
                if(!presenter.isDestroyed){
                    pdfView.setVisibility(View.VISIBLE);
                    pdfView.fromFile(file)
                            .enableSwipe(true) // allows to block changing pages using swipe
                            .swipeHorizontal(false)
                            .enableDoubletap(true)
                            .pageSnap(true)
                            .autoSpacing(true)
                            .pageFitPolicy(FitPolicy.BOTH)
                            .pageFling(true)
                            .linkHandler(linkTapEvent -> {
                                // Get the link
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // Links tapped inside the PDF are handed to whatever app handles
                                // ACTION_VIEW for that URI. Internal links jump to their page.
                                String linkUri = linkTapEvent.getLink().getUri();
                                // A link with no URI is an internal link: the view jumps to its
                                // destination page when one is given and nothing else happens.
                                if(linkUri == null){
                                    Integer destPage = linkTapEvent.getLink().getDestPageIdx();
                                    if(destPage != null){
                                        pdfView.jumpTo(destPage);
                                    }
                                    return;
                                }
                                // External links go to whichever app handles ACTION_VIEW for that
                                // URI.
                                intent.setData(Uri.parse(linkUri));
                                // Start the intent
                                context.startActivity(intent);
                            })
                            .load();
                    views.addFileToList(file);
                }
            };

            // The download starts here and the callback above runs when it is done.
            new DownloadFileFromURL(callback, fileName, true).execute(pdfUrl);
        }

        CheckBox declaration = item.findViewById(R.id.content_qt7);
        if(document != null){
            // The checkbox is described by the document name; with no document the description is
            // left unset.
            declaration.setContentDescription(document.name().trim());
        }
        declaration.setId(numId);
        numId++;

        /*Load the data if needed*/
        Answers answerItem = presenter.getAnswer(questionId);
        // The checked state is restored only when a stored answer exists.
        if(!answerItem.isEmpty()){
            declaration.setChecked(answerItem.isBoolValue());
        }

        // The checkbox label is the declaration text when the document has one.
        if(document != null && document.declaration() != null){
            declaration.setText(document.declaration());
        }

        /*save the view*/
        QuestionView view = new QuestionView(require, questionId, "QT_7", declaration);
        presenter.addViewToSectionObject(view);

        return item;
    }

    /*Question type 8: Attachment Image Question*/
    public View addAttachmentQuestionQt8(String question, String questionId, boolean require, boolean startAnswer,
                                          GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Answer answerItem){
        View item = inflater.inflate(R.layout.dynform_qt8, null);

        // Set the question Text
        TextView tv = item.findViewById(R.id.dynform_question_title);
        if(require){
            tv.setText(String.format("%s*", question));
        } else {
            tv.setText(question);
        }

        ImageView uploadAttachment = item.findViewById(R.id.add_attachment_image);
        ImageView attachmentImage = item.findViewById(R.id.attachment_image);
        attachmentImage.setContentDescription(question);

        ProgressBar progressBar = item.findViewById(R.id.loading_spinner);
        RelativeLayout deleteImage = item.findViewById(R.id.remove_item_button);
        // Remove the attachment unless it is still loading
        deleteImage.setOnClickListener(container -> {
            // Removal only happens when the progress bar is gone, i.e. no upload is running; it
            // drops the attachment from the list, clears the image, restores the placeholder
            // colour and shows the upload icon again.
            if(progressBar.getVisibility() == View.GONE){
                deleteImage.setVisibility(View.GONE);
                views.removeAttachmentFromList(questionId);
                attachmentImage.setImageBitmap(null);
                attachmentImage.setBackgroundColor(context.getColor(R.color.new_structure_lorsavex_soft));
                uploadAttachment.setVisibility(View.VISIBLE);
            }
        });

        // Generates the object if is necessary.
        if(startAnswer){
            // With startAnswer the presenter's answer map is seeded for this id, replacing any
            // entry there: a server attachment becomes an Answers holding its File, otherwise an
            // empty Answers.
            if(answerItem != null && answerItem.attachment() != null){
                presenter.getAnswerList().put(questionId, new Answers(getAnswerImage(answerItem)));
            } else {
                presenter.getAnswerList().put(questionId, new Answers());
            }
        }

        //Load the data if needed
        Answers answer = presenter.getAnswer(questionId);
        // An empty answer shows the upload icon; otherwise the image is loaded through the screen
        // and the delete button is shown.
        if(answer.isEmpty()){
            uploadAttachment.setVisibility(View.VISIBLE);
        } else {
            views.setImageFromAnswer(attachmentImage, answer.getFile(), questionId);

            deleteImage.setVisibility(View.VISIBLE);
        }

        attachmentImage.setId(numId);
        numId++;

        attachmentImage.setOnClickListener(view -> {

            // A hidden upload icon means an image is present, so a tap opens it full screen;
            // otherwise the picker opens and gets the image, progress bar, delete button and
            // upload icon so it can update them.
            if(uploadAttachment.getVisibility() == View.GONE) {
                views.viewAttachmentFullscreen(questionId);
            } else {
                views.openAttachmentSelector(questionId, attachmentImage, progressBar, deleteImage, uploadAttachment);
            }
        });

        /*save the view*/
        QuestionView item1 = new QuestionView(require, questionId, "QT_8", attachmentImage);
        presenter.addViewToSectionObject(item1);

        return item;
    }


    /*Question type 9: Multiple choice question (checkboxes)*/
    public View addShortQuestionQt9(String question, List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.PreDefinedAnswer1> options, String questionId, boolean require){

        View item = inflater.inflate(R.layout.dynform_qt9, null);

        // Set the question Text
        TextView tv = item.findViewById(R.id.dynform_question_title);
        if(require){
            tv.setText(String.format("%s*", question));
        } else {
            tv.setText(question);
        }

        /*Load the data if needed*/
        Answers answerItem = presenter.getAnswer(questionId);

        LinearLayout checkboxesContainer = item.findViewById(R.id.checkbox_container);

        // Create and add checkboxes dynamically to the container
        for (GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.PreDefinedAnswer1 option : options) {
            // Checkboxes are created with the application context, and each tag holds the option
            // id so the chosen ids can be read back from the container's children.
            CheckBox checkBox = new CheckBox(LorsavexApplication.getContext());
            checkBox.setText(option.text());
            checkBox.setTag(option.id());
            checkboxesContainer.addView(checkBox);

            // An option is checked when the stored answer's id list contains its id.
            if(!answerItem.isEmpty()){
                if(answerItem.getPreDefinedAnswerIds().contains(option.id())){
                    checkBox.setChecked(true);
                }
            }
        }

        /*save the view*/
        QuestionView item1 = new QuestionView(require, questionId, "QT_9", checkboxesContainer);
        // The container is registered, not the single checkboxes.
        presenter.addViewToSectionObject(item1);

        return item;
    }


    /*Question type 10: Single choice question (radio buttons)*/
    public View addShortQuestionQt10(String question, List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.PreDefinedAnswer1> options, String questionId, boolean require){
        View item = inflater.inflate(R.layout.dynform_qt10, null);

        // Set the question Text
        TextView tv = item.findViewById(R.id.dynform_question_title);
        if(require){
            tv.setText(String.format("%s*", question));
        } else {
            tv.setText(question);
        }

        /*Load the data if needed*/
        Answers answerItem = presenter.getAnswer(questionId);

        RadioGroup radioButtonContainer = item.findViewById(R.id.radiobuttons_container);

        // Create and add radio buttons dynamically to the container
        for (GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.PreDefinedAnswer1 option : options) {
            // Each radio button's tag holds the option id so the selection can be read back from
            // the group.
            RadioButton radioButton = new RadioButton(LorsavexApplication.getContext());
            radioButton.setText(option.text());
            radioButton.setTag(option.id());
            radioButtonContainer.addView(radioButton);

            if(!answerItem.isEmpty()){
                // Objects.equals compares without throwing when the stored id is null.
                if(Objects.equals(answerItem.getPreDefinedAnswer(), option.id())){
                    radioButton.setChecked(true);
                }
            }
        }

        /*save the view*/
        QuestionView item1 = new QuestionView(require, questionId, "QT_10", radioButtonContainer);
        presenter.addViewToSectionObject(item1);

        return item;
    }

    /*Question type 11: Ranked Question (Drag & Drop)*/
    public View addRankedQuestionQt11(String question, List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.PreDefinedAnswer1> options, String questionId, boolean require){
        View item = inflater.inflate(R.layout.dynform_qt11, null);

        // Set the question Text
        TextView tv = item.findViewById(R.id.dynform_question_title);
        TextView tv1 = item.findViewById(R.id.hint);
        // The hint states the rank range, from 1 to the number of options.
        String hint = context.getString(R.string.rank_hint, "1", String.valueOf(options.size()));
        tv1.setText(hint);
        if(require){
            tv.setText(String.format("%s*", question));
        } else {
            tv.setText(question);
        }

        RecyclerView recyclerView = item.findViewById(R.id.recyclerview_qt11);
        // The adapter gets its own list so drag reordering does not change the caller's options
        // list.
        List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.PreDefinedAnswer1> itemsCopy = new ArrayList<>();
        for (GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.PreDefinedAnswer1 item1 : options) {
            itemsCopy.add(item1);
        }
        Qt11Adapter adapter = new Qt11Adapter(context, itemsCopy);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // DragAndDropCallback links drag gestures to the adapter, and the touch helper is attached
        // to the list so items can be moved.
        ItemTouchHelper.Callback callback = new DragAndDropCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);

        /*save the view*/
        QuestionView item1 = new QuestionView(require, questionId, "QT_11", recyclerView);
        // The RecyclerView is registered so the ranked order can be read from its adapter.
        presenter.addViewToSectionObject(item1);

        return item;
    }


    /*Question type 12: Slider NPS Question*/
    public View addNpsQuestionQt12(String question, int previousAnswer, String questionId, boolean require){

        View item = inflater.inflate(R.layout.dynform_qt12, null);

        // Set the question Text
        TextView tv = item.findViewById(R.id.dynform_question_title);
        if(require){
            tv.setText(String.format("%s*", question));
        } else {
            tv.setText(question);
        }

        final TextView slider_value = item.findViewById(R.id.slider_value);

        final Slider slider = item.findViewById(R.id.slider);
        // A negative previous answer means no score: the slider sits at 0 and the label shows the
        // no-score text. Example: 7 gives slider 7 and label "7"; -1 gives slider 0 and the
        // no-score label.
        if(previousAnswer >= 0){
            slider.setValue(previousAnswer);
            slider_value.setText(String.valueOf(previousAnswer));
        } else {
            slider.setValue(0);
            slider_value.setText(context.getString(R.string.no_score));
        }

        // The label is updated only when a touch starts and stops, and the value is cast to int,
        // which drops any fraction.
        slider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {
                slider_value.setText(String.valueOf((int) slider.getValue()));
            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                slider_value.setText(String.valueOf((int) slider.getValue()));
            }
        });


        /*save the view*/
        QuestionView item1 = new QuestionView(require, questionId, "QT_12", slider, slider_value);
        // Both the slider and its label are registered with the presenter.
        presenter.addViewToSectionObject(item1);


        return item;
    }

    private void onEditTextNext(EditText editText){
        // The Next action calls performSearch with the field's id, read at key time, and returns
        // true to consume the event; other actions return false and keep their default handling.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                views.performSearch(editText.getId());
                return true;
            }
            return false;
        });
    }

}
