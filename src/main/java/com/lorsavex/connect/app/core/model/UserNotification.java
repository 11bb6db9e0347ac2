/*
 * Gson-mapped notification record: each public field is read from the JSON key of the same name,
 * and getters and setters mirror every field. The timestamps stay as raw strings, critical is a
 * primitive flag, and the target is both a nested NotificationTarget object and a separate id and
 * type pair. Unlike the neighbouring models, it does not implement Serializable.
 */
package com.lorsavex.connect.app.core.model;

import com.lorsavex.connect.app.v2.models.NotificationTarget;
import com.google.gson.annotations.SerializedName;

public class UserNotification {

    /**
     * The timestamps are kept exactly as received; nothing here parses, formats or compares them.
     */
    @SerializedName("archivedAt")
    public String archivedAt;
    @SerializedName("createdAt")
    public String createdAt;
    /**
     * Holds the GraphQL __typename field, which names the object's type in the response.
     */
    @SerializedName("__typename")
    public String __typename;
    /**
     * A primitive, so it reads false when the key is absent or null in the JSON, where Gson leaves
     * it at its default.
     */
    @SerializedName("critical")
    public boolean critical;
    @SerializedName("description")
    public String description ;
    @SerializedName("icon")
    public String icon;
    @SerializedName("iconType")
    public String iconType;
    @SerializedName("id")
    public String id;
    @SerializedName("kind")
    public String kind;
    @SerializedName("largeIcon")
    public String largeIcon;
    @SerializedName("link")
    public String link ;
    @SerializedName("roomId")
    public String roomId;
    @SerializedName("seenAt")
    public String seenAt;
    /**
     * Parsed as a nested object, while targetId and targetType below are kept as separate plain
     * strings.
     */
    @SerializedName("target")
    public NotificationTarget target;
    @SerializedName("targetId")
    public String targetId;
    @SerializedName("targetType")
    public String targetType;
    @SerializedName("title")
    public String title;
    @SerializedName("updatedAt")
    public String updatedAt;

    /**
     * Public fields and these accessors reach the same values, so a write through either one is
     * seen by both.
     */
    public String getArchivedAt() {
        return archivedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconType() {
        return iconType;
    }

    public String getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public String getLargeIcon() {
        return largeIcon;
    }

    public String getLink() {
        return link;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSeenAt() {
        return seenAt;
    }

    public NotificationTarget getTarget() {
        return target;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTitle() {
        return title;
    }

    public String get__typename() {
        return __typename;
    }

    public boolean isCritical() {
        return critical;
    }

    public void setArchivedAt(String archivedAt) {
        this.archivedAt = archivedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCritical(boolean critical) {
        this.critical = critical;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLargeIcon(String largeIcon) {
        this.largeIcon = largeIcon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSeenAt(String seenAt) {
        this.seenAt = seenAt;
    }

    public void setTarget(NotificationTarget target) {
        this.target = target;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void set__typename(String __typename) {
        this.__typename = __typename;
    }
}
