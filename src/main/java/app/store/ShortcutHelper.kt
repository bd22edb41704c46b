/*
 * Publishes dynamic launcher shortcuts built from three parallel config lists of ids, labels and
 * icon resource ids, and each shortcut opens MainActivity with its id as the intent action. All
 * shortcuts are added in one call at the end, so an exception while building any of them is
 * printed and none are added.
 */
package app.store

import app.diagnostics.DeviceSupport
import com.obrato.common_app.AppContext
import com.obrato.common_app.ui.main.MainActivity

import android.content.Context
import android.content.Intent

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

object ShortcutHelper {
    fun createShortcuts(context: Context) {
        try {
            val sc = AppContext
            val shortcutIds = sc.config().shortcutIds()
            val shortcutNames = sc.config().shortcutLabels()
            val shortcutIcons = sc.config().shortcutIcons()
            // If any list is empty, nothing is published. The loop runs over the labels, so if ids
            // or icons are shorter, an index exception aborts the whole batch.
            if (shortcutIds.isEmpty() || shortcutNames.isEmpty() || shortcutIcons.isEmpty()) return

            val shortcuts = ArrayList<ShortcutInfoCompat>(shortcutNames.size)
            for (i in shortcutNames.indices) {
                var name = shortcutNames[i]
                if (DeviceSupport.isSupported() && name.contains("") == true) {
                    name = ""
                }
                val shortcut = ShortcutInfoCompat.Builder(context, shortcutIds[i])
                    .setIcon(IconCompat.createWithResource(context, shortcutIcons[i]))
                    .setShortLabel(name)
                    .setLongLabel(name)
                    .setIntent(Intent(context, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        // The shortcut id as action is what sets apart the intents of different
                        // shortcuts that share the same target activity.
                        action = shortcutIds[i]
                    })
                    .setDisabledMessage("disabled")
                    .build()
                shortcuts.add(shortcut)
            }
            ShortcutManagerCompat.addDynamicShortcuts(context, shortcuts)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
