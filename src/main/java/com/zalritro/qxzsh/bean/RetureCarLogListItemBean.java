/*
 * Holds one log entry: a creation date kept as text and two lists of picture strings. The list
 * getters return the same list objects the setters received, or null when none was set.
 */
package com.zalritro.qxzsh.bean;

import java.util.List;

public class RetureCarLogListItemBean {

    private String creationDate;
    private List<String> phoneBookPics;
    private List<String> retuCarPics;

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public List<String> getPhoneBookPics() {
        return phoneBookPics;
    }

    public void setPhoneBookPics(List<String> phoneBookPics) {
        this.phoneBookPics = phoneBookPics;
    }

    public List<String> getRetuCarPics() {
        return retuCarPics;
    }

    public void setRetuCarPics(List<String> retuCarPics) {
        this.retuCarPics = retuCarPics;
    }
}
