package com.talrira.pdm.api;

/**
 * The server's address, read in this one place: the System property "pdm.server" when set,
 * otherwise the given URL. Always ends with a slash.
 */
public final class ServerSettings {
    public static final String PROPERTY = "pdm.server";
    private static final String DEFAULT_URL = "https://api.example/";

    private ServerSettings() {
    }

    public static String baseUrl() {
        String url = System.getProperty(PROPERTY);
        if (url == null || url.isEmpty()) {
            url = DEFAULT_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
