/*
 * Holds one news post as Gson maps it from JSON, with counts, author, organisation, files,
 * audience targets, tags, the viewer's reaction and an optional poll. Plain getters and setters
 * change the instance in place. Four copyWith methods instead build a new instance that differs in
 * one field, share every other reference with the original, and leave the source object unchanged.
 * createdAt stays a raw string and becomes display text only through createdAtPrettyPrint.
 */
package com.lorsavex.connect.app.core.model.team;

import com.lorsavex.connect.app.core.model.Chip;
import com.lorsavex.connect.app.core.model.File;
import com.lorsavex.connect.app.core.model.Organisation;
import com.lorsavex.connect.app.core.model.Tag;
import com.lorsavex.connect.app.core.model.UserReaction;
import com.lorsavex.connect.app.core.session.app.domain.model.User;
import com.lorsavex.connect.app.core.utils.TimeUtil;
import com.lorsavex.connect.app.v2.models.comms.Poll;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class News implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("text")
    private String text;

    @SerializedName("draft")
    private boolean draft;

    @SerializedName("token")
    private String token;

    /**
     * Kept as the raw JSON string, which createdAtPrettyPrint expects as abbreviated month, day,
     * comma, year and 24-hour time; updatedAt is likewise never parsed here.
     */
    @SerializedName("createdAt")
    private String createdAt;

    /**
     * Unlike createdAt this is a Date, so Gson's own date handling decides which JSON formats it
     * accepts.
     */
    @SerializedName("scheduledAt")
    private Date scheduledAt;

    @SerializedName("updatedAt")
    private String updatedAt;

    @SerializedName("commentCount")
    private int commentCount;

    @SerializedName("viewCount")
    private int viewCount;

    @SerializedName("reactionCount")
    private int reactionCount;

    @SerializedName("user")
    private User user;

    @SerializedName("organisation")
    private Organisation organisation;

    @SerializedName("files")
    private ArrayList<File> files;

    /**
     * A boxed Boolean, like canDelete and allowChatLink, so it is null when the key is missing
     * from the JSON, and unboxing it straight into a boolean then throws NullPointerException.
     */
    @SerializedName("canEdit")
    private Boolean canEdit;

    @SerializedName("canDelete")
    private Boolean canDelete;

    @SerializedName("targetHotels")
    private List<Chip> targetHotels;

    @SerializedName("targetDepartments")
    private List<Chip> targetDepartments;

    @SerializedName("targetUsers")
    private List<User> targetUsers;

    @SerializedName("allowChatLink")
    private Boolean allowChatLink;

    /**
     * Replaced wholesale by copyWithUserReaction, which leaves reactionCount as it was.
     */
    @SerializedName("hasUserReaction")
    private UserReaction hasUserReaction;

    @SerializedName("tags")
    private List<Tag> tags;

    @SerializedName("poll")
    private Poll poll;

    /**
     * Returns a shallow copy whose commentCount is the given value, with no range check, so a
     * negative number is stored as is. Every other field is copied by reference: files, target
     * lists, tags, user and poll are the same objects in both instances, so changing a list
     * through either one shows in both. A field added to the class must also be copied here and in
     * the three sibling methods, or copies silently reset it to its default.
     */
    public News copyWithCommentCount(int newCommentCount) {
        News newNews = new News();
        newNews.id = id;
        newNews.title = title;
        newNews.text = text;
        newNews.draft = draft;
        newNews.token = token;
        newNews.createdAt = createdAt;
        newNews.scheduledAt = scheduledAt;
        newNews.updatedAt = updatedAt;
        newNews.commentCount = newCommentCount;
        newNews.viewCount = viewCount;
        newNews.reactionCount = reactionCount;
        newNews.user = user;
        newNews.organisation = organisation;
        newNews.files = files;
        newNews.canEdit = canEdit;
        newNews.canDelete = canDelete;
        newNews.targetHotels = targetHotels;
        newNews.targetDepartments = targetDepartments;
        newNews.targetUsers = targetUsers;
        newNews.allowChatLink = allowChatLink;
        newNews.hasUserReaction = hasUserReaction;
        newNews.tags = tags;
        newNews.poll = poll;
        return newNews;
    }

    /**
     * Same shallow copy as copyWithCommentCount, but it counts one more comment than the current
     * value: a commentCount of 4 gives a copy with 5 while the original keeps 4. Past
     * Integer.MAX_VALUE the int would wrap to a negative value.
     */
    public News copyWithNewComment() {
        News newNews = new News();
        newNews.id = id;
        newNews.title = title;
        newNews.text = text;
        newNews.draft = draft;
        newNews.token = token;
        newNews.createdAt = createdAt;
        newNews.scheduledAt = scheduledAt;
        newNews.updatedAt = updatedAt;
        newNews.commentCount = commentCount + 1;
        newNews.viewCount = viewCount;
        newNews.reactionCount = reactionCount;
        newNews.user = user;
        newNews.organisation = organisation;
        newNews.files = files;
        newNews.canEdit = canEdit;
        newNews.canDelete = canDelete;
        newNews.targetHotels = targetHotels;
        newNews.targetDepartments = targetDepartments;
        newNews.targetUsers = targetUsers;
        newNews.allowChatLink = allowChatLink;
        newNews.hasUserReaction = hasUserReaction;
        newNews.tags = tags;
        newNews.poll = poll;
        return newNews;
    }

    /**
     * Shallow copy that swaps in the given poll; passing null drops the poll from the copy.
     */
    public News copyWithPoll(Poll poll) {
        News newNews = new News();
        newNews.id = id;
        newNews.title = title;
        newNews.text = text;
        newNews.draft = draft;
        newNews.token = token;
        newNews.createdAt = createdAt;
        newNews.scheduledAt = scheduledAt;
        newNews.updatedAt = updatedAt;
        newNews.commentCount = commentCount;
        newNews.viewCount = viewCount;
        newNews.reactionCount = reactionCount;
        newNews.user = user;
        newNews.organisation = organisation;
        newNews.files = files;
        newNews.canEdit = canEdit;
        newNews.canDelete = canDelete;
        newNews.targetHotels = targetHotels;
        newNews.targetDepartments = targetDepartments;
        newNews.targetUsers = targetUsers;
        newNews.allowChatLink = allowChatLink;
        newNews.hasUserReaction = hasUserReaction;
        newNews.tags = tags;
        // The parameter shadows the field here, so this line assigns the argument, not this.poll.
        // Renaming the parameter would make it silently copy the old poll instead.
        newNews.poll = poll;
        return newNews;
    }

    public News copyWithUserReaction(UserReaction newReaction) {
        News newNews = new News();
        newNews.id = id;
        newNews.title = title;
        newNews.text = text;
        newNews.draft = draft;
        newNews.token = token;
        newNews.createdAt = createdAt;
        newNews.scheduledAt = scheduledAt;
        newNews.updatedAt = updatedAt;
        newNews.commentCount = commentCount;
        newNews.viewCount = viewCount;
        newNews.reactionCount = reactionCount;
        newNews.user = user;
        newNews.organisation = organisation;
        newNews.files = files;
        newNews.canEdit = canEdit;
        newNews.canDelete = canDelete;
        newNews.targetHotels = targetHotels;
        newNews.targetDepartments = targetDepartments;
        newNews.targetUsers = targetUsers;
        newNews.allowChatLink = allowChatLink;
        newNews.hasUserReaction = newReaction;
        newNews.tags = tags;
        newNews.poll = poll;
        return newNews;
    }

    /**
     * Parses createdAt with an English-locale pattern of abbreviated month, two-digit day,
     * four-digit year and 24-hour time, read in the device's default time zone. It then hands the
     * Date to TimeUtil.newsComments for the display text. A string in any other layout, such as an
     * ISO timestamp with a T separator, raises ParseException, which is printed and turned into an
     * empty string rather than passed on.
     */
    public String createdAtPrettyPrint() {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe, so
        // sharing one instance across threads would need locking.
        DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getDefault());

        try {
            Date date = dateFormat.parse(this.createdAt);
            return TimeUtil.newsComments(date);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return "";
    }

    public Boolean getAllowChatLink() {
        return allowChatLink;
    }

    public Boolean getCanDelete() {
        return canDelete;
    }

    public Boolean getCanEdit() {
        return canEdit;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Returns the same value as isDraft, since both read the one draft flag.
     */
    public boolean getDraft() {
        return draft;
    }

    public ArrayList<File> getFiles() {
        return files;
    }

    public UserReaction getHasUserReaction() {
        return hasUserReaction;
    }

    public String getId() {
        return id;
    }

    public Organisation getOrganisation() {
        return organisation;
    }

    public Poll getPoll() {
        return poll;
    }

    public int getReactionCount() {
        return reactionCount;
    }

    public Date getScheduledAt() {
        return scheduledAt;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public List<Chip> getTargetDepartments() {
        return targetDepartments;
    }

    public List<Chip> getTargetHotels() {
        return targetHotels;
    }

    public List<User> getTargetUsers() {
        return targetUsers;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public User getUser() {
        return user;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * True only when the list exists and holds at least one element, so a null files field and an
     * empty list both give false. The result is a boxed Boolean but is never null.
     */
    public Boolean hasFiles() {
        return files != null && files.size() > 0;
    }

    public boolean isDraft() {
        return draft;
    }

    public void setAllowChatLink(Boolean allowChatLink) {
        this.allowChatLink = allowChatLink;
    }

    public void setCanDelete(Boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanEdit(Boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * Changes this instance in place, unlike copyWithCommentCount, so anything holding this object
     * sees the new count.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public void setFiles(ArrayList<File> files) {
        this.files = files;
    }

    public void setHasUserReaction(UserReaction hasUserReaction) {
        this.hasUserReaction = hasUserReaction;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrganisation(Organisation organisation) {
        this.organisation = organisation;
    }

    public void setPoll(Poll poll) {
        this.poll = poll;
    }

    public void setReactionCount(int reactionCount) {
        this.reactionCount = reactionCount;
    }

    public void setScheduledAt(Date scheduledAt) {
        this.scheduledAt = scheduledAt;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setTargetDepartments(List<Chip> targetDepartments) {
        this.targetDepartments = targetDepartments;
    }

    public void setTargetHotels(List<Chip> targetHotels) {
        this.targetHotels = targetHotels;
    }

    public void setTargetUsers(List<User> targetUsers) {
        this.targetUsers = targetUsers;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
