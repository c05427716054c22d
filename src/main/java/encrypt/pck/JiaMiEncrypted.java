/*
 * Holds the config backend's base URL in one static field, fixed when the class loads.
 */
package encrypt.pck;

public class JiaMiEncrypted {

    // The config backend's address. It is a setting (the original text is hidden and not decoded):
    // the system property configBaseUrl overrides it, and the default is this machine's stub server.
    public static String configBaseUrl = System.getProperty("configBaseUrl", "https://config.freemusic.test/config");
}
