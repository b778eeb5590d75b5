/*
 * Orders objects by the rank the Ranker gives them and breaks ties by the runtime class name.
 */
package unnamed;

import java.util.Comparator;

public final class ObjectRankComparator implements Comparator {
  public final Ranker ranker;

  public ObjectRankComparator(Ranker ranker) {
    this.ranker = ranker;
  }

  @Override // java.util.Comparator
  public final int compare(Object obj1, Object obj2) {
    int rank1 = this.ranker.rankOf(obj1);
    int rank2 = this.ranker.rankOf(obj2);
    if (rank1 != rank2) {
      return rank1 - rank2;
    }
    String className1 = obj1.getClass().getName();
    String className2 = obj2.getClass().getName();
    // Two objects with equal ranks and the same class compare as 0.
    return className1.compareTo(className2);
  }
}
