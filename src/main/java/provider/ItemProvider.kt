/*
 * Lets one subclass own a single view type in a BaseProviderMultiAdapter: it names the layout,
 * builds the holder from it, binds items in convert, and reacts to click callbacks. The adapter is
 * held only weakly, so getAdapter returns null before setAdapter runs or after the adapter is
 * collected. Child and long-click ids collect into lazily created lists.
 */
package provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.util.getItemView as inflateLayout
import java.lang.ref.WeakReference

/**
 * <pre>
 *     desc   : [BaseProviderMultiAdapter] 的 item 提供者，
 *              可以很方便地使用某个 [ItemProvider] 独立完成某个 ViewType 的视图创建、比如[onCreateViewHolder]、比如[convert]
 * </pre>
 */
abstract class ItemProvider<T> {

    /**
     * Must be assigned before first read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * A weak reference does not keep the adapter alive.
     */
    internal var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /**
     * NONE mode skips locking on first access; ids keep insertion order, duplicates included.
     */
    private val childClickIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }
    private val longClickIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    /**
     * 在适配器创建ViewHolder时调用，重写该方法进行一些初始化操作
     * @param viewHolder 新创建的ViewHolder
     * @param viewType   ViewHolder的类型
     */
    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) { }
    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun onViewAttachedToWindow(holder: BaseViewHolder) { }
    open fun onViewDetachedFromWindow(holder: BaseViewHolder) { }
    open fun onItemClick(helper: BaseViewHolder, view: View, data: T, position: Int) { }
    open fun onItemLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean { return false }
    open fun onItemChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) { }
    open fun onItemChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean { return false }
    abstract fun getDefItemViewType(): Int
    open fun getAdapter(): BaseProviderMultiAdapter<T>? {
        return adapterRef?.get()
    }

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) { }

    /**
     * By default, getItemView inflates getLayoutId() for parent; override this to build a custom
     * holder.
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.inflateLayout(getLayoutId()))
    }

    fun addChildClickViewIds(@IdRes vararg ids: Int) {
        for (id in ids) {
            childClickIds.add(id)
        }
    }

    fun addLongClickViewIds(@IdRes vararg ids: Int) {
        for (id in ids) {
            longClickIds.add(id)
        }
    }

    /**
     * Returns the live list, not a copy, so caller changes affect the provider.
     */
    fun getChildClickViewIds(): ArrayList<Int> {
        return childClickIds
    }

    fun getLongClickViewIds(): ArrayList<Int> {
        return longClickIds
    }

    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        adapterRef = WeakReference(adapter)
    }
}
