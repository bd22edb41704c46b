/*
 * Writes plain text to the system clipboard through a service looked up by a decoded name; clear
 * replaces the current clip rather than removing it.
 */
package ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.text.ByteDecoder as StringDecoder

object ClipboardUtils {

    fun clear(context: Context) {
        copy(context,"","")
    }

    fun copy(context: Context, label: CharSequence, text: CharSequence) {
        // If the service is not a ClipboardManager, the as? cast yields null and nothing is
        // copied.
        val clipboardManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? ClipboardManager
        clipboardManager?.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
