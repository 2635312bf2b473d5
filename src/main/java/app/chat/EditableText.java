/*
 * Declares getter and setter pairs for a name string and a text string.
 */
package app.chat;

public interface EditableText {
    String getName();
    String getText();
    void setName(String name);
    void setText(String text);
}
