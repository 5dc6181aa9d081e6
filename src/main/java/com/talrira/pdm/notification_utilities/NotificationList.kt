/*
 * Lists every stored notification and lets the user delete them one at a time by swiping, or all
 * at once through a confirmation bar. onCreate reads all rows into notifications, calls
 * updateShowStatus, submits the list to NotificationListAdapter, and attaches a swipe helper whose
 * callback is onSwiped. The clear-all icon and the confirmation bar trade visibility: each of
 * their buttons hides one and shows the other. Every removal is reported in a Snackbar tinted with
 * the primary color, attached to the cached rl_parent layout. Back and any toolbar item start
 * HomeActivity and finish this screen.
 */
package com.talrira.pdm.notification_utilities

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.talrira.pdm.R
import com.talrira.pdm.activity.HomeActivity
import com.talrira.pdm.db.NotificationDBHelper
import com.talrira.pdm.db.NotificationDatabaseAdapter

import handlers.HomeClickHandler

import adapters.NotificationListAdapter
import adapters.RecyclerItemTouchHelper

import listeners.NotificationClickListener

import java.util.ArrayList
import java.util.LinkedHashMap

class NotificationList : AppCompatActivity(), RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    lateinit var alert_confirmation : LinearLayout
    lateinit var yes : TextView
    lateinit var no : TextView
    var clearAllButton : ImageView? = null
    var recyclerView: RecyclerView? = null
    lateinit var mAdapter: NotificationListAdapter
    lateinit var databaseAdapter: NotificationDatabaseAdapter
    /**
     * Filled on first lookup. Only rl_parent is ever stored, and a null lookup is not cached, so
     * it is retried next time.
     */
    var viewCache: MutableMap<Int?, View?> = LinkedHashMap()
    /**
     * Submitted in onCreate and emptied by the yes handler. onSwiped submits a freshly loaded list
     * instead, so swipes leave this list unchanged.
     */
    var notifications: ArrayList<NotificationDBHelper> = ArrayList<NotificationDBHelper>()
    private var from: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_list)

        val notificationToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(notificationToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Notifications")

        from = intent.getStringExtra("from")
        clearAllButton = findViewById(R.id.clear_all)
        recyclerView = findViewById(R.id.notification_list)
        alert_confirmation = findViewById(R.id.confirmation_alert)
        yes = findViewById(R.id.yes)
        no = findViewById(R.id.no)


        databaseAdapter = NotificationDatabaseAdapter(this@NotificationList)
        mAdapter = NotificationListAdapter(this)
        //get all notification
        databaseAdapter.open()
        try {
            notifications = databaseAdapter.allNotification
        } finally {
            databaseAdapter.close()
        }

        //Update Show Status
        databaseAdapter.open()
        try {
            databaseAdapter.updateShowStatus()
        } finally {
            databaseAdapter.close()
        }

        mAdapter.submitList(notifications)
        recyclerView?.apply {
            // Tells RecyclerView that item changes never resize the RecyclerView itself, so list
            // updates can skip a full layout pass.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@NotificationList)
            adapter = mAdapter
        }

        // RecyclerItemTouchHelper gets this activity as its listener, which is how a swipe reaches
        // onSwiped.
        val swipeHel = ItemTouchHelper(RecyclerItemTouchHelper(this))
        swipeHel.attachToRecyclerView(recyclerView)

        mAdapter.clickListener = NotificationClickListener(this)


        // With an empty list, this only shows a short notice and leaves the confirmation bar on
        // screen. Otherwise it deletes every row in the database, swaps the bar back for the
        // clear-all icon, empties the list and refreshes the adapter.
        yes.setOnClickListener {
            if (notifications.isEmpty()){
                // rl_parent is looked up once and then served from viewCache. The cast below
                // requires the view to be a RelativeLayout.
                val notificationView = (viewCache[R.id.rl_parent] ?: findViewById<View>(R.id.rl_parent).also {
                    if (it != null) {
                        viewCache[R.id.rl_parent] = it
                    }
                })
                val snackbar = Snackbar.make(notificationView as RelativeLayout, "Currently, no notifications available!", Snackbar.LENGTH_SHORT)
                snackbar.setAction("Ok", HomeClickHandler(snackbar, 4))
                snackbar.view.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.primary))
                // The Snackbar's first child is cast to SnackbarContentLayout to reach the action
                // button, so the "Ok" text can be colored white.
                val textView: TextView = ((snackbar.view as ViewGroup).getChildAt(0) as? SnackbarContentLayout)!!.actionView
                textView.setTextColor(resources.getColor(R.color.white))
                snackbar.show()
            }else{
                databaseAdapter.open()
                try {
                    databaseAdapter.deleteAllNotification()
                } finally {
                    databaseAdapter.close()
                }
                alert_confirmation.visibility = View.GONE
                clearAllButton?.visibility = View.VISIBLE
                notifications.clear()
                // submitList gets back the same list instance, now empty. notifyDataSetChanged
                // makes the RecyclerView rebind whatever the adapter does with an identical list.
                mAdapter.submitList(notifications)
                mAdapter.notifyDataSetChanged()
                val notificationView = (viewCache[R.id.rl_parent] ?: findViewById<View>(R.id.rl_parent).also {
                    if (it != null) {
                        viewCache[R.id.rl_parent] = it
                    }
                })
                val snackbar = Snackbar.make(notificationView as RelativeLayout, "All Notification Removed", Snackbar.LENGTH_SHORT)
                snackbar.setAction("Ok", HomeClickHandler(snackbar, 4))
                snackbar.view.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.primary))
                val textView: TextView = ((snackbar.view as ViewGroup).getChildAt(0) as? SnackbarContentLayout)!!.actionView
                textView.setTextColor(resources.getColor(R.color.white))
                snackbar.show()
            }

        }

        // Cancels: hides the bar and restores the clear-all icon, with no change to the data.
        no.setOnClickListener {
            alert_confirmation.visibility = View.GONE
            clearAllButton?.visibility = View.VISIBLE
        }

        // Only reveals the confirmation bar; nothing is deleted until yes is pressed.
        clearAllButton!!.setOnClickListener {
            alert_confirmation.visibility = View.VISIBLE
            clearAllButton?.visibility = View.GONE
        }

    }


    /**
     * The back key always starts a new HomeActivity and finishes this screen, whatever the from
     * extra held.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.startActivity(Intent(this@NotificationList, HomeActivity::class.java))
            this.finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Every toolbar item, including the up arrow, leaves the same way as the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        this.startActivity(Intent(this@NotificationList, HomeActivity::class.java))
        this.finish()
        return super.onOptionsItemSelected(item)
    }

    /**
     * The swiped row's adapter position indexes currentList, and that row's serial deletes it from
     * the database. The whole table is then reloaded and submitted, so the adapter compares lists
     * rather than removing one item. For example, swiping position 2 of five rows deletes that
     * serial and submits the remaining four. Holders of any other type are ignored. This notice
     * uses LENGTH_LONG, while the clear-all notices use LENGTH_SHORT.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is NotificationListAdapter.ViewHolder) {
            val position: Int = viewHolder.adapterPosition
            val helper: NotificationDBHelper = mAdapter.currentList[position]
            // remove the item from recyclerview
            databaseAdapter.open()
            try {
                databaseAdapter.deleteNotificationByID(helper.serial)
                mAdapter.submitList(databaseAdapter.getAllNotification())
            } finally {
                databaseAdapter.close()
            }

            val notificationView = (viewCache[R.id.rl_parent] ?: findViewById<View>(R.id.rl_parent).also {
                if (it != null) {
                    viewCache[R.id.rl_parent] = it
                }
            })
            val snackbar = Snackbar.make(notificationView as RelativeLayout, "Notification Removed", Snackbar.LENGTH_LONG)
            snackbar.setAction("Ok", HomeClickHandler(snackbar, 4))
            snackbar.view.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.primary))
            val textView: TextView = ((snackbar.view as ViewGroup).getChildAt(0) as? SnackbarContentLayout)!!.actionView
            textView.setTextColor(resources.getColor(R.color.white))
            snackbar.show()
        }
    }

    companion object{
        const val defaultValue = 0x0000
    }

}
