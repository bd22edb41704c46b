package app.reporting

/** The kinds of ads; a report carries the kind's ordinal as its ad type. */
enum class AdConstants {
    SPLASH, BANNER, INTERSTITIAL, SOURCE, DEFAULT
}
