/*
 * Exposes TrackingStore's d, taking a Uri, as a suspend extension.
 */
package teltarel.tracking

import android.net.Uri

suspend fun TrackingStore.trackUri(uri: Uri) {
    d(uri)
}
