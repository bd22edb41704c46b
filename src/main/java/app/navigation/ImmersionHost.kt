package app.navigation

import com.gyf.immersionbar.ImmersionBar

/** A page that sets up the status bar through its ImmersionBar. */
interface ImmersionHost {
    fun initImmersionBar(immersionBar: ImmersionBar?)
}
