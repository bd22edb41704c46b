/*
 * Stand-in for RadiusTextView of AriesHoo's UIWidget (com.aries.ui.view.radius), which no registry serves:
 * a plain TextView, so that the app's layouts inflate.
 */
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RadiusTextView extends TextView {
    public RadiusTextView(Context context) {
        super(context);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
