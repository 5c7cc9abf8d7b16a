package app.core.common.event;

/**
 * Posted by the player's more panel: cache the current episode.
 */
public class CacheEvent {
}
