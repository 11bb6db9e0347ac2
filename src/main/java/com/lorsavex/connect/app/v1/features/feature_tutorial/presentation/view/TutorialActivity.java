/*
 * Shows the tutorial as fragment pages in one container. onCreate sets the layout, binds the views
 * and, on a fresh start only, adds the first page. Later pages are added through nextTutorial
 * without a back stack, and the back button closes the activity. nextActivity hands control to
 * ActivityNavigator with the injected user manager. The Intent overload starts the given activity
 * and finishes this one.
 */
package com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.utils.ActivityNavigator;
import com.lorsavex.connect.app.core.utils.LorsavexUserManager;
import com.lorsavex.connect.app.v1.features.feature_dynamic_forms.interfaces.IActivityNavigator;
import com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view.fragments.TutorialPage1Fragment;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint(AppCompatActivity.class)
public class TutorialActivity extends Hilt_TutorialActivity implements IActivityNavigator {

    /**
     * Filled by Hilt during super.onCreate, so it is set before any code in this class's onCreate
     * body runs.
     */
    @Inject
    LorsavexUserManager lorsavexUserManager;

    @BindView(R.id.tutorial_fragment_container)
    FrameLayout tutorialFragmentContainer;

    /**
     * This activity is passed twice, once as the context and once as the navigator that receives
     * the resulting Intent.
     */
    public void nextActivity() {
        new ActivityNavigator(lorsavexUserManager).startFlow(TutorialActivity.this,TutorialActivity.this,null);
    }

    @Override
    public void nextActivity(Intent intent) {
        startActivity(intent);
        finish();
    }

    /**
     * Uses add rather than replace, so earlier pages remain in the container underneath the new
     * one. With no back stack, back cannot return to them.
     */
    public void nextTutorial(Fragment fragment)
    {
        getSupportFragmentManager().beginTransaction()
                .add(tutorialFragmentContainer.getId(),fragment)
                .disallowAddToBackStack()
                .commit();
    }
    /**
     * Closes the whole tutorial rather than stepping back a page.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_tutorial);
        // Must follow setContentView, because the binding searches the window's decor view for the
        // container.
        ButterKnife.bind(this);

        // Adds the first page on a fresh start. Later pages are added through nextTutorial.
        if (savedInstanceState == null) {
            nextTutorial(new TutorialPage1Fragment());
        }

    }
}
