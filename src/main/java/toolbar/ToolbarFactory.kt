/*
 * Builds toolbar views for a BaseActivity by inflating BaseToolbarBinding and letting a block
 * configure it. The title-only and right-text helpers are preset blocks passed to
 * createCustomToolbar. Each call inflates a fresh binding and returns only its root.
 */
package toolbar

import android.view.View
import com.solroto.base.base.BaseActivity
import com.solroto.base.databinding.BaseToolbarBinding

/**
 * <pre>
 *     desc   : block 为对 [BaseToolbarBinding] 对象的赋值操作，从而获得想要的 Toolbar
 * </pre>
 */
fun BaseActivity.createCustomToolbar(block: BaseToolbarBinding.() -> Unit): View {
    // Inflated without a parent, so the caller decides where the returned root is attached.
    val binding = BaseToolbarBinding.inflate(layoutInflater)
    binding.block()
    return binding.root
}

/**
 * <pre>
 *     desc   : 可以创建一个带有右侧文字的 Toolbar，右侧 TextView 可点击
 * </pre>
 */
fun BaseActivity.createRightToolbar(title: String, rightText: String, onRightClick: () -> Unit, showBack: Boolean = true, showDivider: Boolean = false): View = createCustomToolbar {
    this.title.text = title
    rightTv.text = rightText
    rightTv.setOnClickListener { onRightClick.invoke() }
    back.visibility = if (showBack) View.VISIBLE else View.GONE
    // The qualified this is the activity, because a plain this inside the block is the binding.
    back.setOnClickListener { this@createRightToolbar.onBackPressed() }
    divider.visibility = if (showDivider) View.VISIBLE else View.GONE
}

/**
 * <pre>
 *     desc   : 创建一个简单的 Toolbar ，基本满足大部分场景了。
 *              如果你的 Toolbar 不满足现有场景的话，可以调用 [createCustomToolbar] 创建
 * </pre>
 */
fun BaseActivity.createSimpleToolbar(title: String, showBack: Boolean = true, showDivider: Boolean = false): View = createCustomToolbar {
    this.title.text = title
    back.visibility = if (showBack) View.VISIBLE else View.GONE
    back.setOnClickListener { this@createSimpleToolbar.onBackPressed() }
    divider.visibility = if (showDivider) View.VISIBLE else View.GONE
}
