/*
 * Declares getter and setter pairs for a cover URL, room title, viewer count, status, host,
 * location and an AnchorInfo value, with no behavior of its own.
 */
package app.chat;

import com.vtan.modellib.data.model.live.AnchorInfo;

public interface AnchorHolder {
    String getCoverUrl();

    void setCoverUrl(String coverUrl);

    void setRoomTitle(String roomTitle);

    String getRoomTitle();

    /**
     * The viewer count is a plain int, and no range or sign is set here.
     */
    int getViewers();

    void setStatus(String status);

    String getStatus();

    void setAnchorInfo(AnchorInfo anchorInfo);

    void setHost(String host);

    String getHost();

    void setViewers(int viewers);

    AnchorInfo getAnchorInfo();

    String getLocation();

    void setLocation(String location);
}
