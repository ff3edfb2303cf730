/*
 * Parses a chat message from JSON and picks a display color for it. fromJson maps the numeric
 * userType and chatType codes to enums. getColor then reads those enums: system and question
 * messages get one color, students and visitors another, and all other senders a third.
 */
package com.belroria.player.model.message;

import android.graphics.Color;

import com.belroria.player.model.type.MessageChatType;
import com.belroria.player.model.type.UserType;

import org.json.JSONObject;

public class ChatMessage {

    public String userKey;
    public String classroomId;
    public String nickname;
    public String content;
    public String chatInfoKey;
    public UserType userType;                ///< 用户类型
    public MessageChatType chatType;            ///< 消息类型

    public static ChatMessage fromJson(JSONObject json) {
        ChatMessage message = new ChatMessage();
        message.chatInfoKey = json.optString("chatInfoKey");
        message.userKey = json.optString("userKey");
        // The classroom id is read from the JSON key "liveClassroomId", not "classroomId".
        message.classroomId = json.optString("liveClassroomId");
        message.nickname = json.optString("nickname");
        message.content = json.optString("content");
        // optInt gives 0 for a missing or non-numeric value. Codes 0 and 5, and any code not
        // listed below, leave userType null.
        int userType = json.optInt("userType");
        switch (userType) {
            case 1:
                message.userType = UserType.UserInfoUserTypeStudent;
                break;
            case 2:
                message.userType = UserType.UserInfoUserTypeTeacher;
                break;
            case 3:
                message.userType = UserType.UserInfoUserTypeAssist;
                break;
            case 4:
                message.userType = UserType.UserInfoUserTypeSuperAdmin;
                break;
            case 6:
                message.userType = UserType.UserInfoUserTypeVisitor;
                break;
        }
        // Only codes 1 to 4 set chatType; any other code, including a missing value read as 0,
        // leaves it null.
        int chatType = json.optInt("chatType");
        switch (chatType) {
            case 1:
                message.chatType = MessageChatType.MessageChatTypeSys;
                break;
            case 2:
                message.chatType = MessageChatType.MessageChatTypeMsg;
                break;
            case 3:
                message.chatType = MessageChatType.MessageChatTypeAsk;
                break;
            case 4:
                message.chatType = MessageChatType.MessageChatTypeReward;
                break;
        }
        return message;
    }

    /**
     * Chat type is checked before sender type. A null enum matches no case, so an unknown chat
     * type falls through to the sender check, and an unknown sender gets the third color. Example:
     * chatType 2 with userType 2 (teacher) gives "#3b82c4"; chatType 3 gives "#ff0033" for any
     * sender.
     */
    public int getColor() {
        try {
            if (chatType == MessageChatType.MessageChatTypeAsk
                    || chatType == MessageChatType.MessageChatTypeSys) {
                return Color.parseColor("#ff0033");
            } else {
                if (userType == UserType.UserInfoUserTypeStudent
                        || userType == UserType.UserInfoUserTypeVisitor) {
                    return Color.parseColor("#009900");
                } else {
                    return Color.parseColor("#3b82c4");
                }
            }
        } catch (Exception ex) {
            // If anything throws, the student and visitor color is used.
            return Color.parseColor("#009900");
        }
    }
}
