package app.motion;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

/**
 * Animatable property that reads and writes a drawable's alpha directly.
 */
public final class e_2 extends Property<Drawable, Integer> {
  public static final e_2 a = new e_2();

  public e_2() {
    super(Integer.class, "drawableAlphaCompat");
    new WeakHashMap<>();
  }

  @Override
  public Integer get(final Drawable drawable) {
    return drawable.getAlpha();
  }

  @Override
  public void set(final Drawable drawable, final Integer color) {
    // A null value throws when unboxed.
    drawable.setAlpha(color);
  }
}
