package com.neusoft.app.xjsdaily.phone.push;

/**
 * A push message's payload, read with Gson. Field names are the JSON keys. type names the target
 * kind ("news", "activity", "certificate", "mall", "topic", ...); data carries the target. Either
 * is null when its key is missing.
 */
public class PushBean {
    private String type;
    private DataBean data;

    public String getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The target of a push. id is the article or activity id, type the article type code (0 when
     * missing), msg the notification text and certificateUrl the image of a certificate push.
     */
    public static class DataBean {
        private String id;
        private int type;
        private String msg;
        private String certificateUrl;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getMsg() {
            return msg;
        }

        public String getCertificateUrl() {
            return certificateUrl;
        }
    }
}
