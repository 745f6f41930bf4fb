package com.fenvinia.news.model;

import java.io.Serializable;
import java.util.List;

/**
 * A user's own entry to a collecting activity, read from server JSON, so field names are the JSON
 * keys. The entry's text and media use the FriendModel fields (content, images, audios, videos),
 * so the friend-circle views can show it. Its item type is 1.
 */
public class CollectActivityModel extends FriendModel {
    /**
     * Submission time as display text.
     */
    private String createtime;
    /**
     * Extra form fields of the entry, in server order; null when none.
     */
    private List<UserExfieModel> userExtfield;

    public CollectActivityModel() {
        super(1);
    }

    public String getCreatetime() {
        return createtime;
    }

    public List<UserExfieModel> getUserExtfield() {
        return userExtfield;
    }

    /**
     * One extra form field of an entry: its label and the value the user gave.
     */
    public static class UserExfieModel implements Serializable {
        private String ext_name;
        private String extfield_val;

        public String getExt_name() {
            return ext_name;
        }

        public String getExtfield_val() {
            return extfield_val;
        }
    }
}
