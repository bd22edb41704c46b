/*
 * Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: a load reports a fill, a show puts a
 * plain placeholder (a solid shape with the word "Ad") into the given container or activity, and every
 * full-screen show ends with its close callback.
 */
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The placeholder ad view, and the main thread that the callbacks come on. */
public final class AdPlaceholder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {
    }

    public static void post(Runnable callback) {
        MAIN.post(callback);
    }

    public static TextView create(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setBackgroundColor(0xFF607D8B);
        view.setMinHeight(120);
        return view;
    }

    /** Covers the activity with a placeholder, then takes it away and calls [onClose]. */
    public static void showFullScreen(Activity activity, Runnable onShow, Runnable onClose) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View ad = create(activity);
        content.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        onShow.run();
        post(() -> {
            content.removeView(ad);
            onClose.run();
        });
    }
}
