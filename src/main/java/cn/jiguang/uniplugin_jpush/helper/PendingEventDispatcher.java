/*
 * Keeps a queue of events for each type string and delivers them in order to one listener per
 * type, each tied to an owner object. Events published with no listener attached, or declined by a
 * listener returning false, stay queued until a later register or publish drains the queue again.
 * Each queue is capped at limit; on overflow the oldest entry not being delivered is dropped and
 * the overflow listener is told. Public methods are synchronized, and a per-channel draining flag
 * stops a listener that publishes or registers from inside onEvent from starting a nested drain.
 */
package cn.jiguang.uniplugin_jpush.helper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public final class PendingEventDispatcher<T> {
    public interface Listener<T> {
        boolean onEvent(T event);
    }

    public interface OverflowListener {
        void onOverflow(String type);
    }

    private static final class Channel<T> {
        Object owner;
        Listener<T> listener;
        /**
         * True while drain is looping for this channel; it defers reentrant drains and shields the
         * head entry, which is being passed to the listener, from eviction.
         */
        boolean draining;
        final LinkedList<T> pending = new LinkedList<>();
    }

    private final int limit;
    private final OverflowListener overflowListener;
    private final EventTrace trace;
    private final Map<String, Channel<T>> channels = new HashMap<>();

    public PendingEventDispatcher(int limit, OverflowListener overflowListener) {
        this(limit, overflowListener, null);
    }

    public PendingEventDispatcher(int limit, OverflowListener overflowListener, EventTrace trace) {
        if (limit < 1) throw new IllegalArgumentException("limit must be positive");
        this.limit = limit;
        this.overflowListener = overflowListener;
        this.trace = trace;
    }

    public synchronized void register(String type, Object owner, Listener<T> listener) {
        // Null or empty types, null owners and null listeners are ignored without a trace entry.
        if (type == null || type.isEmpty() || owner == null || listener == null) return;
        // Channels are created on demand and never removed.
        Channel<T> channel = channel(type);
        EventTrace.write(trace, "event register type=" + type +
                " owner=" + EventTrace.ownerId(owner) + " pending=" + channel.pending.size() +
                " replaced=" + (channel.listener != null));
        channel.owner = owner;
        channel.listener = listener;
        // Flushes whatever was queued while no listener was attached.
        drain(type, channel, "register");
    }

    public synchronized void publish(String type, T event) {
        if (type == null || type.isEmpty() || event == null) return;
        Channel<T> channel = channel(type);
        EventTrace.write(trace, "event received type=" + type +
                " listener=" + (channel.listener != null) + " pendingBefore=" + channel.pending.size());
        // When full, drop the oldest entry that is not currently being delivered.
        if (channel.pending.size() >= limit) {
            // Example with limit 3 and pending [a,b,c]: while draining, index 1 (b) is removed and
            // d appended, giving [a,c,d]; otherwise a is removed, giving [b,c,d].
            int protectedHead = channel.draining ? 1 : 0;
            if (overflowListener != null) overflowListener.onOverflow(type);
            EventTrace.write(trace, "event overflow type=" + type +
                    " pending=" + channel.pending.size() + " inFlight=" + channel.draining);
            // With limit 1 and the single entry in flight, protectedHead equals the size, so the
            // new event is discarded instead of the one being delivered.
            if (protectedHead >= channel.pending.size()) return;
            channel.pending.remove(protectedHead);
        }
        channel.pending.addLast(event);
        if (channel.listener == null) {
            EventTrace.write(trace, "event cached type=" + type + " pending=" + channel.pending.size());
        }
        // Runs even with no listener, where the loop simply ends; during a reentrant call it is
        // deferred and the outer loop picks up the new event.
        drain(type, channel, "event");
    }

    /**
     * Detaches the owner's listeners. Pending events stay queued for a later listener.
     */
    public synchronized void unregister(Object target) {
        for (Map.Entry<String, Channel<T>> entry : channels.entrySet()) {
            Channel<T> channel = entry.getValue();
            // Identity comparison; one owner may hold listeners for several types.
            if (channel.owner == target) {
                EventTrace.write(trace, "event listener removed type=" + entry.getKey() +
                        " owner=" + EventTrace.ownerId(target) + " pending=" + channel.pending.size());
                channel.owner = null;
                channel.listener = null;
            }
        }
    }

    private Channel<T> channel(String type) {
        Channel<T> channel = channels.get(type);
        if (channel == null) {
            channel = new Channel<>();
            channels.put(type, channel);
        }
        return channel;
    }

    private void drain(String type, Channel<T> channel, String trigger) {
        if (channel.draining) {
            EventTrace.write(trace, "event drain deferred type=" + type + " reason=reentrant");
            return;
        }
        channel.draining = true;
        try {
            // The listener is re-read each pass, so a register or unregister made inside onEvent
            // takes effect for the next event.
            while (channel.listener != null && !channel.pending.isEmpty()) {
                EventTrace.write(trace, "event dispatch type=" + type +
                        " trigger=" + trigger + " pending=" + channel.pending.size() +
                        " owner=" + EventTrace.ownerId(channel.owner));
                // The head is only peeked; on false it stays first and draining stops until the
                // next register or publish for this type.
                if (!channel.listener.onEvent(channel.pending.getFirst())) {
                    EventTrace.write(trace, "event retained type=" + type +
                            " pending=" + channel.pending.size());
                    break;
                }
                // Removing only after success is why overflow must never evict the in-flight head.
                channel.pending.removeFirst();
                EventTrace.write(trace, "event consumed type=" + type +
                        " remaining=" + channel.pending.size());
            }
        } finally {
            // Reset in finally so a throwing listener does not block later drains; its event stays
            // at the head.
            channel.draining = false;
        }
    }
}
