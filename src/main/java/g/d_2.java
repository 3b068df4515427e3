package g;

public final class d_2 {
  /** Scales the span from y to x by f and adds s. */
  public static float a(final float x, final float y, final float f, final float s) {
    return (x - y) * f + s;
  }
}
