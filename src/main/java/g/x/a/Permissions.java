/*
 * Permission name arrays grouped by use; PHONE holds only the phone-state permission.
 */
package g.x.a;

import android.Manifest;

public class Permissions {

    public static class Group {
        public static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE};
    }
}
