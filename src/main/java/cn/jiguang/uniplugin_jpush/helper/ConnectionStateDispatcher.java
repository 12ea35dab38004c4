/*
 * Caches the latest connection state and forwards it to a single listener tied to an owner object.
 * Registering replaces any earlier listener and at once replays the cached state if one exists, so
 * a late subscriber still learns the current state. update always stores the state and pushes it
 * to the current listener, while initializeIfUnknown seeds the cache from a query only when no
 * state is known yet. Every public method synchronizes on the instance, so listener callbacks run
 * while that lock is held.
 */
package cn.jiguang.uniplugin_jpush.helper;

public final class ConnectionStateDispatcher {
    private Object owner;
    private Listener listener;
    /**
     * Boxed so that null can mean no state recorded yet, which hasState and initializeIfUnknown
     * rely on.
     */
    private Boolean latestState;
    private final EventTrace trace;

    public interface Listener {
        void onState(boolean connected);
    }

    public ConnectionStateDispatcher() {
        this(null);
    }

    public ConnectionStateDispatcher(EventTrace trace) {
        this.trace = trace;
    }

    public synchronized void register(Object owner, Listener listener) {
        // A null owner or listener is ignored and the previous registration is kept.
        if (owner == null || listener == null) return;
        EventTrace.write(trace, "connect register owner=" + EventTrace.ownerId(owner) +
                " replaced=" + (this.listener != null) + " cachedState=" + latestState);
        this.owner = owner;
        this.listener = listener;
        if (latestState != null) {
            EventTrace.write(trace, "connect replay state=" + latestState +
                    " owner=" + EventTrace.ownerId(owner));
            listener.onState(latestState);
        }
    }

    public synchronized void update(boolean state) {
        latestState = state;
        EventTrace.write(trace, "connect state stored state=" + state +
                " listener=" + (listener != null) + " owner=" + EventTrace.ownerId(owner));
        Listener current = listener;
        if (current != null) current.onState(state);
    }

    /** Returns true once a connection state has been recorded. */
    public synchronized boolean hasState() {
        return latestState != null;
    }

    /**
     * Records the queried state only when no state is known yet.
     */
    public synchronized boolean initializeIfUnknown(boolean state) {
        if (latestState != null) {
            EventTrace.write(trace, "connect query ignored current=" + latestState +
                    " queried=" + state);
            return false;
        }
        EventTrace.write(trace, "connect query accepted state=" + state);
        // Re-entering the same monitor through update is allowed, and it also notifies any
        // registered listener.
        update(state);
        return true;
    }

    public synchronized void unregister(Object target) {
        // Identity comparison, so a stale owner cannot detach a newer registration; the cached
        // state survives either way.
        if (owner == target) {
            EventTrace.write(trace, "connect listener removed owner=" +
                    EventTrace.ownerId(target) + " cachedState=" + latestState);
            owner = null;
            listener = null;
        } else {
            EventTrace.write(trace, "connect remove ignored owner=" +
                    EventTrace.ownerId(target) + " activeOwner=" + EventTrace.ownerId(owner));
        }
    }
}
