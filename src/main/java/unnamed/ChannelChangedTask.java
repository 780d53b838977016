package unnamed;

/**
 * After the session under a file session was replaced, opens its transfer channels on the new one.
 */
class ChannelChangedTask extends InitializedTask {

    ChannelChangedTask(RemoteFileSession session) {
        super(session);
    }
}
