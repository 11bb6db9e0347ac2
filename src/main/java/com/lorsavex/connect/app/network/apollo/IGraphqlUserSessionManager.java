/*
 * Callback run once the current-user check returns without GraphQL errors.
 */
package com.lorsavex.connect.app.network.apollo;

public interface IGraphqlUserSessionManager {
    void userVerifiedSuccessful();
}
