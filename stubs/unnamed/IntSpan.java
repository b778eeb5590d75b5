package unnamed;

/**
 * Stand-in for Kotlin's IntProgression (its constructor is internal): the ints from first to last
 * by step, shown as Kotlin shows a range ("2..36", or "2..36 step 2").
 */
public final class IntSpan {
    public final int first;
    public final int last;
    public final int step;

    public IntSpan(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean contains(int value) {
        return step > 0 ? value >= first && value <= last && (value - first) % step == 0
                : value <= first && value >= last && (first - value) % -step == 0;
    }

    @Override
    public String toString() {
        return step == 1 ? first + ".." + last : step > 0 ? first + ".." + last + " step " + step
                : first + " downTo " + last + " step " + -step;
    }
}
