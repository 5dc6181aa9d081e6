package common

/** Values shared between screens for the running process. */
object GlobalData {
    /** The AI patient form's date of birth, "yyyy-MM-dd". */
    var dateOfBirth: String = ""
}
