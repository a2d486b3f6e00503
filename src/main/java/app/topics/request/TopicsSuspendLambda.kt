package app.topics.request

import app.topics.manager.TopicsRequest
import app.topics.manager.TopicsResult
import kotlinx.coroutines.CoroutineScope

// Coroutine body that loads the topics through the owner's fetcher.
class TopicsSuspendLambda(val owner: TopicsAsyncClient, val request: TopicsRequest) {
    /**
     * Delegates to the owner's fetcher, so any getTopics override there decides this result.
     */
    public final suspend fun invoke(scope: CoroutineScope): TopicsResult {
        return owner.fetcher.getTopics(request)
    }
}
