/*
 * Shows one news post passed in through the launching Intent. onCreate reads the title, date,
 * short_content and image_link extras, binds each to its view and hides any view whose extra is
 * missing or empty. Picasso fetches the image from the link. The title and date are parsed as HTML
 * into TextViews, and the content is placed after a fixed inline stylesheet and rendered in a
 * WebView. The back key and the toolbar home button both start NewsActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and finish this screen, and the home icon gets an ActivityClickListener
 * with index 0.
 */
package com.talrira.pdm.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import listeners.ActivityClickListener
import com.squareup.picasso.Picasso

class ActivityPostDetails : AppCompatActivity() {
    @JvmField
    var title: String? = null
    var date: String? = null
    /**
     * HTML body of the post. It is appended after the stylesheet, so its markup is styled by those
     * rules.
     */
    var shortContent: String? = null
    var imageLink: String? = null
    lateinit var contentWebView: WebView
    lateinit var titleView: TextView
    lateinit var dateView: TextView
    lateinit var imageView: ImageView
    lateinit var regularTypeface: Typeface
    lateinit var lightTypeface: Typeface
    lateinit var homeIcon: TextView
    lateinit var iconTypeface: Typeface

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_details)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("News Details")
        // Reads the launching Intent once into a local; the four extras below all come from it.
        val intent = intent
        // getStringExtra returns null for an absent extra. Each null or empty value hides its view
        // further down instead of showing blank content.
        title = intent.getStringExtra("title")
        date = intent.getStringExtra("date")
        shortContent = intent.getStringExtra("short_content")
        imageLink = intent.getStringExtra("image_link")

        regularTypeface = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")
        lightTypeface = Typeface.createFromAsset(assets, "fonts/Roboto-Light.ttf")
        contentWebView = findViewById<View>(R.id.content) as WebView
        titleView = findViewById<View>(R.id.title) as TextView
        dateView = findViewById<View>(R.id.date) as TextView
        imageView = findViewById<View>(R.id.image) as ImageView

        homeIcon = findViewById<View>(R.id.txHome) as TextView
        iconTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeIcon.setTypeface(iconTypeface)

        homeIcon.setOnClickListener(ActivityClickListener(this, 0))

        // A null or empty link leaves the image view hidden.
        if (imageLink == null || imageLink!!.isEmpty()) {
            imageView.setImageResource(R.drawable.medical_news)
            imageView.visibility = View.GONE
        } else {
            // Picasso.get() returns the shared Picasso instance. The load runs in the background
            // and the bitmap is set into imageView when it arrives, with no callback passed.
            Picasso.get().load(imageLink).into(imageView, null)
        }
        if (title == null || title!!.isEmpty()) {
            titleView.visibility = View.GONE
        } else {
            // Html.fromHtml parses tags and entities, so a title of "A &amp; B" is shown as "A &
            // B".
            titleView.setText(Html.fromHtml(title))
            titleView.setTypeface(regularTypeface)
        }
        if (shortContent == null || shortContent!!.isEmpty()) {
            contentWebView.visibility = View.GONE
        } else {
            // A single constant style block placed before every post's content, so editing it
            // changes how all posts render.
            val myDefaultStyle =
                "<style> .article{font-family: Raleway;}.article.card{ \tbox-shadow: none;\tmargin: 5px 0px;\tpadding-bottom: 30px;}.article.card > * {\tmargin: 0px 5px 5px 5px;}h1 {\tfont-size: 20px;\ttext-align: center;\ttext-transform: capitalize;\tfont-weight: bold;\tmargin-top: 15px !important;}h2 {\tfont-size: 18px;\tcolor: #fff;\tfont-weight: bold;\tbackground-color: #886aea;\tmargin: 25px 0px 15px 0px !important;\tpadding: 6px 5px;    background-image: -webkit-gradient(linear,left top,left bottom,color-stop(0.51, #0EB4F0),color-stop(1, #10A8E0));    background-image: -o-linear-gradient(bottom, #0EB4F0 51%, #10A8E0 100%);    background-image: -moz-linear-gradient(bottom, #0EB4F0 51%, #10A8E0 100%);    background-image: -webkitsystem-linear-gradient(bottom, #0EB4F0 51%, #10A8E0 100%);    background-image: -ms-linear-gradient(bottom, #0EB4F0 51%, #10A8E0 100%);    background-image: linear-gradient(to bottom, #0EB4F0 51%, #10A8E0 100%);}h4 {\tfont-size: 18px;\tcolor: #fff;\tfont-weight: bold;\tbackground-color: #47238e;\tmargin: 25px 0px 15px 0px !important;\tpadding: 6px 5px;}h1 {\tcolor: #020202;/*color: #6633cc;*/\tfont-size: 28px;\tfont-weight:bold;\t}h3 {\tfont-size: 15px;\tcolor: #000;\tmargin-bottom: 5px !important;\ttext-decoration: underline;\tfont-weight: bold;}* {\tfont-size: 16px;}sub, sup {    font-size: 75% !important;}p.img{\ttext-align: center;}p.img img{\tmax-width: 100%;\theight: auto;}p img{max-width: 100%;height: auto;}address{    /*border: 2px solid #94192b;*/    border: 2px solid #ff8a00;}code{    font-style: italic;    font-family: inherit;    font-size: 12px;    text-align: right;}.article.table, article-investigation {border: 1px solid #020202; width:97%;overflow:scroll;}.article.table tr td,.article.table tr th,.article.table td ul li,.article.table *,.article.table td em{\tfont-size: 12px;\tvertical-align: middle;}.largefont.article.table tr td,.largefont.article.table tr th,.largefont.article.table td ul li,.largefont.article.table *,.largefont.article.table td em{\tfont-size: 16px;}.smallfont.article.table tr td,.smallfont.article.table tr th,.smallfont.article.table td ul li,.smallfont.article.table *,.smallfont.article.table td em{\tfont-size: 10px;}.article.table tr td{border: 1px solid #020202;padding:3px;text-align:left;}.article.table tr th{\tcolor: #000;\tborder: 1px solid #020202;\tfont-weight:bold;\tbackground-color: #c6d9f1;\tpadding:2px;\tvertical-align:middle;}.article.table tr sup, .article.table tr sub {font-size: 6px;}.modalTable{width: 100%;}.generic{\tcolor: #387ef5;\tfont-weight: 700;\tfont-size: 17px;\ttext-decoration: none;}.generic:hover,.generic:active{\tcolor: #5f5d89;}.therapeutic{\tcolor: #338d11;\tfont-weight: 700;\tfont-size: 17px;\ttext-decoration: underline;}.ddLink {font-weight: bold; font-size: 16px; line-height:28px;text-decoration: none;}.sponsored-article{    /*height: 170px !important;*/}.bold{font-weight: bold;}.tab{padding-left:30px;}.double-tab, tab2{padding-left:60px;}.tripple-tab, tab3{padding-left:90px;}.red {color: #f90000}/*all List styles*//*unicode symbol list [depricated]*/.unilist{margin-left:8px !important;}.unilist li { list-style: none; line-height: 1.5em; }.unibull { float: left; width: 1.1em; }/*UL styles*/.squarebull li, .circlebull .squarebull li{ list-style: square;} /* class=squarebull  */.circlebull li{ list-style: circle;} /* class=circlebull  */.discbull li, .squarebull .discbull li{ list-style: disc;}     /* class=discbull  */.nonebull li{ list-style: none;}     /* class=nonebull  */.arrow li::before{content: \"\\0027A3\"; margin-left: -28px; margin-right:5px;font-size: 22px; }.arrow li { list-style: none;}.hand li::before{content: \"\\00261E\"; margin-left: -26px; margin-right:5px; font-size: 25px; } /*, p.hand::before*/.hand li { list-style: none;  font-style: italic; }.hand {\tmargin-bottom: 25px !important; margin-top: 25px !important;}.tik li::before{content: \"\\002714\";  margin-left: -28px; margin-right:5px;  }.tik li { list-style: none;}/*OL styles*/ol.uromanbull {list-style-type: upper-roman;}    /* class=uromanbull  */ol.lromanbull {list-style-type: lower-roman;}    /* class=lromanbull  */ol.ualphabull, .arrow .lalphabull {list-style-type: upper-alpha;}    /* class=ualphabull  */ol.lalphabull {list-style-type: lower-alpha;}    /* class=lalphabull  */ol.lgreekbull {list-style-type: lower-greek;}     /* class=lgreekbull  */ol, ul{\tmargin-left: 8px !important;\tmargin-bottom: 15px !important;}ol{\tlist-style-type: decimal}ul li {    list-style-type: disc;\t/*ul li*/}.article-investigation,.article-investigation .media-body,.article-investigation .media-body div,, .article-investigation .media-body .small,.article-investigation  .media-body p,{font-family: \"Raleway\";color: #000 !important;font-weight: 500;}.article-investigation h4{color: #04589f !important; font-size: 16px;font-weight: bold;}.article-investigation ol{\tlist-style-type: decimal}.article-investigation ul:not(.arrow),.article-investigation ul:not(.arrow) li{\tlist-style-type: disc;}.article-investigation ol,.article-investigation ul{\tmargin-left: 8px !important;}ol li, ul li{\tmargin-left: 6px}.investigation{font-weight: bold;}.ddLink{color: #000;}</style>"
            // For content "<p>Hi</p>" the page becomes the style block followed by "<p>Hi</p>",
            // one HTML string with the styles first.
            val text = "$myDefaultStyle$shortContent"
            contentWebView.settings.javaScriptEnabled = true
            contentWebView.getSettings()
            // Built-in zoom controls let the reader pinch-zoom wide tables and images.
            contentWebView.settings.setBuiltInZoomControls(true)
            // A transparent background lets the layout behind the WebView show around the page.
            contentWebView.setBackgroundColor(Color.TRANSPARENT)
            contentWebView.setWebChromeClient(WebChromeClient())

            // The page is read as UTF-8 HTML with no base URL, and the data is taken as it is,
            // not as base64 or URL-encoded text.
            contentWebView.loadDataWithBaseURL(
                null, text, "text/html", "UTF-8", null
            )

            // Turns off long-click handling on the WebView for the post content.
            contentWebView.setLongClickable(false)
        }
        if (date == null || date!!.isEmpty()) {
            dateView.visibility = View.GONE
        } else {
            // Keeps only the first ten characters before HTML parsing, dropping whatever follows
            // them. The extra must have at least ten characters, because substring throws
            // StringIndexOutOfBoundsException otherwise.
            dateView.text = Html.fromHtml(date!!.substring(0, 10))
            dateView.typeface = lightTypeface
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // This screen returns to NewsActivity rather than MainActivity. CLEAR_TOP reuses
                // an existing NewsActivity and drops anything above it.
                val i = Intent(this@ActivityPostDetails, NewsActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(i)
                finish()
                // Returning true consumes the back key, so the default handling does not also
                // finish the activity.
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Uses the same target and flag as the back key, so up and back lead to the same
                // list.
                val upIntent = Intent(this, NewsActivity::class.java)
                upIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(upIntent)
                finish()
                return true
            }
        }
        // Menu items other than home fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmField
        val defaultValue = 0
    }

}
