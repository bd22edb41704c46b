package events

/** Posted on the event bus when the home page has come up. */
class HomeEvent private constructor() {
    companion object {
        fun create() = HomeEvent()
    }
}
