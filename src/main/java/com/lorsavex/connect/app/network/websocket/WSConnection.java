/*
 * Pairs an ActionCable consumer with its subscriptions grouped under string keys, as a mutable
 * holder with getters and setters.
 */
package com.lorsavex.connect.app.network.websocket;

import com.hosopy.actioncable.Consumer;
import com.hosopy.actioncable.Subscription;

import java.util.HashMap;
import java.util.List;

public class WSConnection {
    Consumer consumer;
    /**
     * Each key maps to a list of subscriptions. The map given to the constructor or setter is kept
     * by reference, so changes made through it are shared with the caller.
     */
    HashMap<String, List<Subscription>> subscriptions;

    public WSConnection(Consumer consumer, HashMap<String, List<Subscription>> subscriptions) {
        this.consumer = consumer;
        this.subscriptions = subscriptions;
    }

    public Consumer getConsumer() {
        return consumer;
    }

    public HashMap<String, List<Subscription>> getSubscriptions() {
        return subscriptions;
    }

    public void setConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

    public void setSubscriptions(HashMap<String, List<Subscription>> subscriptions) {
        this.subscriptions = subscriptions;
    }

}
