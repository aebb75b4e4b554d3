package snail.anysdk.utils.log;

/**
 * Stand-in for the channel SDK's logger factory, which no registry serves.
 */
public class LoggerFactory {
    public static Logger getLogger(Class<?> owner) {
        return new Logger(owner.getSimpleName());
    }
}
