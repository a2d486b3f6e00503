package app.topics.sdk

import android.adservices.topics.GetTopicsRequest

/**
 * Builds the platform's topics request: topics are asked for and recorded as observed.
 */
object TopicsRequestCompat {
    @JvmStatic
    fun createBuilder(): GetTopicsRequest.Builder = GetTopicsRequest.Builder()

    /**
     * true has the call recorded as an observation by this app.
     */
    @JvmStatic
    fun applySettings(builder: GetTopicsRequest.Builder): GetTopicsRequest.Builder =
        builder.setShouldRecordObservation(true)
}
