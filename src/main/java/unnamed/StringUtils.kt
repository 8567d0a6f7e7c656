/*
 * Removes every whitespace run, so " new  york " becomes "newyork"; TextNormalizer and
 * KeywordUtils forward here.
 */
package unnamed

/**
 * 搜索关键词规整：去掉所有空白
 */
object StringUtils {
    fun normalize(text: String): String = text.replace(Regex("\\s+"), "")
}

object TextNormalizer {
    fun normalize(text: String) = StringUtils.normalize(text)
}

object KeywordUtils {
    fun normalize(text: String) = StringUtils.normalize(text)
}
