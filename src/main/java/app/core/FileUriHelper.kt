/*
 * Builds shareable URIs for files and attaches them to intents. It uses FileProvider or a plain
 * file URI depending on API level, and on Android N and later grants read access, plus write
 * access when asked.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object FileUriHelper {

    // From Android N on, file:// URIs cannot be shared, so a content:// URI from the FileProvider is used
    @JvmStatic
    fun getUriForFile(context: Context, authority: String, file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, authority, file)
        } else {
            Uri.fromFile(file)
        }
    }

    /**
     * A null or blank mimeType sets only the intent data; otherwise the data and type are set
     * together.
     */
    @JvmStatic
    @JvmOverloads
    fun setIntentData(
        context: Context,
        authority: String,
        intent: Intent,
        file: File,
        mimeType: String? = null,
        grantWrite: Boolean = false
    ) {
        val uri = getUriForFile(context, authority, file)
        if (mimeType.isNullOrBlank()) {
            intent.data = uri
        } else {
            intent.setDataAndType(uri, mimeType)
        }
        // Grant flags are added only on the branch where getUriForFile gave a FileProvider URI, so
        // intents before N carry none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (grantWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
        }
    }
}
