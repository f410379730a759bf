/*
 * Gives SplitterBase the SplitStrategy whose matcher locates each separator while one sequence is
 * split.
 */
package text;

public final class SplittingIterator extends Splitter.SplitterBase {
    public final SplitStrategy strategy;

    public SplittingIterator(SplitStrategy strategy, Splitter splitter, CharSequence toSplit) {
        super(splitter, toSplit);
        this.strategy = strategy;
    }
}
