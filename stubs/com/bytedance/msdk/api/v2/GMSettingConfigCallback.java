// Stand-in for the GroMore SDK (not served): what GMAdManagerHolder calls.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
