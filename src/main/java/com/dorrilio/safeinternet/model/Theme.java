package com.dorrilio.safeinternet.model;

/**
 * A colour theme as three "#RRGGBB" strings: the dark shade for the status bar, the main one for
 * the toolbar and a light one.
 */
public class Theme {

    /**
     * Each value goes to Color.parseColor, so it must be a form that method accepts, such as
     * "#1565C0".
     */
    private String primaryDarkColor;
    private String primaryColor;
    public String lightColor;

    public Theme(String primaryDarkColor, String primaryColor, String lightColor) {
        this.primaryDarkColor = primaryDarkColor;
        this.primaryColor = primaryColor;
        this.lightColor = lightColor;
    }

    public String getPrimaryDarkColor() {
        return primaryDarkColor;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getLightColor() {
        return lightColor;
    }
}
