/*
 * Provides a Fragment base whose view comes from a ViewBinding of type B rather than a layout id.
 * createView builds the binding through the overridable createBinding, stores it in the lateinit
 * binding and returns its root. isBindingInitialized lets code that may run before createView, or
 * without it, check first.
 */
package com.solroto.base.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.solroto.base.base.BaseFragment
import app.text.ByteDecoder as StringDecoder
import app.viewbinding.ViewBindingUtils

/**
 * 基于ViewBinding的Fragment,子类通过泛型提供ViewBinding的支持
 * @param B ViewBinding
 */
abstract class BindingFragment<B : ViewBinding>() : BaseFragment() {

    /**
     * The renamed JVM accessors avoid clashing with the explicit getBinding and setBinding
     * methods, which would otherwise have the same JVM signatures.
     */
    @get:JvmName("obtainBinding") @set:JvmName("assignBinding") lateinit var binding: B

    /**
     * 子类无需提供布局id
     */
    override fun getLayoutId(): Int =
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + javaClass.simpleName)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        setBinding(createBinding())
        return getBinding().root
    }

    fun setBinding(binding: B) {
        this.binding = binding
    }

    fun getBinding(): B = binding

    open fun createBinding(): B {
        return ViewBindingUtils.inflateBinding(
            this@BindingFragment, layoutInflater, null, false
        )
    }

    /**
     * Reading an unset lateinit property throws UninitializedPropertyAccessException, so callers
     * can test with this first.
     */
    fun isBindingInitialized(): Boolean {
        return this::binding.isInitialized
    }
}
