package app.chat;

/**
 * Declares the same four methods as EditableText, so one class can implement both with a single
 * set of accessors.
 */
public interface TextPair {
    /**
     * Interface methods are implicitly public, so these modifiers change nothing.
     */
    public String getName();
    public String getText();
    public void setName(String name);
    public void setText(String text);
}
