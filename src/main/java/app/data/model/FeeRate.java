package app.data.model;

/**
 * One price choice; selected marks the one the signed-in user has set.
 */
public class FeeRate {
    public String cid;
    public String fee;
    public boolean selected;
}
