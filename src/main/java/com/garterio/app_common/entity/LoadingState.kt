package com.garterio.app_common.entity

/**
 * Progress of a load that a screen shows a loading dialog for: view models post IDLE and
 * LOADING; a web page's client posts START, FINISH or ERROR.
 */
enum class LoadingState {
    IDLE,
    LOADING,
    START,
    FINISH,
    ERROR,
}
