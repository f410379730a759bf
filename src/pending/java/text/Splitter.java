/*
 * Splits a character sequence into an unmodifiable list of pieces, cutting at each character the
 * strategy's matcher accepts. split drives a SplittingIterator, whose computeNext in SplitterBase
 * finds the next separator, trims the piece and counts down a piece limit. Empty pieces are kept:
 * splitting "a,,b" at commas gives a, an empty string and b, and splitting "" gives one empty
 * piece.
 */
package text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Splitter {
    public final Strategy strategy;
    public final CharMatcher trimmer;
    public final int limit;

    /**
     * The trimmer matches nothing, so pieces are never trimmed, and the limit of Integer.MAX_VALUE
     * is effectively unbounded.
     */
    public Splitter(Splitter.Strategy strategy) {
        this.strategy = strategy;
        this.trimmer = CharMatcher.NoneMatcher.INSTANCE;
        this.limit = Integer.MAX_VALUE;
    }

    public final List<String> split(CharSequence sequence) {
        Objects.requireNonNull(sequence);

        // The strategy must be a SplitStrategy, or this cast throws ClassCastException.
        SplittingIterator splittingIterator = new SplittingIterator((SplitStrategy) this.strategy, this, sequence);
        ArrayList<String> result = new ArrayList<>();

        while (splittingIterator.hasNext()) {
            result.add(splittingIterator.next());
        }
        return Collections.unmodifiableList(result);
    }

    public interface Strategy {
    }

    public abstract static class SplitterBase extends LookaheadIterator<String> {
        public final CharSequence sequence;
        public final boolean omitEmpty;
        public final CharMatcher trimmer;
        public int remaining;

        /**
         * Where the next search starts, or -1 once the last piece has been returned.
         */
        public int offset = 0;


        public SplitterBase(Splitter splitter, CharSequence toSplit) {
            this.trimmer = splitter.trimmer;
            this.omitEmpty = false;
            this.remaining = splitter.limit;
            this.sequence = toSplit;
        }

        /**
         * Casts this to SplittingIterator to reach the strategy, so SplitterBase works only as
         * that class's base.
         */
        @Override
        protected String computeNext() {
            int separatorEnd;
            // start marks where the piece being built begins.
            int start = this.offset;

            while (true) {
                if (this.offset == -1) {
                    return endOfData();
                }
                // a separator is a single character found by the strategy's matcher
                separatorEnd = ((SplittingIterator) this).strategy.matcher.indexIn(this.sequence, this.offset);
                // With no separator left, the piece runs to the end, and offset -1 ends iteration
                // on the next call.
                if (-1 == separatorEnd) {
                    separatorEnd = this.sequence.length();
                    this.offset = -1;
                } else {
                    // The next piece begins just after the single separator character.
                    this.offset = separatorEnd + 1;
                }

                if (this.offset == start) {
                    this.offset = offset + 1;
                    if (this.offset > this.sequence.length()) {
                        this.offset = -1;
                    }
                } else {
                    // Trims matching characters from both ends of the piece without letting the
                    // two ends cross.
                    while (start < separatorEnd && this.trimmer.matches(this.sequence.charAt(start))) {
                        ++start;
                    }
                    while (separatorEnd > start && trimmer.matches(this.sequence.charAt(separatorEnd - 1))) {
                        separatorEnd--;
                    }

                    // With omitEmpty, an empty piece is skipped and the search continues from the
                    // new offset.
                    if (this.omitEmpty && start == separatorEnd) {
                        start = this.offset;
                    } else {
                        // When one piece remains under the limit, it takes all the rest of the
                        // sequence, separators included, and is trimmed only at its end.
                        if (this.remaining == 1) {
                            separatorEnd = this.sequence.length();
                            this.offset = -1;

                            while (separatorEnd > start && trimmer.matches(this.sequence.charAt(separatorEnd - 1))) {
                                --separatorEnd;
                            }
                        } else {
                            --this.remaining;
                        }

                        // For "a,b" at commas, the first call ends at index 1 and returns a with
                        // offset 2; the second call finds no separator and returns b.
                        return this.sequence.subSequence(start, separatorEnd).toString();
                    }
                }
            }
        }
    }
}
