/*
 * Describes the message being replied to, nested inside a chat message node: its id, sender, text,
 * token, attached files and poll, each read by Gson from the key named in its annotation.
 */
package com.lorsavex.connect.app.core.model.comms;

import com.lorsavex.connect.app.core.model.File;
import com.lorsavex.connect.app.core.session.app.domain.model.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepliedTo {
    @SerializedName("id")
    private String              id;
    @SerializedName("user")
    private User                user;
    @SerializedName("content")
    private String              content;
    @SerializedName("token")
    private String              token;
    /**
     * Declared as List, so Gson fills it with its default ArrayList, and leaves it null when the
     * key is absent.
     */
    @SerializedName("files")
    private List<File> files;
    /**
     * The "poll" key is parsed into a ChatMessageNode, not a Poll. Its contents are therefore read
     * with that class's key mappings, and Gson drops any keys that class does not declare.
     */
    @SerializedName("poll")
    private ChatMessageNode poll;

    public String getContent()
    {
        return content;
    }

    public List<File> getFiles() {return files;}

    public String getId()
    {
        return id;
    }

    public ChatMessageNode getPoll() {return poll;}

    public String getToken()
    {
        return token;
    }

    public User getUser()
    {
        return user;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setFiles(List<File> files) {this.files = files;}

    public void setId(String id)
    {
        this.id = id;
    }

    public void setPoll(ChatMessageNode poll) {this.poll = poll;}

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setUser(User user)
    {
        this.user = user;
    }
}
