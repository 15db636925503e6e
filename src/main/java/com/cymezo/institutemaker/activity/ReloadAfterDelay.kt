package com.cymezo.institutemaker.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Retries loading the image after a short pause
class ReloadAfterDelay(
    private val activity: PreviewActivity,
    private val url: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Waits 500 ms and then reloads the same url. The scope argument is not read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        activity.loadImage(url)
    }
}
