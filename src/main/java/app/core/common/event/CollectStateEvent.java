package app.core.common.event;

/**
 * Whether the playing video is in the user's collection.
 */
public class CollectStateEvent {
    public boolean collected;

    /**
     * Public and mutable; subscribers read the field directly.
     */
    public CollectStateEvent(boolean collected) {
        this.collected = collected;
    }
}
