package adapters

import android.content.Context
import android.widget.ArrayAdapter
import com.talrira.pdm.R

/** A spinner of plain strings: occupations, dialing codes. */
class StringSpinnerAdapter(context: Context, items: List<String>) :
    ArrayAdapter<String>(context, R.layout.spinner_item, items) {
    constructor(context: Context, items: Array<String>) : this(context, items.asList())
}
