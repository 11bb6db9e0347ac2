/*
 * Intro screen for a form pack, shown inside DynamicFormsActivity. newInstance stores the titles,
 * section label and survey and anonymous flags as arguments. onCreateView binds the views, reads
 * the arguments back, switches the heading and anonymity indicator for surveys, and shows the form
 * description. Tapping the next button passes the title data to the activity, advances its step
 * and then removes this fragment.
 */
package com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseFragment;
import com.google.android.material.textview.MaterialTextView;

public class PackFragment extends AlkBaseFragment {

    @BindView(R.id.pack_description)
    TextView packDescription;
    @BindView(R.id.text_anonymous)
    MaterialTextView textAnonymous;
    @BindView(R.id.image_anonymous)
    ImageView imageAnonymous;
    private String formDescription;
    private String description,formTitle,sectionNumber;
    private boolean isSurvey,isAnonymous;

    /**
     * Note the argument order: the first parameter becomes formDescription, which is shown on
     * screen, and the second becomes description, which is only passed to setTitleScreen. isSurvey
     * is a boxed Boolean, so passing null throws a NullPointerException when it is unboxed for
     * putBoolean.
     */
    public static PackFragment newInstance(String formDescription, String description, String title, String currentSection,Boolean isSurvey,boolean anonymous){
        PackFragment  packFragment = new PackFragment();
        Bundle bundle = new Bundle();
        bundle.putString("description",description);
        bundle.putString("formDescription",formDescription);
        bundle.putString("formTitle",title);
        bundle.putString("sectionNumber",currentSection);
        bundle.putBoolean("isSurvey",isSurvey);
        bundle.putBoolean("isAnonymous",anonymous);
        packFragment.setArguments(bundle);
        return packFragment;
    }

    /**
     * The host must be a DynamicFormsActivity, because getActivity is cast to it before
     * setTitleScreen and nextStep(false) are called.
     */
    @OnClick(R.id.next_screen)
    public void next() {
        ((DynamicFormsActivity) getActivity()).setTitleScreen(formTitle, description, sectionNumber);
        ((DynamicFormsActivity)getActivity()).nextStep(false);
        if(getActivity()!=null){
            // Takes this intro screen out of the activity's fragment manager after the step has
            // moved on.
            getActivity().getSupportFragmentManager().beginTransaction().remove(PackFragment.this).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynform_pack_title,container,false);
        ButterKnife.bind(this,view);
        // Arguments are read only after ButterKnife.bind; getArguments must be non-null, which
        // holds when the fragment was built through newInstance.
        description = getArguments().getString("description");
        formDescription = getArguments().getString("formDescription");
        formTitle = getArguments().getString("formTitle");
        sectionNumber = getArguments().getString("sectionNumber");
        isSurvey = getArguments().getBoolean("isSurvey");
        isAnonymous = getArguments().getBoolean("isAnonymous");
        // For surveys the heading switches to the survey title and the anonymity text and image
        // are made visible; otherwise they keep the visibility set in the layout.
        if(isSurvey){
            TextView packtitle = view.findViewById(R.id.packtitle);
            packtitle.setText(R.string.dynform_survey_title);
            textAnonymous.setVisibility(View.VISIBLE);
            imageAnonymous.setVisibility(View.VISIBLE);
            // Anonymous surveys replace the text and icon, while non-anonymous surveys keep the
            // layout's defaults.
            if(isAnonymous){
                textAnonymous.setText(R.string.survey_anonymous);
                imageAnonymous.setBackgroundResource(R.drawable.visibility_off);
            }
        }


        // Shows formDescription rather than description, which is only forwarded in next().
        packDescription.setText(formDescription);
        return view;
    }
}
