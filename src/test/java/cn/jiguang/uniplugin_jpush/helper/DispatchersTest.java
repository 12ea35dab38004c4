/*
 * Tests two event dispatchers only through their public calls. PendingEventDispatcher keeps a
 * capped queue for each key and holds events there until a listener registers for that key. It
 * tells an optional callback the key of any event it drops. Each key has one owner, so registering
 * a new owner replaces the old one. ConnectionStateDispatcher replays the latest state and never
 * lets an initial guess overwrite a pushed state. Each test builds its own dispatcher, so the
 * tests share no state.
 */
package cn.jiguang.uniplugin_jpush.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class DispatchersTest {

    @Test
    public void pendingEventsAreKeptInOrderUntilAListenerTakesThem() {
        // Capacity 5 with no overflow callback. The "other" event stays queued under its own key,
        // so the "msg" listener never sees it.
        PendingEventDispatcher<String> dispatcher = new PendingEventDispatcher<>(5, null);
        List<String> got = new ArrayList<>();
        dispatcher.publish("msg", "a");
        dispatcher.publish("msg", "b");
        dispatcher.publish("other", "x");
        // Registering flushes the backlog at once, oldest first. The listener returns the result
        // of add, which is true, and that means it accepted the event.
        dispatcher.register("msg", this, e -> got.add(e));
        assertEquals(List.of("a", "b"), got);
        // With a listener attached, a publish is delivered straight away instead of being queued.
        dispatcher.publish("msg", "c");
        assertEquals(List.of("a", "b", "c"), got);
    }

    @Test
    public void overflowDropsTheOldestAndTellsTheListener() {
        List<String> overflows = new ArrayList<>();
        // Capacity 2: the third publish pushes out "a", and the callback receives the key "msg"
        // once, not the event.
        PendingEventDispatcher<String> dispatcher = new PendingEventDispatcher<>(2, overflows::add);
        dispatcher.publish("msg", "a");
        dispatcher.publish("msg", "b");
        dispatcher.publish("msg", "c");
        List<String> got = new ArrayList<>();
        dispatcher.register("msg", this, e -> got.add(e));
        assertEquals(List.of("msg"), overflows);
        assertEquals(List.of("b", "c"), got);
    }

    @Test
    public void aDeclinedEventStaysAtTheHeadAndTheInFlightOneIsNotDropped() {
        // Capacity 1, so the event being delivered already fills the queue.
        PendingEventDispatcher<String> dispatcher = new PendingEventDispatcher<>(1, null);
        List<String> got = new ArrayList<>();
        // An array lets the lambda read a flag the test changes later.
        boolean[] accept = {false};
        dispatcher.register("msg", this, e -> {
            // This publishes "b" from inside the delivery of "a", and the listener then declines
            // "a" by returning false.
            if (e.equals("a")) dispatcher.publish("msg", "b");
            got.add(e);
            return accept[0];
        });
        dispatcher.publish("msg", "a");
        assertEquals(List.of("a"), got);
        accept[0] = true;
        // After re-registering, the kept "a" is delivered again, and "b" never arrives.
        dispatcher.register("msg", this, e -> got.add(e));
        assertEquals(List.of("a", "a"), got);
    }

    @Test
    public void onlyTheRegisteredOwnerDetachesAndTheNewOneGetsTheBacklog() {
        PendingEventDispatcher<String> dispatcher = new PendingEventDispatcher<>(5, null);
        Object first = new Object();
        Object second = new Object();
        List<String> firstGot = new ArrayList<>();
        List<String> secondGot = new ArrayList<>();
        dispatcher.register("msg", first, e -> firstGot.add(e));
        dispatcher.register("msg", second, e -> secondGot.add(e));
        // This call does nothing, because second replaced first as the owner of "msg".
        dispatcher.unregister(first);
        dispatcher.publish("msg", "a");
        assertEquals(List.of(), firstGot);
        assertEquals(List.of("a"), secondGot);
        dispatcher.unregister(second);
        // With no owner, "b" is queued, and first receives it when it registers again.
        dispatcher.publish("msg", "b");
        dispatcher.register("msg", first, e -> firstGot.add(e));
        assertEquals(List.of("b"), firstGot);
    }

    @Test
    public void connectionStateReplaysTheLatestAndAQueryNeverOverwritesAPushedState() {
        ConnectionStateDispatcher dispatcher = new ConnectionStateDispatcher();
        List<Boolean> states = new ArrayList<>();
        assertFalse(dispatcher.hasState());
        dispatcher.update(true);
        // A state was already pushed, so this returns false and leaves true in place. The replay
        // below proves that.
        assertFalse(dispatcher.initializeIfUnknown(false));
        dispatcher.register(this, states::add);
        assertEquals(List.of(true), states);
        Object other = new Object();
        // Only the registered owner can detach, so the listener stays.
        dispatcher.unregister(other);
        dispatcher.update(false);
        assertEquals(List.of(true, false), states);
        dispatcher.unregister(this);
        dispatcher.update(true);
        assertEquals(List.of(true, false), states);

        ConnectionStateDispatcher fresh = new ConnectionStateDispatcher();
        // There is no state yet, so the initial value is taken and the call returns true.
        assertTrue(fresh.initializeIfUnknown(false));
        assertTrue(fresh.hasState());
    }
}
