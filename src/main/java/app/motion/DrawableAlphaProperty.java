/*
 * Gives animators a drawable's alpha on Drawable's 0–255 integer scale, so a fade runs between
 * values such as 255 and 0; DRAWABLE_ALPHA_COMPAT is the shared instance.
 */
package app.motion;

import android.graphics.drawable.Drawable;
import android.util.Property;

/**
 * Animatable property that reads and writes a drawable's alpha directly.
 */
public final class DrawableAlphaProperty extends Property<Drawable, Integer> {
  public static final DrawableAlphaProperty DRAWABLE_ALPHA_COMPAT = new DrawableAlphaProperty();

  public DrawableAlphaProperty() {
    super(Integer.class, "drawableAlphaCompat");
  }

  @Override
  public Integer get(final Drawable drawable) {
    return drawable.getAlpha();
  }

  @Override
  public void set(final Drawable drawable, final Integer alpha) {
    // A null value throws when unboxed.
    drawable.setAlpha(alpha);
  }
}
