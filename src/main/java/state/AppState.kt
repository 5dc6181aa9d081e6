package state

import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardModel

/**
 * Process-wide state: the show card loaded for the search screens (one card, reached as
 * [current], [preloadedShowCard] or [currentShowCard]) and whether a push arrived.
 */
object AppState {
    var current: ShowCardModel? = null

    var preloadedShowCard: ShowCardModel?
        get() = current
        set(value) {
            current = value
        }

    var currentShowCard: ShowCardModel?
        get() = current
        set(value) {
            current = value
        }

    var newNotificationArrived = false
}
