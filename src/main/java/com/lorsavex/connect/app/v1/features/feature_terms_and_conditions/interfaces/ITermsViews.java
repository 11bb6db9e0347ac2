/*
 * Callbacks through which the presenter tells the view whether sending the accepted terms failed
 * or succeeded.
 */
package com.lorsavex.connect.app.v1.features.feature_terms_and_conditions.interfaces;

public interface ITermsViews {
    void termsSentKO();
    void termsSentOK();
}
