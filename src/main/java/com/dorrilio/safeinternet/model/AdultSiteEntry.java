package com.dorrilio.safeinternet.model;

/**
 * An adult-site entry as the seeding code names it; stored as a PrnEntry.
 */
public class AdultSiteEntry extends PrnEntry {

    /**
     * PrnEntry has no url constructor, so this one sets the url itself.
     */
    public AdultSiteEntry(String url) {
        setUrl(url);
    }
}
