/*
 * Lets an animator fade a group's children together, keeping the last value set so reads come back
 * from the tag instead of from the children.
 */
package app.motion;

import android.util.Property;
import android.view.ViewGroup;

import com.kayan.egy.intbrolite.R;

/**
 * Animates one alpha value across every child of a ViewGroup and keeps it in a view tag.
 */
public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
  public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty();

  public ChildrenAlphaProperty() {
    super(Float.class, "childrenAlpha");
  }

  @Override
  public Float get(final ViewGroup object) {
    // The cast throws if something other than a Float is stored under this tag id.
    final Float childrenAlpha = (Float)(object.getTag(R.id.mtrl_internal_children_alpha_tag));
    final Float result;
    if (childrenAlpha != null) {
      result = childrenAlpha;
    }
    else {
      // A group whose tag was never set reports fully opaque.
      result = 1.0F;
    }
    return result;
  }

  @Override
  public void set(final ViewGroup object, final Float value) {
    // The tag is written first so get returns the new value, and only children present at this
    // moment are updated.
    object.setTag(R.id.mtrl_internal_children_alpha_tag, value);
    final int childCount = object.getChildCount();
    // A null value is stored in the tag before unboxing throws, so no child changes and get then
    // reports 1.
    final float childrenAlpha = value;
    for (int i = 0; i < childCount; ++i) {
      object.getChildAt(i).setAlpha(childrenAlpha);
    }
  }
}
