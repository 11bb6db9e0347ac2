package com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorsavex.connect.app.databinding.FragmentTutorialPage1Binding;
import com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view.TutorialActivity;

/**
 * Page 1 of the tutorial: its button adds page 2, Skip leaves the tutorial for the next screen of the flow.
 */
public class TutorialPage1Fragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTutorialPage1Binding binding = FragmentTutorialPage1Binding.inflate(inflater, container, false);
        binding.tutorial1.setOnClickListener(v -> ((TutorialActivity) requireActivity()).nextTutorial(new TutorialPage2Fragment()));
        binding.skipText.setOnClickListener(v -> ((TutorialActivity) requireActivity()).nextActivity());
        return binding.getRoot();
    }
}
