package util

/** Sorts a list of names in place, in natural (alphabetical) order. */
object ListSorter {
    fun sort(list: MutableList<String>) = list.sort()
}
