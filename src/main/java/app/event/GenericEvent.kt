package app.event

/**
 * Other Actions
 */
class GenericEvent protected constructor() : StatEvent(0)
