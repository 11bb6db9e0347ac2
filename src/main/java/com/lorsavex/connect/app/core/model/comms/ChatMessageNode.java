/*
 * Models one chat message's data as Gson reads it: sender, room, text, attached files, poll,
 * mentions, reply target, reaction summary and created, updated and deleted timestamps. The status
 * and typingUsers fields have no explicit key, so Gson's default maps them by their own field
 * names. Most getters return the stored value unchanged, so a key missing from the JSON comes back
 * as null. getForwarded alone replaces null with false.
 */
package com.lorsavex.connect.app.core.model.comms;

import com.lorsavex.connect.app.core.model.File;
import com.lorsavex.connect.app.core.session.app.domain.model.User;
import com.lorsavex.connect.app.v2.features.feature_chat.data.model.ReactionsSummary;
import com.lorsavex.connect.app.v2.features.feature_chat.data.model.UserMention;
import com.lorsavex.connect.app.v2.features.feature_maintenance.domain.model.Room;
import com.lorsavex.connect.app.v2.models.comms.Poll;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * Being Serializable lets a node travel through Java serialization, which succeeds only if every
 * non-transient field value is itself serializable at runtime.
 */
public class ChatMessageNode implements Serializable
{
    @SerializedName("token")
    private String              token;
    @SerializedName("id")
    private String              id;
    @SerializedName("user")
    private User                user;
    @SerializedName("room")
    private Room                room;
    @SerializedName("content")
    private String              content;
    @SerializedName("files")
    private ArrayList<File>     files;
    @SerializedName("poll")
    private Poll                poll;
    /**
     * These Date fields are parsed with the date format of the Gson instance in use, and a string
     * it cannot parse fails deserialization.
     */
    @SerializedName("createdAt")
    private Date                createdAt;
    @SerializedName("updatedAt")
    private Date                updatedAt;
    @SerializedName("deletedAt")
    private Date                deletedAt;
    @SerializedName("mentions")
    private ArrayList<UserMention> mentions;
    /**
     * The reply target is a separate, lighter type with its own id, sender, text, token, files and
     * poll, not a full node.
     */
    @SerializedName("repliedTo")
    private RepliedTo           repliedTo;
    /**
     * Boxed so that a missing key leaves null; getForwarded turns that null into false.
     */
    @SerializedName("forwarded")
    private Boolean             forwarded;
    @SerializedName("reactionsSummary")
    private ReactionsSummary    reactionsSummary;
    @SerializedName("__typename")
    private String              __typename;
    /**
     * Neither constructor sets status, so it is null until setStatus runs, or until Gson reads a
     * "status" key whose value matches a constant name.
     */
    private Status              status;
    /**
     * Has a setter but no getter in this class, so the list is written here and never read back
     * through this type.
     */
    private ArrayList<User>     typingUsers;
    /**
     * Unlike forwarded, no default is applied, so the getter can return null.
     */
    @SerializedName("readByAll")
    private Boolean             readByAll;

    /**
     * Six states a node can be in; the enum defines them but sets no order or transitions between
     * them.
     */
    public enum Status
    {
        TYPING,
        CREATED,
        ERROR,
        RETRYING,
        RECEIVED,
        READ,
    }

    /**
     * Gson uses this constructor before filling fields, so every field starts null.
     */
    @SuppressWarnings("unused")
    public ChatMessageNode()
    {
    }

    public String getContent()
    {
        return content;
    }

    public Date getCreatedAt()
    {
        return createdAt;
    }

    public Date getDeletedAt()
    {
        return deletedAt;
    }

    public ArrayList<File> getFiles()
    {
        return files;
    }

    /**
     * Example: JSON without "forwarded" leaves the field null and this returns Boolean.FALSE,
     * while "forwarded": true returns Boolean.TRUE.
     */
    public Boolean getForwarded()
    {
        return forwarded == null ? Boolean.FALSE : forwarded;
    }

    public String getId()
    {
        return id;
    }

    public ArrayList<UserMention> getMentions()
    {
        return mentions;
    }

    public Poll getPoll()
    {
        return poll;
    }

    public ReactionsSummary getReactionsSummary()
    {
        return reactionsSummary;
    }

    /**
     * Returns null when the key was absent, so unboxing the result straight into a boolean throws
     * NullPointerException.
     */
    public Boolean getReadByAll() {return readByAll;}

    public RepliedTo getRepliedTo()
    {
        return repliedTo;
    }

    public Room getRoom()
    {
        return room;
    }

    public Status getStatus()
    {
        return status;
    }

    public String getToken()
    {
        return token;
    }

    public Date getUpdatedAt()
    {
        return updatedAt;
    }

    public User getUser()
    {
        return user;
    }

    public String get__typename()
    {
        return __typename;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setCreatedAt(Date createdAt)
    {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(Date deletedAt)
    {
        this.deletedAt = deletedAt;
    }

    public void setFiles(ArrayList<File> files)
    {
        this.files = files;
    }

    public void setForwarded(Boolean forwarded)
    {
        this.forwarded = forwarded;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setMentions(ArrayList<UserMention> mentions)
    {
        this.mentions = mentions;
    }

    public void setPoll(Poll poll)
    {
        this.poll = poll;
    }

    public void setReactionsSummary(ReactionsSummary reactionsSummary)
    {
        this.reactionsSummary = reactionsSummary;
    }

    public void setReadByAll(Boolean readByAll) {this.readByAll = readByAll;}

    public void setRepliedTo(RepliedTo repliedTo)
    {
        this.repliedTo = repliedTo;
    }

    public void setRoom(Room room)
    {
        this.room = room;
    }

    public void setStatus(Status status)
    {
        this.status = status;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setTypingUsers(ArrayList<User> typingUsers)
    {
        this.typingUsers = typingUsers;
    }

    public void setUpdatedAt(Date updatedAt)
    {
        this.updatedAt = updatedAt;
    }

    public void setUser(User user)
    {
        this.user = user;
    }

    public void set__typename(String __typename)
    {
        this.__typename = __typename;
    }
}
