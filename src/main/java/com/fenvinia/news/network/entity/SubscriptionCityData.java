/*
 * Holds a numeric id and a newname string for one city entry, with plain getters and setters only.
 */
package com.fenvinia.news.network.entity;

public class SubscriptionCityData {
    private int id;
    private String newname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNewname() {
        return newname;
    }

    public void setNewname(String newname) {
        this.newname = newname;
    }
}
