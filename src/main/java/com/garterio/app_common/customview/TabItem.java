/*
 * A view that only carries the text, icon and layout resource read from its XML attributes. Other
 * classes in the same package read these three final fields. The values are read once in the
 * constructor and never change afterwards.
 */
package com.garterio.app_common.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.garterio.app_common.R;

import androidx.appcompat.widget.TintTypedArray;

public final class TabItem extends View {
    final Drawable icon;
    final int layoutResId;
    final CharSequence text;

    public TabItem(Context context) {
        this(context, null);
    }

    public TabItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TintTypedArray obtain = TintTypedArray.obtainStyledAttributes(context, attributeSet, R.styleable.TabItem);
        this.text = obtain.getText(R.styleable.TabItem_android_text);
        this.icon = obtain.getDrawable(R.styleable.TabItem_android_icon);
        // Resolves to 0 when the attribute is absent, so 0 means no custom layout.
        this.layoutResId = obtain.getResourceId(R.styleable.TabItem_android_layout, 0);
        // The typed array is recycled only after all three reads. The fields keep the values they
        // already got.
        obtain.recycle();
    }
}
