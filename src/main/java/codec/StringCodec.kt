package codec

/**
 * The codec behind app.text.ByteDecoder. The app's hidden strings stay hidden:
 * this decodes nothing and gives an empty string for every input.
 */
class StringCodec {
    fun decode(seed: ByteArray, encrypted: ByteArray): String = ""
}
