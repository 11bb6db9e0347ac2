package com.lorsavex.connect.app.network.apollo

import com.apollographql.apollo.ApolloClient
import javax.inject.Inject

/** The Apollo client as the repositories take it; Hilt makes it where they ask for it. */
class LorsavexGraphqlApi @Inject constructor() {

    /**
     * Null app and module are passed on unchanged to LocalApolloClient.
     */
    fun getApolloClient(
        app: String? = null,
        module: String? = null
    ): ApolloClient {
        return LocalApolloClient.getApolloClient(app, module)
    }
}
