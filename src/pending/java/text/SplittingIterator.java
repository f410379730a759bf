package text;

public final class SplittingIterator extends Splitter.SplitterBase {
    public final SplitStrategy strategy;

    public SplittingIterator(SplitStrategy strategy, Splitter splitter, CharSequence toSplit) {
        this.strategy = strategy;
        super(splitter, toSplit);
    }
}
