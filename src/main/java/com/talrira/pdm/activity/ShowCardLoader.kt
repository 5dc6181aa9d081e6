package com.talrira.pdm.activity

import listeners.showOneCard
import state.AppState

/** Loads a small show card into the disease search's banner and keeps it for the next visit. */
suspend fun loadShowCard(activity: SearchActivity) {
    AppState.currentShowCard = showOneCard(activity, activity.smallShowCardView, true) ?: return
}
