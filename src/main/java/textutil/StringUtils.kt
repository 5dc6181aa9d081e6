/*
 * String equality that accepts nulls: two nulls are equal, null and text are not.
 */
package textutil

object StringUtils {
    fun isEqual(a: String?, b: String?): Boolean = a == b
}
