/*
 * Optional logging hook for the dispatchers; write accepts a null trace and swallows runtime
 * exceptions, so tracing never interrupts dispatch.
 */
package cn.jiguang.uniplugin_jpush.helper;

public interface EventTrace {
    void log(String message);

    static void write(EventTrace trace, String message) {
        if (trace == null) return;
        try {
            trace.log(message);
        } catch (RuntimeException ignored) {
            // Tracing failures are ignored.
        }
    }

    static String ownerId(Object owner) {
        return owner == null ? "none" : Integer.toHexString(System.identityHashCode(owner));
    }
}
