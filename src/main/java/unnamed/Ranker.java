package unnamed;

/** Gives an object's rank for ObjectRankComparator (lower ranks sort first). */
public interface Ranker {
    int rankOf(Object obj);
}
