package app.data.model;

/**
 * Red packet fields opened and num as ints, and goldnum as text.
 */
public class RedPacketDetail {
    public int opened;
    public int num;
    public String goldnum;
}
