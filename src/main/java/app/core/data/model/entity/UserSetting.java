/*
 * Message and call acceptance as ints; acceptMsg maps to msgaccept and acceptVideo to callaccept.
 */
package app.core.data.model.entity;

public class UserSetting {
    public int msgaccept;
    public int callaccept;

    public int getAcceptMsg() {
        return msgaccept;
    }

    public void setAcceptMsg(int acceptMsg) {
        msgaccept = acceptMsg;
    }

    public int getAcceptVideo() {
        return callaccept;
    }

    public void setAcceptVideo(int acceptVideo) {
        callaccept = acceptVideo;
    }
}
