/*
 * Exposes TrackingStore's c, taking a Uri and an InputEvent, as a suspend extension.
 */
package teltarel.tracking

import android.net.Uri
import android.view.InputEvent

suspend fun TrackingStore.trackInputEvent(uri: Uri, event: InputEvent) {
    c(uri, event)
}
