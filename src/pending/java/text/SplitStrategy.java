/*
 * Carries the CharMatcher whose accepted characters serve as Splitter's single-character
 * separators.
 */
package text;

public final class SplitStrategy implements Splitter.Strategy {
    public final CharMatcher matcher;

    public SplitStrategy(CharMatcher matcher) {
        this.matcher = matcher;
    }
}
