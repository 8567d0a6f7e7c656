/*
 * resolve returns its argument unchanged, and StringDecryptor, StringDecoder, JoinAccidentSolver,
 * StringCipher and c70 each forward to it, so all of them return text exactly as given.
 */
package unnamed

/**
 * 资源字符串解析：原样返回所给的字符串
 */
object StringResolver {
    @JvmStatic
    fun resolve(text: String) = text
}

object StringDecryptor {
    @JvmStatic
    fun decrypt(text: String) = StringResolver.resolve(text)
}

object StringDecoder {
    @JvmStatic
    fun decode(text: String) = StringResolver.resolve(text)
}

object JoinAccidentSolver {
    @JvmStatic
    fun decrypt(text: String) = StringResolver.resolve(text)
}

object StringCipher {
    @JvmStatic
    fun decipher(text: String) = StringResolver.resolve(text)
}

object c70 {
    fun o0oo0oO(text: String) = StringResolver.resolve(text)
}
