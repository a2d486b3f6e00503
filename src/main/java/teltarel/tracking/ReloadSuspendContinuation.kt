/*
 * Exposes TrackingStore's b as a suspend extension that returns its result.
 */
package teltarel.tracking

suspend fun TrackingStore.reload() = b()
