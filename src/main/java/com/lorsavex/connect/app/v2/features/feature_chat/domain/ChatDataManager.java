package com.lorsavex.connect.app.v2.features.feature_chat.domain;

import android.content.Context;
import android.util.Log;

import com.lorsavex.connect.app.LorsavexApplication;
import com.lorsavex.connect.app.R;
import com.lorsavex.connect.app.core.model.Avatar;
import com.lorsavex.connect.app.core.model.ClockStatusData;
import com.lorsavex.connect.app.core.model.Profile;
import com.lorsavex.connect.app.core.model.TyperData;
import com.lorsavex.connect.app.core.model.comms.ChatMessage;
import com.lorsavex.connect.app.core.model.comms.ChatMessageNode;
import com.lorsavex.connect.app.core.model.comms.ChatRoom;
import com.lorsavex.connect.app.core.model.comms.ChatRoomNode;
import com.lorsavex.connect.app.core.model.comms.ChatUserIsTypingEvent;
import com.lorsavex.connect.app.core.model.comms.LgtmEvent;
import com.lorsavex.connect.app.core.session.app.domain.model.User;
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession;
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity;
import com.lorsavex.connect.app.v2.features.feature_reactionsbar.domain.model.ReactionData;
import com.google.firebase.database.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ChatDataManager {
    private static ChatDataManager chatDataManager;
    private static boolean running;
    private static final Lock execLock = new ReentrantLock();

    private List<ChatRoom> rooms = Collections.synchronizedList(new ArrayList<>());
    private List<ChatMessage> messages = Collections.synchronizedList(new ArrayList<>());
    private ChatRoomNode mSelectedRoom = null;
    private int selectedMessagePosition = -1;
    private Boolean hasNextPage = true;

    private User currentUser;

    private String cursor;

    public static ChatDataManager getChatDataManager() {
        if (chatDataManager == null) {
            chatDataManager = new ChatDataManager();
        }
        return chatDataManager;
    }

    public void addMessage(ChatMessage message) {
        if (isLastMessageTypingMessage()) {
            messages.add(messages.size() - 1, message);
        } else {
            messages.add(message);
        }

        if (mSelectedRoom.getTypers() != null) {
            for (int i = 0; i < mSelectedRoom.getTypers().size(); i++) {
                if (mSelectedRoom.getTypers().get(i).getId_int().equals(message.getNode().getUser().getId())) {
                    mSelectedRoom.getTypers().remove(i);
                    userIsTyping();
                }
            }
        }

        if (message.getNode().getContent() != null && message.getNode().getContent().equalsIgnoreCase("lgtm")) {
            LorsavexApplication application = (LorsavexApplication) LorsavexApplication.getContext();
            application.bus().send(new LgtmEvent());
        }
    }

    public void addRoom(ChatRoom room) {
        boolean alreadyExist = false;
        for (ChatRoom r : rooms) {
            if (r.getNode().getId() != null && !room.getNode().getId().isEmpty() && r.getNode().getId().equals(room.getNode().getId())) {
                alreadyExist = true;
            }
        }
        if (!alreadyExist) {
            rooms.add(0, room);
        }
    }

    public void addRooms(@NotNull List<ChatRoom> rooms) {
        this.rooms.addAll(rooms);
    }

    public void clearHighlightMessages() {
        for (ChatRoom r : rooms) {
            if (r.getNode().getId() != null && !r.getNode().getId().isEmpty() && r.getNode().getId().equals(mSelectedRoom.getId())) {
                r.getNode().setClosedMessageCount("0");
            }
        }
    }

    public void clearMessages() {
        messages = new ArrayList<>();
    }

    public void clearRooms() {
        rooms = new ArrayList<>();
    }

    public void deleteMessage(ChatMessage message) {
        for (ChatMessage mes : messages) {
            if (mes.getNode() != null && mes.getNode().getId() != null && message.getNode() != null && mes.getNode().getId().equals(message.getNode().getId())) {
                mes.getNode().setDeletedAt(new Date());
                mes.getNode().setFiles(new ArrayList<>());
                if (LorsavexApplication.getContext() != null) {
                    mes.getNode().setContent(LorsavexApplication.getContext().getResources().getString(R.string.chat_deleted_message_content));
                }
            }
        }
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public String getCursor() {
        return cursor == null ? "" : cursor;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public ChatMessageNode getLastMessage() {
        if (messages.size() > 0) {
            return messages.get(0).getNode();
        } else {
            return new ChatMessageNode();
        }
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }

    public List<ChatRoom> getRooms(String query) {
        if (running) {
            return new ArrayList<>();
        }

        if (execLock.tryLock()) {
            try {
                running = true;

                List<ChatRoom> aux = new ArrayList<>(rooms);
                List<ChatRoom> roomsFiltered = new ArrayList<>();
                for (int i = 0; i < aux.size(); i++) {
                    if (aux.get(i) != null && aux.get(i).getNode() != null && aux.get(i).getNode().getName().toLowerCase().contains(query.toLowerCase())) {
                        roomsFiltered.add(aux.get(i));
                    }
                }

                return roomsFiltered;
            } finally {
                running = false;
                execLock.unlock();
            }
        }

        return new ArrayList<>();
    }

    public int getSelectedMessagePosition() {
        return selectedMessagePosition;
    }

    public ChatRoomNode getSelectedRoom() {
        return mSelectedRoom;
    }

    public int getTotalBadgeCount() {
        int count = 0;
        for (int i = 0; i < rooms.size(); i++) {
            if (rooms.get(i) != null && rooms.get(i).getNode() != null) {
                count += Integer.parseInt(rooms.get(i).getNode().getClosedMessageCount());
            }
        }

        return count;
    }

    public boolean isLastMessageTypingMessage() {
        if (messages.size() < 1) {
            return false;
        } else {
            return messages.get(messages.size() - 1).getNode().getStatus() == ChatMessageNode.Status.TYPING;
        }
    }

    public boolean messageAlreadyExist(String token) {
        for (ChatMessage message : messages) {
            if (message.getNode().getToken().equals(token)) {
                return true;
            }
        }

        return false;
    }

    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
    }

    public void setHasNextPage(Boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setHighlightMessages(String roomId, String closedMessageCount) {
        for (int i = 0; i < rooms.size(); i++) {
            ChatRoomNode node = rooms.get(i).getNode();
            if (node.getId() != null && !node.getId().isEmpty() && rooms.get(i).getNode().getId().equals(roomId)) {
                rooms.get(i).getNode().setClosedMessageCount(closedMessageCount);
            }
        }

    }

    public void setMessages(List<ChatMessage> messages) {
        try {
            List<ChatMessage> auxMessages = new ArrayList<>(this.messages);

            this.messages.clear();
            this.messages.addAll(messages);

            this.messages.addAll(auxMessages);

        } catch (Exception e) {
            Log.e(Exception.class.getName(), e.toString());
        }
    }

    public void setMessagesCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setRoomTypers(String roomId, ArrayList<TyperData> typers) {
        if (ChatDataManager.getChatDataManager().getCurrentUser() != null) {
            for (TyperData typerData : typers) {
                if (typerData.getId_int().equals(ChatDataManager.getChatDataManager().getCurrentUser().getId()))
                    return;
            }
        }
        for (ChatRoom r : rooms) {
            if (roomId.equals(r.getNode().getId())) {
                r.getNode().setTypers(typers);
            }


            LorsavexApplication application = (LorsavexApplication) LorsavexApplication.getContext();
            application.bus().send(new ChatUserIsTypingEvent());

            if (mSelectedRoom != null && roomId.equals(mSelectedRoom.getId())) {
                userIsTyping();
            }
        }
    }

    public void setRooms(@NotNull List<ChatRoom> rooms) {
        this.rooms.clear();
        this.rooms.addAll(rooms);
    }

    public void setSelectedMessagePosition(int selectedMessagePosition) {
        this.selectedMessagePosition = selectedMessagePosition;
    }

    public void setSelectedRoom(ChatRoomNode selectedRoom) {
        clearMessages();
        this.mSelectedRoom = selectedRoom;

        clearHighlightMessages();
    }

    public void updateClockStatus(ClockStatusData clockStatusData, Context context) {
        UserSession userSession = UserSession.INSTANCE;
        if (userSession.getCurrentUser() != null && userSession.getCurrentUser().getId() != null) {
            if (clockStatusData.getUserId().equals(userSession.getCurrentUser().getId())) {
                if (context != null)
                    ((MainTabActivity) context).changeClockColor(clockStatusData.getUserOnBreak(), clockStatusData.getUserClockedIn());
            } else {
                for (ChatRoom r : rooms) {

                    if (r.getNode().getDirectMessageRecipient() == null) continue;

                    r.getNode().getDirectMessageRecipient().setUserClockedIn(clockStatusData.getUserClockedIn());
                    r.getNode().getDirectMessageRecipient().setUserOnBreak(clockStatusData.getUserOnBreak());
                }

                LorsavexApplication application = (LorsavexApplication) LorsavexApplication.getContext();
                application.bus().send(new ChatUserIsTypingEvent());
            }
        }
    }

    public void updateMessage(ChatMessageNode chatMessage) {
        for (ChatMessage message : messages) {
            if (message.getNode() != null && message.getNode().getId() != null && chatMessage.getId() != null && message.getNode().getId().equals(chatMessage.getId())) {
                message.setNode(chatMessage);
                break;
            }
        }
    }

    public void updateMessageId(ChatMessageNode chatMessage) {
        for (ChatMessage message : messages) {
            if (message.getNode().getToken() != null && message.getNode().getToken().equals(chatMessage.getToken())) {
                message.getNode().setId(chatMessage.getId());
            }
        }
    }

    public void updateMessageReactions(String messageId, List<ReactionData> reactions) {
        for (ChatMessage message : messages) {
            if (message.getNode() != null && message.getNode().getId() != null && message.getNode().getId().equals(messageId)) {
                message.setReactionData(reactions);
                break;
            }
        }
    }

    public void updateMessageStatus(String token, ChatMessageNode.Status status) {
        for (ChatMessage message : messages) {
            if (message.getNode().getToken().equals(token)) {
                message.getNode().setStatus(status);
            }
        }
    }

    public void updateMessageVideoStatus(ChatMessageNode chatMessage) {
        for (ChatMessage message : messages) {
            if (message.getNode().getId() != null && message.getNode().getId().equals(chatMessage.getId())) {
                message.getNode().setFiles(chatMessage.getFiles());
            }
        }
    }

    public int updateRoomLastMessage(ChatMessage message, String channelId) {
        for (int i = 0; i < rooms.size(); i++) {
            if (rooms.get(i).getNode().getId().equals(channelId)) {
                ChatRoom r = rooms.get(i);
                if (rooms.get(i) != null && rooms.get(i).getNode() != null && message != null) {
                    rooms.get(i).getNode().setLastMessage(message.getNode());

                    if (ChatDataManager.getChatDataManager().getCurrentUser() != null && !message.getNode().getUser().getId().equals(ChatDataManager.getChatDataManager().getCurrentUser().getId())) {
                        int newBubbleValue = Integer.parseInt(rooms.get(i).getNode().getClosedMessageCount()) + 1;
                        rooms.get(i).getNode().setClosedMessageCount(String.valueOf(newBubbleValue));

                    }

                    rooms.remove(r);
                    rooms.add(0, r);
                    return i;
                }
            }
        }

        return 0;
    }

    public void userIsTyping() {
        if (mSelectedRoom.getTypers() == null || mSelectedRoom.getTypers().size() < 1) {
            if (isLastMessageTypingMessage()) {
                messages.remove(messages.size() - 1);
                ((LorsavexApplication) LorsavexApplication.getContext()).bus().send(new ChatUserIsTypingEvent(0, ChatUserIsTypingEvent.Status.DELETE));
            } else {
                return;
            }
        }
        if (mSelectedRoom.getTypers() != null && mSelectedRoom.getTypers().size() > 0) {
            if (!isLastMessageTypingMessage()) {
                ChatMessage newMessage = new ChatMessage();
                ChatMessageNode node = new ChatMessageNode();

                String token = UUID.randomUUID().toString();
                SimpleDateFormat formatter = new SimpleDateFormat("MMM d, yyyy HH:mm:ss", Locale.ENGLISH);
                TimeZone tz = TimeZone.getDefault();
                formatter.setTimeZone(tz);
                node.setCreatedAt(new Date());
                node.setContent("");


                node.setUser(currentUser);
                ArrayList<User> typers = new ArrayList<>();
                if (mSelectedRoom.getTypers().size() > 0) {
                    for (TyperData typer : mSelectedRoom.getTypers()) {
                        User user = new User();
                        Profile profile = new Profile();
                        Avatar avatar = new Avatar();
                        avatar.setPendingThumb("");
                        avatar.setThumb("");
                        profile.setAvatar(avatar);
                        profile.setFullName(typer.getName());
                        user.setProfile(profile);
                        user.setId(typer.getId_int());
                        user.setFullName(typer.getName());
                        typers.add(user);
                    }
                }

                node.setTypingUsers(typers);
                node.setToken(token);
                node.setFiles(new ArrayList<>());

                newMessage.setNode(node);
                newMessage.getNode().setStatus(ChatMessageNode.Status.TYPING);
                messages.add(newMessage);
                ((LorsavexApplication) LorsavexApplication.getContext()).bus().send(new ChatUserIsTypingEvent(typers.size(), ChatUserIsTypingEvent.Status.INSERT));
            } else {
                ArrayList<User> typers = new ArrayList<>();

                if (mSelectedRoom.getTypers().size() > 0) {
                    for (TyperData typer : mSelectedRoom.getTypers()) {
                        User user = new User();
                        Profile profile = new Profile();
                        Avatar avatar = new Avatar();
                        avatar.setPendingThumb("");
                        avatar.setThumb("");
                        profile.setAvatar(avatar);
                        profile.setFullName(typer.getName());
                        user.setProfile(profile);
                        user.setId(typer.getId_int());
                        user.setFullName(typer.getName());
                        typers.add(user);
                    }
                }
                messages.get(messages.size() - 1).getNode().setTypingUsers(typers);
                ((LorsavexApplication) LorsavexApplication.getContext()).bus().send(new ChatUserIsTypingEvent(typers.size(), ChatUserIsTypingEvent.Status.MODIFY));
            }

        } else {
            if (isLastMessageTypingMessage()) {
                messages.remove(messages.size() - 1);
                ((LorsavexApplication) LorsavexApplication.getContext()).bus().send(new ChatUserIsTypingEvent(0, ChatUserIsTypingEvent.Status.DELETE));
            }
        }
    }

}
