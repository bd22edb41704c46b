/*
 * Finds, by reflection, a superclass generic argument assignable to a tag type, walking up the
 * class chain.
 */
package page.binding

import java.lang.reflect.ParameterizedType

internal object TypeArgumentFinder {
    fun findTypeArgument(cls: Class<*>, tag: Class<*>): Class<*>? {
        val genericSuperclass = cls.genericSuperclass
        // Classes whose superclass is not generic yield null here, so the caller moves one level
        // up.
        if (genericSuperclass !is ParameterizedType) return null
        for (type in genericSuperclass.actualTypeArguments) {
            if (type is Class<*>) {
                if (tag.isAssignableFrom(type)) return type
            } else if (type is ParameterizedType) {
                val raw = type.rawType
                if (raw is Class<*>) {
                    if (tag.isAssignableFrom(raw)) return raw
                }
            }
        }
        return null
    }
    fun findSuperTypeArgument(cls: Class<*>, tag: Class<*>): Class<*>? {
        var cursor: Class<*> = cls
        var result: Class<*>? = null
        while (result == null) {
            result = findTypeArgument(cursor, tag)
            // If no class up the chain matches, the superclass eventually becomes null and !!
            // throws NullPointerException.
            cursor = cursor.superclass!!
        }
        return result
    }
}
