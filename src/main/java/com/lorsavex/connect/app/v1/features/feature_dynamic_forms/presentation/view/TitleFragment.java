package com.lorsavex.connect.app.v1.features.feature_dynamic_forms.presentation.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseFragment;

/**
 * Title screen shown before the first section of each form after the first: the form's name, its
 * description and how many sections it has. Views are bound by TitleFragment_ViewBinding; the start
 * button closes the screen and hands back to DynamicFormsActivity's section view.
 */
public class TitleFragment extends AlkBaseFragment {

    TextView formtitle;
    TextView formdescription;
    TextView sectionsavailable;
    private Unbinder unbinder;

    public TitleFragment() {
    }

    public TitleFragment(String title, String description, String sections) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("sections", sections);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynform_title, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        formtitle.setText(args.getString("title"));
        formdescription.setText(args.getString("description"));
        sectionsavailable.setText(args.getString("sections"));
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Closes the title screen; from here on, closing the forms asks before leaving.
     */
    public void next() {
        if (getActivity() instanceof DynamicFormsActivity) {
            DynamicFormsActivity activity = (DynamicFormsActivity) getActivity();
            activity.fragOpen = false;
            activity.changeStepperColor(false);
            activity.getSupportFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
