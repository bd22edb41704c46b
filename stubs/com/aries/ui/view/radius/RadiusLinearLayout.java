/*
 * Stand-in for RadiusLinearLayout of AriesHoo's UIWidget (com.aries.ui.view.radius), which no registry serves:
 * a plain LinearLayout, so that the app's layouts inflate.
 */
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RadiusLinearLayout extends LinearLayout {
    public RadiusLinearLayout(Context context) {
        super(context);
    }

    public RadiusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
