package selection

/** Told of the district picked in the advanced doctor search. */
interface DistrictSelectListener {
    fun loadDistrictData(id: String)
}
