/*
 * Declares the same four name and text accessors as EditableText, but as a separate type.
 */
package app.chat;

public interface TextPair {
    String getName();
    String getText();
    void setName(String name);
    void setText(String text);
}
