package clinical

import android.widget.ListView
import android.widget.TextView
import screens.clickRow
import screens.rowTexts
import screens.start
import com.talrira.pdm.R
import com.talrira.pdm.activity.ActivityPostDetails
import com.talrira.pdm.activity.NewsActivity
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The news feed from the stand-in server, and a post opened from it. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
    @Test
    fun feedListsPostsAndARowOpensThePost() {
        net.StandIn.url
        // Android starts the manifest's Picasso provider with the app; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val news = start(NewsActivity::class.java)
        val list = news.findViewById<ListView>(R.id.listView)
        net.StandIn.await { list.adapter != null }
        assertTrue(list.adapter.count > 0)
        val title = rowTexts(list, R.id.txName)[0]
        val post = start(ActivityPostDetails::class.java, clickRow(news, list, 0)!!)
        assertEquals(title, post.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(10, post.findViewById<TextView>(R.id.date).text.length)
    }
}
