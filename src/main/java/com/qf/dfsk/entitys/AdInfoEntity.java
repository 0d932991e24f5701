/*
 * Turns a server answer's platform_data array into beans that each read platform, app_id and
 * app_key from their JSON object on demand.
 */
package com.qf.dfsk.entitys;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdInfoEntity {
    private final List<PlatformDataBean> platform_data = new ArrayList<>();

    public List<PlatformDataBean> getPlatform_data() {
        return platform_data;
    }

    public static AdInfoEntity getEntity(JSONObject json) {
        AdInfoEntity entity = new AdInfoEntity();
        JSONArray array = json.optJSONArray("platform_data");
        // optJSONArray gives null for a missing or non-array value, and the loop condition turns
        // that into an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            entity.platform_data.add(new PlatformDataBean(array.optJSONObject(i)));
        }
        return entity;
    }

    public static class PlatformDataBean {
        private final JSONObject json;

        PlatformDataBean(JSONObject json) {
            this.json = json;
        }

        /**
         * optString gives "" for a missing key; for example, {platform:x} has an app id of "", not
         * null.
         */
        public String getPlatform() {
            return json.optString("platform");
        }

        public String getApp_id() {
            return json.optString("app_id");
        }

        public String getApp_key() {
            return json.optString("app_key");
        }
    }
}
