/*
 * Walks the platform list from the ad config and starts each named ad SDK holder. A holder is
 * started only when AdConfigManager's matching open flag is set.
 */
package com.qf.dfsk.adUtils;

import android.content.Context;

import com.qf.dfsk.Constants;
import com.qf.dfsk.adUtils.GromoreAd.GMAdManagerHolder;
import com.qf.dfsk.adUtils.KSAd.KSAdMgHolder;
import com.qf.dfsk.adUtils.SIGAd.SIGAdMgHolder;
import com.qf.dfsk.adUtils.TTAd.TTAdMgHolder;
import com.qf.dfsk.adUtils.YLHAd.YLHAdMgHolder;
import com.qf.dfsk.entitys.AdInfoEntity;

import java.util.List;

public class AdMgHolder {
    public static void init(Context context, List<AdInfoEntity.PlatformDataBean> platformDataBeans) {
        // A null or empty list starts nothing.
        if (platformDataBeans == null || platformDataBeans.isEmpty()) {
            return;
        }
        for (AdInfoEntity.PlatformDataBean bean : platformDataBeans) {
            // Unknown platform names match no case and are skipped. A name listed twice calls its
            // holder's init twice; for gm that only updates the stored app id, because
            // GMAdManagerHolder initializes once.
            switch (bean.getPlatform()) {
                case "csj":
                    if (AdConfigManager.isCSJOpen)
                        TTAdMgHolder.init(context, bean.getApp_id());
                    break;
                case "ks":
                    if (AdConfigManager.isKSOpen)
                        KSAdMgHolder.init(context, bean.getApp_id());
                    break;
                case "gm":
                    if (AdConfigManager.isGMOpen)
                        GMAdManagerHolder.init(context, bean.getApp_id());
                    break;
                case "sigmob":
                    // This branch passes Constants.getActivity() instead of the given context, and
                    // sends the app key as well as the app id.
                    if (AdConfigManager.isSMOpen)
                        SIGAdMgHolder.init(Constants.getActivity(), bean.getApp_id(), bean.getApp_key());
                    break;
                case "ylh":
                    if (AdConfigManager.isYLHOpen)
                        YLHAdMgHolder.init(context, bean.getApp_id());
                    break;
            }
        }

    }

}
