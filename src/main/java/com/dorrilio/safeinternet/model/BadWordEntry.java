package com.dorrilio.safeinternet.model;

/**
 * One row of the bad-word table: a word that no loaded address may contain.
 */
public class BadWordEntry {

    /**
     * Holds the word itself. isBlocked matches it as a substring of each address.
     */
    private String url;

    public BadWordEntry() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
