/*
 * Declares accessors for a ChatRequest.SendMsg.Button together with an int index, an int level and
 * a title string.
 */
package app.chat;

import com.vtan.modellib.data.model.ChatRequest;

public interface ChatActions {
   ChatRequest.SendMsg.Button getButton();
    int getIndex();
    void setButton(ChatRequest.SendMsg.Button button);
    void setIndex(int index);
    int getLevel();
    void setTitle(String title);
    void setLevel(int level);
    String getTitle();
}
