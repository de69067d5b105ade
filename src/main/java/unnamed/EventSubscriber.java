package unnamed;

/**
 * A class whose @Subscribe methods EventRegistrar registers on the EventBus.
 */
public interface EventSubscriber {
}
