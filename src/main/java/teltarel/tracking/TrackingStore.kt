package teltarel.tracking

import android.net.Uri
import android.view.InputEvent

/**
 * Records attribution events: b reloads, c registers a source with its input event, d registers a
 * trigger.
 */
interface TrackingStore {
    /**
     * Suspend functions: callers must be inside a coroutine.
     */
    suspend fun b()

    suspend fun c(uri: Uri, event: InputEvent)

    suspend fun d(uri: Uri)
}
