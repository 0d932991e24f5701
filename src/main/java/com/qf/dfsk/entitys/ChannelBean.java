/*
 * Reads the qd field from channel JSON text; text that fails to parse gives null, and a missing qd
 * gives an empty string.
 */
package com.qf.dfsk.entitys;

import org.json.JSONObject;

public class ChannelBean {
    private String qd;

    public String getQd() {
        return qd;
    }

    public static ChannelBean getEntity(String json) {
        try {
            ChannelBean bean = new ChannelBean();
            bean.qd = new JSONObject(json).optString("qd");
            return bean;
        } catch (Exception e) {
            return null;
        }
    }
}
