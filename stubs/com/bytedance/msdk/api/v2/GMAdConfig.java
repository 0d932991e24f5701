// Stand-in for the GroMore SDK (not served): what GMAdManagerHolder calls.
package com.bytedance.msdk.api.v2;

public class GMAdConfig {
    public String appId;
    public GMConfigUserInfoForSegment userInfo;

    public static class Builder {
        private final GMAdConfig config = new GMAdConfig();

        public Builder setAppId(String appId) { config.appId = appId; return this; }

        /**
         * This and the next two setters discard values the SDK builder keeps.
         */
        public Builder setAppName(String appName) { return this; }

        public Builder setPublisherDid(String publisherDid) { return this; }

        public Builder setDebug(boolean debug) { return this; }

        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment userInfo) { config.userInfo = userInfo; return this; }

        public GMAdConfig build() { return config; }
    }
}
