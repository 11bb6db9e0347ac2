/*
 * Callback contract for starting another screen from a given Intent.
 */
package com.lorsavex.connect.app.v1.features.feature_dynamic_forms.interfaces;

import android.content.Intent;

public interface IActivityNavigator {

    void nextActivity(Intent i);
}
