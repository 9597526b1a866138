/*
 * Holds one dating-site address; MainActivity.isBlocked blocks any URL containing a stored row's
 * getUrl value.
 */
package com.dorrilio.safeinternet.model;

/**
 * One row of the dating-site table.
 */
public class DatingEntry {

    private String url;

    public DatingEntry() {
    }

    public DatingEntry(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
