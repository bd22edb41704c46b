package app.result

/** Request codes for ResultFragment: [base] is the code of the next launch; each launch moves it on. */
object RequestCodes {
    var base = 1000
        private set

    fun setCurrent(code: Int) {
        base = code
    }
}
