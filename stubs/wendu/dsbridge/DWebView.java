/*
 * Stand-in for DSBridge's DWebView (com.github.wendux:DSBridge-Android), which no registry serves:
 * a plain WebView, without the JavaScript bridge.
 */
package wendu.dsbridge;

import android.content.Context;
import android.webkit.WebView;

public class DWebView extends WebView {
    public DWebView(Context context) {
        super(context);
    }
}
