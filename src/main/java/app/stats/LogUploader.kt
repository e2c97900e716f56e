package app.stats

/**
 * Marker interface; it declares no members.
 */
interface LogUploader
