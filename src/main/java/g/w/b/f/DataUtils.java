/*
 * Maps null to an empty string and returns any other value unchanged.
 */
package g.w.b.f;

public class DataUtils {

    public static String toSafeString(String value) {
        return value == null ? "" : value;
    }
}
