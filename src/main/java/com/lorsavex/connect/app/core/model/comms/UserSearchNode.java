/*
 * Describes one user in search results: id, profile, hotel, and two flags for break and clock-in
 * state, filled by Gson from the keys in the annotations.
 */
package com.lorsavex.connect.app.core.model.comms;

import com.lorsavex.connect.app.core.model.Hotel;
import com.lorsavex.connect.app.core.model.Profile;
import com.google.gson.annotations.SerializedName;

public class UserSearchNode
{
    @SerializedName("id")
    private String              id;
    @SerializedName("profile")
    private Profile             profile;
    @SerializedName("hotel")
    private Hotel               hotel;
    /**
     * Both flags are boxed, so an absent key leaves null. The getters return that null directly,
     * and unboxing it into a boolean throws NullPointerException.
     */
    @SerializedName("userOnBreak")
    private Boolean             userOnBreak;
    @SerializedName("userClockedIn")
    private Boolean             userClockedIn;

    public Hotel getHotel()
    {
        return hotel;
    }

    public String getId()
    {
        return id;
    }

    public Profile getProfile()
    {
        return profile;
    }

    public Boolean getUserClockedIn()
    {
        return userClockedIn;
    }

    public Boolean getUserOnBreak()
    {
        return userOnBreak;
    }

    public void setHotel(Hotel hotel)
    {
        this.hotel = hotel;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setProfile(Profile profile)
    {
        this.profile = profile;
    }

    public void setUserClockedIn(Boolean userClockedIn)
    {
        this.userClockedIn = userClockedIn;
    }

    public void setUserOnBreak(Boolean userOnBreak)
    {
        this.userOnBreak = userOnBreak;
    }
}
