// Stand-in for the WhisperLink SDK's configuration service (renamed config.ConfigService).
package config;

public class ConfigService {
    private static final ConfigService INSTANCE = new ConfigService();
    public Object store = new Object();

    public static ConfigService getInstance() {
        return INSTANCE;
    }
}
