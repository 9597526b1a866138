package com.dorrilio.safeinternet.model;

/**
 * One row of the drug-site table.
 */
public class DrugEntry {

    /**
     * Part of an address. isBlocked rejects any url that contains it.
     */
    private String url;

    public DrugEntry() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
