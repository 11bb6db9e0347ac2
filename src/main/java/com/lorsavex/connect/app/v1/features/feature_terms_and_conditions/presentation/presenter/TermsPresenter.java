/*
 * Connects the terms view to the interactor. sendAcceptedTerm starts the request, and each result
 * from the interactor is passed unchanged to the matching view callback. The constructor builds an
 * interactor bound to this presenter.
 */
package com.lorsavex.connect.app.v1.features.feature_terms_and_conditions.presentation.presenter;

import com.lorsavex.connect.app.v1.features.feature_terms_and_conditions.interactor.TermsInteractor;
import com.lorsavex.connect.app.v1.features.feature_terms_and_conditions.interfaces.ITermsPresenter;
import com.lorsavex.connect.app.v1.features.feature_terms_and_conditions.interfaces.ITermsViews;

public class TermsPresenter implements ITermsPresenter {

    private final ITermsViews views;
    /**
     * Not final, so that setInteractor can swap it.
     */
    private TermsInteractor interactor;

    public TermsPresenter(ITermsViews views)
    {
        this.views = views;
        interactor = new TermsInteractor(this);
    }

    public void sendAcceptedTerm()
    {
        interactor.sendAcceptTerms();
    }

    @Override
    public void sendTermsKO() {
        views.termsSentKO();
    }

    @Override
    public void sendTermsOK() {
        views.termsSentOK();
    }

    /**
     * Replaces the interactor built in the constructor. A replacement reports to whatever
     * presenter it was constructed with, so it must be given this instance for the view to get
     * results.
     */
    public void setInteractor(TermsInteractor interactor) {
        this.interactor = interactor;
    }
}
