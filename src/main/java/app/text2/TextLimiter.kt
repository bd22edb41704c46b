/*
 * Extension helpers that attach text watchers to an EditText: raw before, on and after change
 * callbacks, a string listener, a decimal-places trim, and a cap on total character weight where
 * ideographs in U+4E00..U+9FA5 may count more than one. Each EditText helper adds a new watcher
 * per call, so calling one twice stacks listeners.
 */
package app.text2

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.widget.EditText
import app.text.ByteDecoder as StringDecoder

fun EditText.addBeforeTextChangedCallback(callback: (CharSequence?, Int, Int, Int) -> Unit) {
    addTextChangedListener(object : TextWatcherAdapter() {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            callback(s, start, count, after)
        }
    })
}

fun EditText.limitWeight(
    maxWeight: Int,
    chineseWeight: Int = 1,
) {
    addTextChangedListener(object : TextWatcherAdapter() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // The watcher detaches itself while it may rewrite the text, so setText does not
            // re-enter this callback. It reattaches at the end whether or not anything was cut.
            removeTextChangedListener(this)
            val string = sequence?.toString() ?: ""
            fun getCharWeight(char: Char): Int {
                return when (char) {
                    in '\u4E00'..'\u9FA5' -> chineseWeight
                    else -> 1
                }
            }

            val characterWeights = string.map(::getCharWeight)
            // 累加字符的重量
            val totalWeight = characterWeights.sum()

            // 如果总重量超过最大字符数，阻止输入超出的字符
            if (totalWeight > maxWeight) {
                // Keeps the longest prefix that fits. With maxWeight 5 and chineseWeight 2,
                // "ab中文c" weighs 7 and becomes "ab中" (weight 4), since adding 文 would reach 6.
                val truncatedString = mutableListOf<Char>()
                for (char in string) {
                    val currentTotalWeight = truncatedString.map(::getCharWeight).sum()
                    if (currentTotalWeight + getCharWeight(char) <= maxWeight) {
                        truncatedString.add(char)
                    } else {
                        break
                    }
                }

                setText(String(truncatedString.toCharArray()))
                // The kept length in chars equals the list size, so the cursor lands at the end.
                setSelection(truncatedString.size)
            }
            addTextChangedListener(this)
        }
    })
}

fun EditText.setDecimalPlaces(decimalPlaces: Int) {
    inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
    addOnTextChangedCallback { text, _, _, _ ->
        if (!TextUtils.isEmpty(text) && text?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true) {
            // Measures the segment right after the first separator. With decimalPlaces 2, a
            // 3-digit segment gives length 1, so one trailing char is cut. The setText re-enters
            // this callback, but the trimmed text no longer exceeds the limit, so it stops there.
            val length = text.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()))[1].length - decimalPlaces
            if (length > 0) {
                val updatedText = text.subSequence(0, text.length - length)
                setText(updatedText)
                setSelection(updatedText.length)
            }
        }
    }
}

/**
 * Uses the same range test as the local function in limitWeight, as a top-level function;
 * getCharWeight2 only delegates here.
 */
fun getCharWeight(char: Char, chineseWeight: Int): Int {
    val isChinese = char in '\u4E00'..'\u9FA5'
    return if (isChinese) chineseWeight else 1
}

fun getCharWeight2(char: Char, chineseWeight: Int): Int {
    return getCharWeight(char, chineseWeight)
}

fun EditText.addStringTextListener(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcherAdapter() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            val string = sequence?.toString() ?: ""
            block(string)
        }
    })
}

fun EditText.addAfterTextChangedListener(block: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            block(s)
        }
    })
}

fun EditText.addOnTextChangedCallback(callback: (CharSequence?, Int, Int, Int) -> Unit) {
    addTextChangedListener(object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            callback(s, start, before, count)
        }
    })
}
