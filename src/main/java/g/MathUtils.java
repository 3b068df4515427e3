/*
 * Holds one float interpolation helper; for example lerp(10, 2, 0.25, 2) gives (10 - 2) × 0.25 + 2
 * = 4.
 */
package g;

public final class MathUtils {
  /**
   * Returns (end - start) * fraction + base; with base = start, this is the point fraction of the
   * way from start to end.
   */
  public static float lerp(final float end, final float start, final float fraction, final float base) {
    return (end - start) * fraction + base;
  }
}
