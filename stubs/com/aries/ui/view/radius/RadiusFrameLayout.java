/*
 * Stand-in for RadiusFrameLayout of AriesHoo's UIWidget (com.aries.ui.view.radius), which no registry serves:
 * a plain FrameLayout, so that the app's layouts inflate.
 */
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RadiusFrameLayout extends FrameLayout {
    public RadiusFrameLayout(Context context) {
        super(context);
    }

    public RadiusFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
