package utils

/** File-name helpers for the show-card images. */
object ImageHelper {
    /** The part after the last dot of [path], e.g. "gif" for "showcard/7.gif"; "" without a dot. */
    fun getExtension(path: String): String = path.substringAfterLast('.', "")

    fun extension(path: String): String = getExtension(path)
}
