package app.topics.request

import app.topics.manager.TopicsFetcher

/**
 * Holds the fetcher that loads the topics.
 */
class TopicsAsyncClient(val fetcher: TopicsFetcher)
