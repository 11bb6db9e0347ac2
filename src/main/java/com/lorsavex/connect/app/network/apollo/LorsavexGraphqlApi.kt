package com.lorsavex.connect.app.network.apollo

import com.apollographql.apollo.ApolloClient

class LorsavexGraphqlApi {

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
