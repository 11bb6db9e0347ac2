package com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorsavex.connect.app.databinding.FragmentTutorialPage2Binding;
import com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view.TutorialActivity;

/**
 * Page 2 of the tutorial: its button adds page 3, Skip leaves the tutorial for the next screen of the flow.
 */
public class TutorialPage2Fragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTutorialPage2Binding binding = FragmentTutorialPage2Binding.inflate(inflater, container, false);
        binding.tutorial2.setOnClickListener(v -> ((TutorialActivity) requireActivity()).nextTutorial(new TutorialPage3Fragment()));
        binding.skipText.setOnClickListener(v -> ((TutorialActivity) requireActivity()).nextActivity());
        return binding.getRoot();
    }
}
