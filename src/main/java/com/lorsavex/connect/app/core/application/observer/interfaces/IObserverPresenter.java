/*
 * Results the interactor delivers once a query finishes: the permission and subscription lists, a
 * build string to judge, or a generic failure.
 */
package com.lorsavex.connect.app.core.application.observer.interfaces;

import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetPermissionsQuery;

import java.util.List;

public interface IObserverPresenter {

    void SubsAndPermsObtained(List<LorsavexAppMyLorsavexUserGetPermissionsQuery.Permission> permissions,
                              List<LorsavexAppMyLorsavexUserGetPermissionsQuery.Subscription> subscriptions);
    void checkVersionOK(String build);

    void genericError();
}
