/*
 * Marker type with no state; only its class identifies the event.
 */
package com.lorsavex.connect.app.core.model.comms;

@SuppressWarnings("unused")
public class LgtmEvent
{
    public LgtmEvent()
    {
    }
}
