/*
 * Appends an exception's message to the caller's builder, then logs the builder's contents under
 * the given tag.
 */
package logging;

import com.tencent.mm.opensdk.utils.Log;

public final class Logger
{
    public static void logError(Exception e, StringBuilder builder, String type)
    {
        builder.append(e.getMessage());
        Log.e(type, builder.toString());
    }
}
