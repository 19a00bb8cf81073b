package com.garterio.app_common.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.garterio.app_common.R;

import o.O000000;

public final class TabItem extends View {
    final Drawable icon;
    final int layoutResId;
    final CharSequence text;

    public TabItem(Context context) {
        this(context, null);
    }

    public TabItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The typed array must be released once all three attributes are read; the text and icon
        // are kept in final fields, so nothing reads it afterwards.
        O000000 obtain = O000000.OOO0(context, attributeSet, R.styleable.TabItem);
        this.text = obtain.OOOo(R.styleable.TabItem_android_text);
        this.icon = obtain.OOoo(R.styleable.TabItem_android_icon);
        // Zero means no custom layout was given for this tab.
        this.layoutResId = obtain.OO0O(R.styleable.TabItem_android_layout, 0);
        obtain.OOoo();
    }
}
