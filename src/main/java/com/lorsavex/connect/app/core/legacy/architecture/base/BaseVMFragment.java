package com.lorsavex.connect.app.core.legacy.architecture.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

/**
 * The fragment counterpart of BaseVMActivity: onCreateView inflates the binding and then takes the
 * view model from provideViewModel, so both are set once super.onCreateView has run (a subclass
 * that builds its own view sets the view model with setViewModel).
 */
public abstract class BaseVMFragment<Binding extends ViewBinding, VM extends ViewModel> extends Fragment {

    private Binding binding;

    private VM viewModel;

    @NonNull
    public abstract Binding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @NonNull
    public abstract VM provideViewModel();

    public Binding getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        viewModel = provideViewModel();
        return binding.getRoot();
    }
}
