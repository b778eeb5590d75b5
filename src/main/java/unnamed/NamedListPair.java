/*
 * Holds a name with two immutable lists copied from the given ArrayLists.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.ArrayList;

public final class NamedListPair {
  public final String name;
  public final ImmutableList firstList;
  public final ImmutableList secondList;

  public NamedListPair(int lastCheckTime, String name, ArrayList personalizationInfo, ArrayList profileInfo) {
    this.name = name;
    // ImmutableList.copyOf makes an independent copy and throws if any element is null.
    this.firstList = ImmutableList.copyOf(personalizationInfo);
    this.secondList = ImmutableList.copyOf(profileInfo);
  }

  @Override
  public final String toString() {
    // Only the class name and name are shown; the lists are left out.
    return StringJoiner.finishWith(new StringBuilder(getClass().getName()).append("("), this.name, ")");
  }
}
