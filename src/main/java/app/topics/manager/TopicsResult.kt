package app.topics.manager

/**
 * The topics returned, in the platform's order.
 */
data class TopicsResult(val topics: List<TopicItem>)
