package adapters

import android.text.Html
import com.talrira.pdm.R
import com.talrira.pdm.activity.NewsActivity
import com.talrira.pdm.db.News

/** News posts: title (HTML), date and the start of the post text. */
class NewsAdapter(activity: NewsActivity, news: ArrayList<News>) :
    TextRowAdapter<News>(activity, news, R.layout.row_three, R.id.txName, R.id.txLine2, R.id.txLine3) {
    override fun texts(item: News): List<CharSequence?> = listOf(
        Html.fromHtml(item.title ?: "", Html.FROM_HTML_MODE_LEGACY),
        item.date?.take(10),
        Html.fromHtml(item.short_content ?: "", Html.FROM_HTML_MODE_LEGACY).toString().trim().take(120)
    )
}
