package com.quicksdk.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the host SDK's app config: the values in appconfig.properties on the class path.
 */
public class AppConfig {

    private static final AppConfig instance = new AppConfig();

    private final Properties config = new Properties();

    private AppConfig() {
        try (InputStream in = AppConfig.class.getClassLoader().getResourceAsStream("appconfig.properties")) {
            config.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("appconfig.properties unreadable", e);
        }
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public String getConfigValue(String key) {
        return config.getProperty(key, "");
    }

    public String getChannelType() {
        return getConfigValue("channel_type");
    }

    public String getProductCode() {
        return getConfigValue("product_code");
    }
}
