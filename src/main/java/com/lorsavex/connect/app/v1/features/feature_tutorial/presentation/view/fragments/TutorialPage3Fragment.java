package com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorsavex.connect.app.databinding.FragmentTutorialPage3Binding;
import com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view.TutorialActivity;

/**
 * Page 3 of the tutorial: its button adds page 4, Skip leaves the tutorial for the next screen of the flow.
 */
public class TutorialPage3Fragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTutorialPage3Binding binding = FragmentTutorialPage3Binding.inflate(inflater, container, false);
        binding.tutorial3.setOnClickListener(v -> ((TutorialActivity) requireActivity()).nextTutorial(new TutorialPage4Fragment()));
        binding.skipText.setOnClickListener(v -> ((TutorialActivity) requireActivity()).nextActivity());
        return binding.getRoot();
    }
}
