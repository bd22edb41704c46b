/*
 * Finds the class a type argument resolves to. It reads generic superclass declarations, first on
 * one class and then up the superclass chain, and matches any argument assignable to a given base
 * type.
 */
package app.viewbinding

import java.lang.reflect.ParameterizedType

object TypeArgumentResolver {

    fun findTypeArgument(target: Class<*>, param: Class<*>): Class<*>? {
        // Only the generic superclass is read, so type arguments declared on interfaces are never
        // matched.
        val superClass = target.genericSuperclass
        if (superClass is ParameterizedType) {
            for (type in superClass.actualTypeArguments) {
                if (type is Class<*> && param.isAssignableFrom(type)) {
                    return type
                }else if (type is ParameterizedType && type.rawType is Class<*> && param.isAssignableFrom(type.rawType as Class<*>)){
                    return type.rawType as Class<*>
                }
            }
        }
        return null
    }

    fun findTypeArgumentInHierarchy(target: Class<*>, param: Class<*>): Class<*>? {
        var clazz: Class<*> = target
        var parameterClass: Class<*>? = null
        // Walks up the superclasses; fails if the hierarchy ends without a match
        while (parameterClass == null) {
            parameterClass = findTypeArgument(clazz, param)
            clazz = clazz.superclass as Class<*>
        }
        return parameterClass
    }
}
