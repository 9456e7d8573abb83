/*
 * Immutable pair of two values, either of which may be null, with equality based on the values.
 */
package app.util2;

/** Holds a pair object. */
public class Pair2<F, S> {

  public final F first;
  public final S second;

  public Pair2(final F first, final S second) {
    this.first = first;
    this.second = second;
  }

  public static <F, S> Pair2<F, S> of(final F first, final S second) {
    return new Pair2<F, S>(first, second);
  }

  @Override
  public boolean equals(final Object o) {
    if (!(o instanceof Pair2))
      return false;

    final Pair2 other = (Pair2) o;
    // Null fields compare equal to null. Any Pair2, including a subclass, with equal fields counts
    // as equal.
    return ObjectUtils.equal(other.first, this.first) && ObjectUtils.equal(other.second, this.second);
  }

  @Override
  public int hashCode() {
    int result = 0;
    // The two hashes are combined with XOR, which is symmetric, so (a, b) and (b, a) hash the same
    // and a pair of two equal values hashes to 0.
    result ^= first == null ? 0 : first.hashCode();
    result ^= second == null ? 0 : second.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "Pair{" + first + " " + second + "}";
  }
}
