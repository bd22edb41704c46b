// Stand-in for Egloo's GlBindable.use { } (com.otaliastudios.opengl; no registry serves Egloo).
package glutil

object GlRunner {
    /** Binds [bindable], runs [block], unbinds. */
    inline fun <T> run(bindable: Bindable, block: () -> T): T {
        bindable.bind()
        val result = block()
        bindable.unbind()
        return result
    }
}
