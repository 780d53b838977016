package unnamed;

/**
 * The program's bus of cache events: an event posted is dispatched later on the Swing thread, so a
 * listener added on the Swing thread just after the post is told of it too.
 */
public class EventBus {

    final EventDispatcher dispatcher = new EventDispatcher();

    public EventDispatcher getDispatcher() {
        return dispatcher;
    }

    public void post(CacheEvent event) {
        App.tasks.submit(() -> dispatcher.dispatch(event));
    }
}
