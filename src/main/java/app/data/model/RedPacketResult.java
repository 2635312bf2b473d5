package app.data.model;

/**
 * Answer holding only the gold amount, kept as a string.
 */
public class RedPacketResult {
    public String goldnum;
}
