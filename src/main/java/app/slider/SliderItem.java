/*
 * Concrete slider entry that starts with Fit scaling and the given activity.
 */
package app.slider;

import androidx.fragment.app.FragmentActivity;

public final class SliderItem extends SliderData {
  public SliderItem(FragmentActivity activity) {
    super();
    this.scaleType = ScaleType.Fit;
    this.activity = activity;
  }
}
