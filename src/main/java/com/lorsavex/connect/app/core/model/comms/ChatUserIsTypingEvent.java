/*
 * Carries how many users are typing, together with an INSERT, DELETE or MODIFY status, as a plain
 * mutable value.
 */
package com.lorsavex.connect.app.core.model.comms;

public class ChatUserIsTypingEvent
{
    public enum Status
    {
        INSERT,
        DELETE,
        MODIFY
    }

    /**
     * With the no-argument constructor, status stays null and typersCount stays 0 until the
     * setters run.
     */
    private Status              status;
    private int                 typersCount;

    public ChatUserIsTypingEvent(int typersCount, Status status)
    {
        this.typersCount = typersCount;
        this.status = status;
    }

    @SuppressWarnings("unused")
    public ChatUserIsTypingEvent()
    {
    }

    public Status getStatus()
    {
        return status;
    }

    public int getTypersCount()
    {
        return typersCount;
    }

    public void setStatus(Status status)
    {
        this.status = status;
    }

    public void setTypersCount(int typersCount)
    {
        this.typersCount = typersCount;
    }
}
