package app.core.common.event;

/**
 * Posted by the player's more panel: collect the video, or uncollect it when collected.
 */
public class CollectEvent {
}
