/*
 * Gson-mapped set of subscription tokens, read from snake_case JSON keys that match the field
 * names. The single tokens are strings, and the department, hotel and room tokens are lists. Plain
 * getters and setters expose each field, and the class is Serializable with only String and
 * ArrayList fields.
 */
package com.lorsavex.connect.app.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Subscriptions implements Serializable {
    /**
     * Fields have package access, so classes in this package can also read and write them without
     * the accessors.
     */
    @SerializedName("announcement_token")
    String announcement_token;
    /**
     * Each list stays null when its key is absent from the JSON, because Gson leaves missing
     * fields at their default.
     */
    @SerializedName("department_tokens")
    ArrayList<String> department_tokens;
    @SerializedName("hotel_tokens")
    ArrayList<String> hotel_tokens;
    @SerializedName("notification_token")
    String notification_token;
    @SerializedName("organisation_token")
    String organisation_token;
    @SerializedName("room_tokens")
    ArrayList<String> room_tokens;
    @SerializedName("user_token")
    String user_token;

    public String getAnnouncement_token() {
        return announcement_token;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes tokens changes this object.
     */
    public ArrayList<String> getDepartment_tokens() {
        return department_tokens;
    }

    public ArrayList<String> getHotel_tokens() {
        return hotel_tokens;
    }

    public String getNotification_token() {
        return notification_token;
    }

    public String getOrganisation_token() {
        return organisation_token;
    }

    public ArrayList<String> getRoom_tokens() {
        return room_tokens;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setAnnouncement_token(String announcement_token) {
        this.announcement_token = announcement_token;
    }

    public void setDepartment_tokens(ArrayList<String> department_tokens) {
        this.department_tokens = department_tokens;
    }

    public void setHotel_tokens(ArrayList<String> hotel_tokens) {
        this.hotel_tokens = hotel_tokens;
    }

    public void setNotification_token(String notification_token) {
        this.notification_token = notification_token;
    }

    public void setOrganisation_token(String organisation_token) {
        this.organisation_token = organisation_token;
    }

    public void setRoom_tokens(ArrayList<String> room_tokens) {
        this.room_tokens = room_tokens;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }
}
