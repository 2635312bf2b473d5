/*
 * Build constants: DEBUG is false and the build type is release, so any branch on DEBUG is fixed
 * at compile time.
 */
package app.config;

public final class AppConfig {
    public static final boolean DEBUG = false;
    @Deprecated
    public static final String APPLICATION_ID = "com.viewpagerindicator";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 65;
    public static final String VERSION_NAME = "2.4.1";
    public static final String LIBRARY_PACKAGE_NAME = "com.viewpagerindicator";
}
