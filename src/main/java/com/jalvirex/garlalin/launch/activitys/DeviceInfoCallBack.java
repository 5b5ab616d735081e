/*
 * Posts device details to the configured info URL when the scheduler fires it. It reads mobile,
 * IMEI, model and version from the member cache, which DeviceReportThread fills before passing
 * this callback to startTask.
 */
package com.jalvirex.garlalin.launch.activitys;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;

class DeviceInfoCallBack implements CallBack.SchedulerCallBack {
    final DeviceReportThread reportThread;

    DeviceInfoCallBack(DeviceReportThread reportThread) {
        this.reportThread = reportThread;
    }

    public void handler(MessageAction message) {
        String url = ConfigStore.getInfoUrl();
        Parameter parameter = new Parameter();
        // The cache is reached through the thread's activity, because this callback holds only the
        // thread; any key missing from the cache yields whatever the cache returns for it.
        String mobile = this.reportThread.activity.memberCache.getStringCacheItem("mobile");
        String imei = this.reportThread.activity.memberCache.getStringCacheItem("IMEI");
        String model = this.reportThread.activity.memberCache.getStringCacheItem("model");
        String version = this.reportThread.activity.memberCache.getStringCacheItem("version");
        parameter.addParameter("funcid", "205054");
        // The mobile parameter is left out when the number is null or empty, while imei, model and
        // version are added unconditionally.
        if (mobile != null && !"".equals(mobile)) {
            parameter.addParameter("mobile", mobile);
        }
        parameter.addParameter("imei", imei);
        parameter.addParameter("model", model);
        parameter.addParameter("version", version);
        new HttpRequest().post(url, parameter);
    }
}
