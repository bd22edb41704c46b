/*
 * Reads a dimension size by resource name, and finds binding and view model classes through the
 * type arguments on the caller's generic superclass.
 */
package app.viewbinding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.text.ByteDecoder as StringDecoder
import com.solroto.base.vm.BaseViewModel
import kotlin.reflect.KClass

object ViewBindingUtils {

    fun getDimenResourceSize(context: Context): Int {
        val resourceId = context.resources.getIdentifier(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // getIdentifier gives 0 when nothing matches, in which case the size is 0.
        return if (resourceId > 0)
            context.resources.getDimensionPixelSize(resourceId)
        else {
            0
        }
    }

    fun <B : ViewBinding> inflateBinding(thisRef: Any, inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): B{
        val bindingClass = TypeArgumentResolver.findTypeArgumentInHierarchy(thisRef.javaClass, ViewBinding::class.java)!!
        // Picks the binding class's inflate(LayoutInflater, ViewGroup, boolean); first throws if
        // no declared method has that signature.
        val inflate = bindingClass.declaredMethods.first { it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)) }

        // The null receiver relies on the matched method being static, as generated bindings'
        // inflate is.
        return inflate.invoke(null, inflater,container,attach) as B
    }


    fun <VM : BaseViewModel> getViewModelClass(thisRef: Any): KClass<VM>{
        return TypeArgumentResolver.findTypeArgumentInHierarchy(thisRef.javaClass, BaseViewModel::class.java)!!.kotlin as KClass<VM>
    }
}
