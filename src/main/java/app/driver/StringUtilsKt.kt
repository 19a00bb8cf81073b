package app.driver

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

// Every numeric segment is divided by 3; the first three results form the version
fun parseAppVersion(appVersion: String): String {
    // Each entry is a segment divided by 3 with integer division, e.g. "9.12.30" gives "3.4.10".
    val list: MutableList<Int?> = mutableListOf()
    val sb = StringBuilder()

    for (char in appVersion) {
        when {
            char.isDigit() -> {
                sb.append(char)
            }

            else -> {
                // Two separators in a row, or a leading one, hand an empty string to toInt and
                // throw NumberFormatException.
                list.add(sb.toString().toInt().div(3))
                sb.clear()
            }
        }
    }

    list.add(sb.toString().toInt().div(3))

    // Fewer than three segments throws IndexOutOfBoundsException; segments after the third are
    // dropped.
    return "${list[0].toString()}.${list[1]}.${list[2]}"
}

fun computeDigest(str: String): String {
    var result: String = ""
    // Strings of length 7 or less leave result empty, so only an empty buffer gets hashed.
    if (str.length > 7) {
        // Characters 4..6 are reversed and the whole is wrapped in fixed salts
        result =
            """SALT_PREFIX_PLACEHOLDER${str.substring(0, 4)}${str[6]}${str[5]}${str[4]}${str.substring(7, str.length)}SALT_SUFFIX_PLACEHOLDER"""
    }

    val charArr = result.toCharArray()
    // Every '4' becomes '8', including any inside the salts, before hashing.
    for (i in charArr.indices) {
        if (charArr[i] == '4') {
            charArr[i] = '8'
        }
    }

    val buffer = String(charArr).toByteArray(Charsets.UTF_8)
    return ByteHashing.hash(buffer)
}

@Throws(UnsupportedEncodingException::class)
fun URLDecode(input: String): String = URLDecoder.decode(input, "utf-8")

// Only space, tab, carriage return and line feed count as blank
val String?.isBlankOrNull: Boolean
    get() {
        // Null and the empty string both count as blank.
        if (this != null && "" != this) {
            for (char in this) {
                if (char != ' ' && char != '\t' && char != '\r' && char != '\n') {
                    return false
                }
            }
        }
        return true
    }

fun String?.orAboutBlank(): String = this ?: "about:blank"
