/*
 * Asks the platform TopicsManager for topics and returns them as a TopicsResult of TopicItem
 * values. getTopics passes this instance to fetchTopics, which takes its request from
 * buildRequest, so a subclass that overrides buildRequest changes what is sent. The callback API
 * is wrapped in a cancellable coroutine, so callers suspend until a result or an error arrives.
 */
package app.topics.manager

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.os.OutcomeReceiver
import app.topics.sdk.TopicsRequestCompat
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsFetcher(val mTopicsManager: TopicsManager) {


    private suspend fun fetchTopics(manager: TopicsFetcher, request: TopicsRequest): TopicsResult {
        val getTopicsRequest = manager.buildRequest(request)
        // Runnable::run runs the callback on whatever thread delivers it. onError resumes with the
        // exception, so getTopics throws it to the caller.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            manager.mTopicsManager.getTopics(
                getTopicsRequest,
                Runnable::run,
                object : OutcomeReceiver<GetTopicsResponse, Exception> {


                    override fun onError(error: Exception) {
                        continuation.resumeWithException(error)
                    }

                    override fun onResult(result: GetTopicsResponse) {
                        continuation.resume(result)
                    }
                }
            )
        }
        // The id, taxonomy version and model version of each topic are copied in response order. A
        // response with no topics gives an empty result.
        val topics = ArrayList<TopicItem>()
        for (topic in response.topics) {
            val taxonomyVersion = topic.taxonomyVersion
            val modelVersion = topic.modelVersion
            val topicId = topic.topicId
            topics.add(TopicItem(topicId, taxonomyVersion, modelVersion))
        }
        return TopicsResult(topics)
    }


    /**
     * The request comes from TopicsRequestCompat's builder with its settings applied.
     */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        val builder = TopicsRequestCompat.applySettings(TopicsRequestCompat.createBuilder())
        val sdkRequest = builder.build()
        return sdkRequest
    }

    open suspend fun getTopics(request: TopicsRequest): TopicsResult {
        return fetchTopics(this, request)
    }

}
