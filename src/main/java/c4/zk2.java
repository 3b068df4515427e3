package c4;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks of parameters and expressions, handed on to Kotlin's own.
 */
public final class zk2 {
  public static void m(final Object value, final String name) {
    Intrinsics.checkNotNullParameter(value, name);
  }

  public static void l(final Object value, final String name) {
    Intrinsics.checkNotNullExpressionValue(value, name);
  }
}
