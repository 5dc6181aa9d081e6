/*
 * Turns a left or right swipe on a RecyclerView row into a call to the listener, with dragging
 * disabled.
 */
package adapters

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Reports a row swiped away, left or right. */
class RecyclerItemTouchHelper(private val listener: RecyclerItemTouchHelperListener) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    interface RecyclerItemTouchHelperListener {
        fun onSwiped(viewHolder: RecyclerView.ViewHolder)
    }

    /**
     * Returning false means rows are never moved, matching the 0 drag flags.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    /**
     * The swipe direction is not passed on; both directions reach the same listener call.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener.onSwiped(viewHolder)
    }
}
