package DraveVo

/** A fragment told by [FragmentVisibility] when it becomes visible to the user or not. */
interface VisibilityListener {
    fun onVisibleChanged(isVisible: Boolean)

    fun setUserVisible(isVisible: Boolean)
}
