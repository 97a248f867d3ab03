package quiz.model;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Insertion-ordered entries with a size limit that only trim enforces. The set mirrors the deque
 * for fast membership checks, so both rely on DataEntry equality.
 */
public final class BoundedLruQueue implements Iterable<DataEntry> {

    public final ArrayDeque<DataEntry> queue;
    public final HashSet<DataEntry> members;
    public final int capacity;

    public BoundedLruQueue(int maxSize) {
        capacity = maxSize;
        // Ten extra slots leave room for adds beyond capacity before the next trim.
        final int initialCapacity = maxSize + 10;
        queue = new ArrayDeque<>(initialCapacity);
        members = new HashSet<>(initialCapacity);
    }

    /**
     * Adds the specified entry to the queue, moving it to the end if already present.
     * To enforce the maximum queue size, no more than {@code maxSize} entries
     * must be present after some number of {@link #add} calls followed by a call to {@link #trim}.
     */
    public final void add(DataEntry entry) {

        // Capacity 0 keeps both collections empty.
        if (capacity == 0) {
            return; // no-op
        }

        // A repeated entry is moved to the tail. The deque removal is a linear scan.
        if (members.remove(entry)) {
            queue.remove(entry);
        }

        queue.add(entry);
        members.add(entry);
    }

    // Removes entries exceeding the size limit, least recently added first.
    public final void trim() {

        if (queue.size() - capacity <= 0) {
            return;
        }

        while (queue.size() > capacity) {
            DataEntry e = queue.removeFirst();
            members.remove(e);
        }
    }

    @Override
    public final Iterator<DataEntry> iterator() {
        return queue.iterator();
    }
}
