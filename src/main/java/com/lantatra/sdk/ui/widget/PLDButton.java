package com.lantatra.sdk.ui.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The button a script's button cell shows. ButtonNode styles it (text, colours, background, enabled
 * state) and swaps its colours while it is pressed; the widget itself is a plain button.
 */
public class PLDButton extends AppCompatButton {

    public PLDButton(Context context) {
        super(context);
    }
}
