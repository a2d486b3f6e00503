/*
 * Checks the topics path against a Robolectric shadow of the platform TopicsManager. The shadow
 * answers each getTopics call on the given executor, with either the set failure or the canned
 * response. The test expects each platform Topic to become a TopicItem in the same order, then
 * expects the very same exception object to come back out of the fetcher.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.Topic
import android.adservices.topics.TopicsManager
import android.os.OutcomeReceiver
import app.topics.manager.TopicItem
import app.topics.manager.TopicsFetcher
import app.topics.manager.TopicsRequest
import app.topics.request.TopicsAsyncClient
import app.topics.request.TopicsSuspendLambda
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

/** The platform's topics service, answering from [answer]. */
@Implements(TopicsManager::class)
class ShadowTopicsManager {
    @Implementation
    fun getTopics(request: GetTopicsRequest, executor: Executor, receiver: OutcomeReceiver<GetTopicsResponse, Exception>) {
        executor.execute {
            val error = failure
            if (error != null) receiver.onError(error) else receiver.onResult(answer)
        }
    }

    companion object {
        /**
         * Static, so the test can choose the response before the call; it defaults to an empty
         * topic list.
         */
        var answer: GetTopicsResponse = GetTopicsResponse.Builder(emptyList()).build()
        /**
         * Checked before answer: while it is set, every call fails.
         */
        var failure: Exception? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTopicsManager::class])
class TopicsFetcherTest {
    val client = TopicsAsyncClient(object : TopicsFetcher(Shadow.newInstanceOf(TopicsManager::class.java)) {})

    @Test
    fun topicsAreMappedFromTheResponseInOrderAndErrorsAreThrown() = runBlocking {
        // Cleared first so the success half cannot see a failure left over from an earlier run.
        ShadowTopicsManager.failure = null
        // Topic takes taxonomy version, model version, then topic id, while TopicItem lists the id
        // first, so Topic(2, 5, 10010) must map to TopicItem(10010, 2, 5).
        ShadowTopicsManager.answer = GetTopicsResponse.Builder(listOf(Topic(2L, 5L, 10010), Topic(2L, 6L, 10020))).build()
        val result = TopicsSuspendLambda(client, TopicsRequest()).invoke(this)
        assertEquals(listOf(TopicItem(10010, 2L, 5L), TopicItem(10020, 2L, 6L)), result.topics)

        val failure = IllegalStateException("no consent")
        ShadowTopicsManager.failure = failure
        try {
            client.fetcher.getTopics(TopicsRequest())
            // Reached only if getTopics returned normally instead of throwing.
            throw AssertionError("the error was not thrown")
        } catch (e: IllegalStateException) {
            assertSame(failure, e)
        }
    }
}
