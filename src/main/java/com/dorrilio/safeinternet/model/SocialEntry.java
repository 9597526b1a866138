/*
 * Holds one social-site address; MainActivity.isBlocked blocks any URL containing a stored row's
 * getUrl value.
 */
package com.dorrilio.safeinternet.model;

/**
 * One row of the social-site table.
 */
public class SocialEntry {

    private String url;

    public SocialEntry() {
    }

    public SocialEntry(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
