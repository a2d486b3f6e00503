package app.topics.manager

/**
 * One topic, with the taxonomy and model versions it came from.
 */
data class TopicItem(val topicId: Int, val taxonomyVersion: Long, val modelVersion: Long)
