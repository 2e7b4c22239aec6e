package event

/**
 * Posted on the EventBus after a successful login or bind.
 */
class EventAction
