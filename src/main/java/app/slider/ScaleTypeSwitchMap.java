/*
 * Holds one int per ScaleType, indexed by ordinal and filled once when the class loads.
 */
package app.slider;

// Maps ScaleType constants to switch case indices.
public abstract class ScaleTypeSwitchMap {
  /**
   * Fit maps to 1, CenterCrop to 2 and CenterInside to 3; FitCenterCrop is never assigned and
   * stays 0.
   */
  public static final int[] $SwitchMap$app$slider$ScaleType = new int[ScaleType.values().length];

  static {
    try {
      $SwitchMap$app$slider$ScaleType[ScaleType.Fit.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$slider$ScaleType[ScaleType.CenterCrop.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$slider$ScaleType[ScaleType.CenterInside.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
