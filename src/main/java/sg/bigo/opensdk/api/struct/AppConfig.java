package sg.bigo.opensdk.api.struct;

/**
 * Settings the app gives the engine (IAVEngine.setAppConfig): the country code of its channels
 * and three switches that are reported with it.
 */
public class AppConfig {
    /**
     * Starts as an empty string rather than null, so it reads as set to nothing until the app sets
     * it.
     */
    public String mChannelCountryCode = "";
    public boolean lowFlag;
    public boolean midFlag;
    public boolean highFlag;
}
