package com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorsavex.connect.app.databinding.FragmentTutorialPage4Binding;
import com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view.TutorialActivity;

/**
 * Page 4 of the tutorial: its button adds page 5, Skip leaves the tutorial for the next screen of the flow.
 */
public class TutorialPage4Fragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTutorialPage4Binding binding = FragmentTutorialPage4Binding.inflate(inflater, container, false);
        binding.tutorial4.setOnClickListener(v -> ((TutorialActivity) requireActivity()).nextTutorial(new TutorialPage5Fragment()));
        binding.skipText.setOnClickListener(v -> ((TutorialActivity) requireActivity()).nextActivity());
        return binding.getRoot();
    }
}
