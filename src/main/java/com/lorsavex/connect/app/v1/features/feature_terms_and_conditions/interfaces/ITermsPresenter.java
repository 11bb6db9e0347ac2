/*
 * Callbacks through which the interactor reports whether sending the accepted terms succeeded.
 */
package com.lorsavex.connect.app.v1.features.feature_terms_and_conditions.interfaces;

public interface ITermsPresenter {
    void sendTermsKO();
    void sendTermsOK();
}
