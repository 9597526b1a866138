package com.dorrilio.safeinternet.model;

/**
 * One visited page: title, link, the day of the visit as text and favicon bytes (null when the
 * page had none).
 */
public class HistoryEntry {

    public String title;
    public String link;
    /**
     * The visit day as "yyyy-MM-dd". History shows a date header where this text differs from the
     * row before.
     */
    public String date;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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
