package unnamed;

import org.apache.hc.client5.http.ConnectionKeepAliveStrategy;
import org.apache.hc.core5.http.HttpResponse;
import org.apache.hc.core5.http.protocol.HttpContext;
import org.apache.hc.core5.util.TimeValue;

public class KeepAliveStrategy implements ConnectionKeepAliveStrategy {


    public TimeValue getKeepAliveDuration(HttpResponse httpResponse, HttpContext httpContext) {
        return keepAliveDuration;
    }

    public static void setSuppressed(boolean suppressed) {
        KeepAliveStrategy.suppressed = suppressed;
    }

    public static boolean isSuppressed() {
        return suppressed;
    }

    public static boolean isEnabled() {
        return ! isSuppressed();
    }

    static {
        setSuppressed(true);
    }

    static TimeValue keepAliveDuration;
    private static boolean suppressed;

    static {
        keepAliveDuration = TimeValue.ofMilliseconds(60000L);
    }

}
