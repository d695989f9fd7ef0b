/*
 * Holds one banner entry: text fields for the name, image and link data, plus an int
 * displaySequence. The accessors pass values straight through with no validation.
 */
package com.zalritro.qxzsh.bean;

public class BannerBean {

    private String name;
    private String imageUrl;
    /**
     * Because this is an int, it defaults to 0 rather than null when never set. An unset entry
     * therefore cannot be told apart from one explicitly given position 0.
     */
    private int displaySequence;
    private String directUrl;
    private String directParam;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getDisplaySequence() {
        return displaySequence;
    }

    public void setDisplaySequence(int displaySequence) {
        this.displaySequence = displaySequence;
    }

    public String getDirectUrl() {
        return directUrl;
    }

    public void setDirectUrl(String directUrl) {
        this.directUrl = directUrl;
    }

    public String getDirectParam() {
        return directParam;
    }

    public void setDirectParam(String directParam) {
        this.directParam = directParam;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
