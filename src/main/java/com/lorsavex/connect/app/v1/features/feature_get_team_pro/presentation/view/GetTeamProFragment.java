/*
 * Fragment that only inflates its fixed layout and returns it, with no data, state or listeners of
 * its own.
 */
package com.lorsavex.connect.app.v1.features.feature_get_team_pro.presentation.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.legacy.architecture.base.AlkBaseFragment;

public class GetTeamProFragment extends AlkBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_getteampro, container, false);
        return view;
    }
}
