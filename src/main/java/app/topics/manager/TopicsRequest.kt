package app.topics.manager

/**
 * A request for the topics of this app's user.
 */
class TopicsRequest
