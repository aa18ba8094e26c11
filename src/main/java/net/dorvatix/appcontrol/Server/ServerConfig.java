/*
 * Fixed server settings: the app id appended to request paths, a category, the base address, a
 * registration path and an app type.
 */
package net.dorvatix.appcontrol.Server;

public class ServerConfig {
    // the app id from web admin
    public static final String app_id = "34";
    // app category
    public static final String app_categorie = "tvremote1";
    // Backend server
    public static final  String BASE_URL = "http://appcontrol.example";
    public static final  String REGISTRATION_URL = "/user/register";
    public static final  String APP_TYPE = "ADVANCE_PUSH";
}
