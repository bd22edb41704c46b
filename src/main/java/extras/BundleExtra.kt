package extras

import android.app.Activity
import kotlin.properties.ReadOnlyProperty

/** An activity's intent extra under [key], read where the property is read. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> bundleExtra(key: String) = ReadOnlyProperty<Activity, T?> { activity, _ -> activity.intent.extras?.get(key) as T? }
