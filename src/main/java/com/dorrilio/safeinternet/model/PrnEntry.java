package com.dorrilio.safeinternet.model;

/**
 * One row of the adult-site table: a host name or address part that is blocked.
 */
public class PrnEntry {

    /**
     * Part of an address. isBlocked rejects any url that contains it.
     */
    private String url;

    public PrnEntry() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
