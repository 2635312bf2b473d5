/*
 * Declares getter and setter pairs for the avatar, nickname and id strings.
 */
package app.chat;

public interface ProfileFields {
    void setAvatar(String avatar);
    String getAvatar();
    String getNickname();
    void setNickname(String nickname);
    String getId();
    void setId(String id);
}
