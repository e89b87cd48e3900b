/*
 * A FrameLayout that only stores the id it is given.
 */
package com.wiyun.ad;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the WiYun ad SDK's banner view, which is not available here. It keeps the resource
 * id it is given, fetches and shows no ad, and, being an empty FrameLayout, takes no room.
 */
public class AdView extends FrameLayout
{
    private String resId;

    public AdView(Context context)
    {
        super(context);
    }

    public void setResId(String resId)
    {
        this.resId = resId;
    }

    /** No ad service is reached: nothing is fetched or shown. */
    public void requestAd()
    {
    }
}
