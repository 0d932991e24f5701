// Stand-in for the GroMore SDK (not served): what GMAdManagerHolder calls.
package com.bytedance.msdk.api.v2;

public class GMConfigUserInfoForSegment {
    public String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
