/*
 * getProfileState returns the raw profile_state field, which is 0 if never set.
 */
package g.w.b.c.c;

public class UserData {
    public int profile_state;

    public int getProfileState() {
        return profile_state;
    }
}
