package com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorsavex.connect.app.databinding.FragmentTutorialPage5Binding;
import com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view.TutorialActivity;

/**
 * Last page of the tutorial: its button and Skip both go on to the next screen of the flow.
 */
public class TutorialPage5Fragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTutorialPage5Binding binding = FragmentTutorialPage5Binding.inflate(inflater, container, false);
        binding.tutorial5.setOnClickListener(v -> ((TutorialActivity) requireActivity()).nextActivity());
        binding.skipText.setOnClickListener(v -> ((TutorialActivity) requireActivity()).nextActivity());
        return binding.getRoot();
    }
}
