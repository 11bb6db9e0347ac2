/*
 * Keeps one Subscriptions value in the companion, shared by every instance; setting it through an
 * instance then calls SocketClient.subscribeToChannels().
 */
package com.lorsavex.connect.app.network.websocket

import com.lorsavex.connect.app.core.model.Subscriptions

class GetSetSubscription {
    companion object {
        /**
         * Writing this field directly skips the resubscribe call.
         */
        var subscriptions: Subscriptions? = null
    }

    var subscriptions: Subscriptions?
        get() = Companion.subscriptions
        set(subscriptions: Subscriptions?) {
            Companion.subscriptions = subscriptions

            SocketClient.subscribeToChannels()
        }
}
