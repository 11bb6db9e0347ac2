/*
 * Outcomes the presenter reports to its host: data saved, build accepted or rejected, or a
 * failure.
 */
package com.lorsavex.connect.app.core.application.observer.interfaces;

public interface IObserverHelper {
    void dataObtainedAndSaved();
    void versionOk();
    void versionKO();
    void genericError();
}
