package app.view

/** Where a [CenteredChildLayout] places its child (see [OffsetAligner]). */
enum class CenterMode {
    /** centred on the screen */
    SCREEN,
    /** centred in the layout */
    CENTER,
    /** centred in the visible part of the layout */
    VISIBLE,
    /** centred in the visible part, measured once */
    CACHED;

    companion object {
        val DEFAULT = CENTER
    }
}
