/*
 * Serializable holder for a list of FriendModel.SubjectParamModel entries, read and written
 * through one getter and setter; the list stays null until setContent is called.
 */
package com.fenvinia.news.model;

import java.io.Serializable;
import java.util.List;

public class DefaultParametersModel implements Serializable {
    private List<FriendModel.SubjectParamModel> content;

    public List<FriendModel.SubjectParamModel> getContent() {
        return content;
    }

    public void setContent(List<FriendModel.SubjectParamModel> content) {
        this.content = content;
    }
}
