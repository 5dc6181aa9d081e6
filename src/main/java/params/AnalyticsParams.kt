package params

import android.os.Bundle

/** Builds an analytics event's parameters; [size] is the expected number of parameters. */
class AnalyticsParams(size: Int) {
    val bundle = Bundle(size)

    fun param(key: String, value: String) = bundle.putString(key, value)
}
