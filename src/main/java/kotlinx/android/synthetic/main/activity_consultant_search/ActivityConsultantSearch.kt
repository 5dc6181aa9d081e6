/*
 * Adds three Activity properties for the consultant search screen. Each read calls findViewById
 * anew rather than holding a reference.
 */
package kotlinx.android.synthetic.main.activity_consultant_search

import android.app.Activity
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.talrira.pdm.R

val Activity.searchView: SearchView get() = findViewById(R.id.searchView)
val Activity.rv_searched_doc: RecyclerView get() = findViewById(R.id.rv_searched_doc)
val Activity.iv_adv_search: ImageView get() = findViewById(R.id.iv_adv_search)
