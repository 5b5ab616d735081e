// Stand-in for Baidu push (com.baidu.android.pushservice), which is not available here.
package com.baidu.android.pushservice;

import android.content.Context;

/**
 * Custom notification style for pushed notifications: layout, view ids, flags, defaults and icons.
 */
public class CustomPushNotificationBuilder {
    private int layoutId;
    private int iconId;
    private int titleId;
    private int textId;
    private int flags;
    private int defaults;
    private int statusbarIcon;
    private int layoutDrawable;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconId, int titleId, int textId) {
        this.layoutId = layoutId;
        this.iconId = iconId;
        this.titleId = titleId;
        this.textId = textId;
    }

    public void setNotificationFlags(int flags) {
        this.flags = flags;
    }

    public void setNotificationDefaults(int defaults) {
        this.defaults = defaults;
    }

    public void setStatusbarIcon(int statusbarIcon) {
        this.statusbarIcon = statusbarIcon;
    }

    public void setLayoutDrawable(int layoutDrawable) {
        this.layoutDrawable = layoutDrawable;
    }
}
