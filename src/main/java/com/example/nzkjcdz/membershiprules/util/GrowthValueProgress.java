/*
 * A plain View with only the XML-inflation constructor, so it can appear in a layout but draws
 * nothing of its own.
 */
package com.example.nzkjcdz.membershiprules.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 成长值进度(会员规则界面的布局里有它,尚未使用)
 */
public class GrowthValueProgress extends View {
    public GrowthValueProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
