// Stand-in for Egloo's GlBindable (com.otaliastudios.opengl; no registry serves Egloo): a GL object that binds.
package glutil

interface Bindable {
    fun bind()
    fun unbind()
}
