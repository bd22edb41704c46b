package app.loading2

/** The load-event kinds that [Tracker.FACTORY] hands out. */
object Trackers {
    /** a silent load */
    @JvmStatic
    fun createSilent(): Tracker = LoadMode.NONE

    /** a load behind the full-screen loading view */
    @JvmStatic
    fun createDataLoading(): Tracker = LoadMode.DATA

    /** a load behind the pull-to-refresh indicator */
    @JvmStatic
    fun createRefresh(): Tracker = LoadMode.REFRESH
}
