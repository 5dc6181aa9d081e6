/*
 * Feeds a ViewPager one ImageView page per Advertise. instantiateItem builds and adds the page,
 * then returns the view itself as the page key, so isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package common

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.talrira.pdm.R
import com.talrira.pdm.db.Advertise
import java.io.IOException

/**
 * Home's sponsor banners: each page shows the banner's image from the assets, and a tap opens its
 * link.
 */
class BannerPagerAdapter(
    private val context: Activity,
    private val banners: ArrayList<Advertise>,
    private val activity: Activity
) : PagerAdapter() {

    override fun getCount(): Int = banners.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val banner = banners[position]
        val image = LayoutInflater.from(context).inflate(R.layout.item_banner, container, false) as ImageView
        // Falls back from xhdpi to hdpi to mdpi only when the name before it is null.
        val file = banner.xhdpi ?: banner.hdpi ?: banner.mdpi
        if (!file.isNullOrEmpty()) {
            try {
                // use closes the asset stream after decoding; a missing asset is logged, and the
                // page then has no image but still gets its description and click handler.
                context.assets.open(file).use { image.setImageBitmap(BitmapFactory.decodeStream(it)) }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        image.contentDescription = banner.name
        image.setOnClickListener(BannerClickListener(banner.url, activity, 0))
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
