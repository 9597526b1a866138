package com.dorrilio.safeinternet.model;

/**
 * A bookmark: page title, link and favicon bytes (null when the page had none).
 */
public class FavoriteEntry {

    private String title;
    private String link;
    /**
     * PNG bytes from MainActivity.faviconBytes, or null.
     */
    private byte[] image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    /**
     * Returns the same array as getImage, since both read the image field.
     */
    public byte[] getFavicon() {
        return image;
    }
}
