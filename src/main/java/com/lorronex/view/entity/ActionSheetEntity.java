package com.lorronex.view.entity;

/**
 * One row of an {@link com.lorronex.view.ActionSheetView}. The tag is what the sheet hands back to
 * its listener when the row is tapped; the name is the text shown on the row.
 */
public class ActionSheetEntity {
    private final String tag;
    private final String name;

    public ActionSheetEntity(String tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }
}
