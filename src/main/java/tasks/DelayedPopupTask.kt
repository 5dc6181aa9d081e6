/*
 * A Runnable that performs one of several deferred UI steps, chosen by index, on a target with an
 * optional value. Index 12 fills a generic's half-screen slider with value-added content. Indexes
 * 14 and 15 show an investigation screen's popup centred on its window. Index 18 shows a dialog
 * unless the activity passed as value is finishing, and 19 shows a random show card on a system
 * details screen. Any other index does nothing, and a target or value of the wrong type makes its
 * cast throw.
 */
package tasks

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.talrira.pdm.R
import com.talrira.pdm.activity.DrugDetailsForGenericShow
import com.talrira.pdm.activity.InvestigationDetailsActivity
import com.talrira.pdm.activity.InvestigationDetailsActivity1
import com.talrira.pdm.activity.SystemDetailsActivity
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardModel
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentModel
import listeners.showCardFile
import java.util.Random

/**
 * UI steps posted to run later on the main thread; [index] names the call site and decides what
 * [target] and [value] are.
 */
class DelayedPopupTask(private val target: Any, private val value: Any?, private val index: Int) : Runnable {

    override fun run() {
        when (index) {
            12 -> showSlider(target as DrugDetailsForGenericShow, value as ValueAddedContentModel)
            14 -> {
                val screen = target as InvestigationDetailsActivity
                // The popup is skipped while the activity is finishing, and a null popupWindow
                // shows nothing.
                if (!screen.isFinishing) screen.popupWindow?.showAtLocation(screen.window.decorView, Gravity.CENTER, 0, 0)
            }
            15 -> {
                val screen = target as InvestigationDetailsActivity1
                if (!screen.isFinishing) screen.popupWindow?.showAtLocation(screen.window.decorView, Gravity.CENTER, 0, 0)
            }
            // Here value is the owning activity and target is the dialog.
            18 -> if (!(value as Activity).isFinishing) (target as Dialog).show()
            19 -> {
                @Suppress("UNCHECKED_CAST")
                showCard(target as SystemDetailsActivity, value as List<ShowCardModel>)
            }
        }
    }

    /** The generic's value-added content: its title, its HTML and the read-more link. */
    private fun showSlider(screen: DrugDetailsForGenericShow, content: ValueAddedContentModel) {
        // The same title goes into all three title views of the slider layout.
        for (id in intArrayOf(R.id.tv_mainTitle_sliderbar_halfLayout, R.id.tv_contentTitle_halfLayout, R.id.tvTitleMainContent)) {
            screen.findViewById<TextView>(id).text = content.title
        }
        // Null content loads an empty page, and the null base URL leaves relative links in the
        // HTML unresolved.
        screen.findViewById<WebView>(R.id.wvSliderData)
            .loadDataWithBaseURL(null, content.content ?: "", "text/html", "UTF-8", null)
        val readMore = screen.findViewById<View>(R.id.cv_readMore_sliderView)
        // The tag holds the link even when it is null or empty, which is when the button is
        // hidden.
        readMore.tag = content.link
        readMore.visibility = if (content.link.isNullOrEmpty()) View.GONE else View.VISIBLE
        ((readMore as? ViewGroup)?.getChildAt(0) as? TextView)?.let { label ->
            content.button?.let { label.text = it }
        }
        // Hiding the show card and showing the half layout makes the slider take its place.
        screen.findViewById<View>(R.id.cv_showCard).visibility = View.GONE
        screen.findViewById<View>(R.id.clHalf).visibility = View.VISIBLE
    }

    /** One of the show cards chosen for this disease, from the images cached on the device. */
    private fun showCard(screen: SystemDetailsActivity, cards: List<ShowCardModel>) {
        // With no cards the small card is hidden, and the screen's showCard and showCardLoaded are
        // left unchanged.
        if (cards.isEmpty()) {
            screen.smallShowCard.visibility = View.GONE
            return
        }
        // nextInt(size) returns 0 to size − 1, so each card is equally likely; with one card that
        // card is always chosen.
        val card = cards[Random().nextInt(cards.size)]
        screen.showCard = card
        screen.showCardLoaded = true
        // If showCardFile gives null, the image is set from a null URI while the card is still
        // made visible.
        screen.smallShowCardImage.setImageURI(showCardFile(screen, card)?.let { Uri.fromFile(it) })
        screen.smallShowCard.visibility = View.VISIBLE
    }
}
