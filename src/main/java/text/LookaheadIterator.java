/*
 * Turns one computeNext method into an iterator that computes each element once, ahead of next,
 * and keeps it in value until next takes it.
 */
package text;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LookaheadIterator<T> implements Iterator<T> {
    public State state = State.NOT_READY;
    public T value;

    public enum State {
        READY, NOT_READY, DONE, FAILED,
    }

    @Override
    public final boolean hasNext() {
        if (!(state != State.FAILED)) {
            throw new IllegalStateException();
        }
        switch (state) {
            case READY:
                return true;
            case DONE:
                return false;
            default:
        }
        return tryToComputeNext();
    }

    /**
     * If computeNext throws, state stays FAILED, and every later hasNext call throws
     * IllegalStateException.
     */
    private boolean tryToComputeNext() {
        state = State.FAILED; // temporary pessimism
        value = computeNext();
        if (state != State.DONE) {
            state = State.READY;
            return true;
        }
        return false;
    }
    protected abstract T computeNext();

    /**
     * Subclasses return this from computeNext to end iteration; DONE makes hasNext return false
     * from then on.
     */
    protected final T endOfData() {
        state = State.DONE;
        return null;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Going back to NOT_READY makes the next hasNext compute a new element, and clearing value
        // drops the iterator's reference to the one returned.
        state = State.NOT_READY;
        T result = value;
        value = null;
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
