/*
 * Holds one page of reporter rows with the current and last page numbers. Each ReporterUser
 * carries two ids, a name, an info text and a picture path, all as strings.
 */
package com.fenvinia.news.network.entity;

import java.util.List;

/**
 * One page of reporters. A row's id is the record id; reporterID identifies the reporter.
 */
public class FollowReporterListData {
    private int current_page;
    private int last_page;
    /**
     * Stored and returned by reference; null when unset.
     */
    private List<ReporterUser> data;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public List<ReporterUser> getData() {
        return data;
    }

    public void setData(List<ReporterUser> data) {
        this.data = data;
    }

    public static class ReporterUser {
        /**
         * Because id names the record, two rows for the same reporter share reporterID but differ
         * in id. Any lookup of the reporter must use reporterID.
         */
        private String id;
        private String name;
        private String reporterID;
        private String reporterInfo;
        /**
         * reporterInfo and reporterPic are passed through as received, with no checks or defaults.
         */
        private String reporterPic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReporterID() {
            return reporterID;
        }

        public void setReporterID(String reporterID) {
            this.reporterID = reporterID;
        }

        public String getReporterInfo() {
            return reporterInfo;
        }

        public void setReporterInfo(String reporterInfo) {
            this.reporterInfo = reporterInfo;
        }

        public String getReporterPic() {
            return reporterPic;
        }

        public void setReporterPic(String reporterPic) {
            this.reporterPic = reporterPic;
        }
    }
}
