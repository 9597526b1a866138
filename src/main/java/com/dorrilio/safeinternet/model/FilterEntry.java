package com.dorrilio.safeinternet.model;

/**
 * One entry of the parent's black list.
 */
public class FilterEntry {

    /**
     * Part of an address. isBlocked rejects any url that contains it.
     */
    private String url;

    public FilterEntry() {
    }

    public FilterEntry(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
