/*
 * Resolves a service by reflection: it locates a manager class and its static instance field
 * through decoded names, then invokes a decoded method that takes a Class on that instance. Any
 * exception is printed and turns into null.
 */
package app.reflect2

import app.text.ByteDecoder as StringDecoder

object ServiceLocator {
    // Looks up a service through a singleton manager that is resolved by reflection.
    fun <T> lookupService(serviceClass: Class<T>): T? {
        return try {
            val managerClass = Class.forName(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val instanceField = managerClass.getDeclaredField(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The field may be non-public; get(null) then reads it as a static field.
            instanceField.isAccessible = true
            val managerInstance = instanceField.get(null)
            val getServiceMethod = managerClass.getMethod(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), Class::class.java
            )
            val service = getServiceMethod.invoke(managerInstance, serviceClass)
            service as T?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    inline fun <reified T : Any> lookupServiceReified(): T? {
        return lookupService(T::class.java)
    }
}
