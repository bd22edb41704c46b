/*
 * Item binder whose onCreateViewBinding finds the ViewBinding class among the subclass's generic
 * arguments. It reflectively calls a static method on that class with (inflater, parent, false),
 * then passes the result to onViewBindingCreated. pageInterface reads the adapter's owner
 * provider.
 */
package page.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.text.ByteDecoder as StringDecoder
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.obrato.adapter.AppAdapter

/**
 * Creates the item's binding by reflection from the [ViewBinding] type argument of the subclass.
 * */
abstract class BaseViewBindingBinder<T, VB: ViewBinding>: QuickViewBindingItemBinder<T, VB>() {
    val pageInterface: PageInterface
        get() = (this.adapter as? AppAdapter
            ?: throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))).ownerProvider
    override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): VB {
        val bindingClass = TypeArgumentFinder.findSuperTypeArgument(this::class.java, ViewBinding::class.java)!!
        val method = bindingClass.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java)
        @Suppress("UNCHECKED_CAST")
        val viewBinding = method.invoke(null, layoutInflater, parent, false) as VB
        onViewBindingCreated(viewBinding)
        return viewBinding
    }
    /**
     * Called once for each new binding, before it is returned.
     */
    open fun onViewBindingCreated (viewBinding: VB) {}
}
