/*
 * Entry point installed in the activity component. The activity's base class casts its component
 * to this type and calls the single method to fill the activity's injected members.
 */
package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PersonalDetailMainActivity.class
)
@GeneratedEntryPoint
public interface PersonalDetailMainActivity_GeneratedInjector {
  void injectPersonalDetailMainActivity(PersonalDetailMainActivity personalDetailMainActivity);
}
