/*
 * Receives the outcome of a Picasso image load for one slider item and hides that item's loading
 * bar either way; only a failed load is also reported to the adapter.
 */
package app.slider;

import android.view.View;

import com.daimajia.slider.library.R;
import com.daimajia.slider.library.SliderAdapter;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.squareup.picasso.Callback;

public final class SliderImageCallback implements Callback {
  public final SliderItem holder;
  public final BaseSliderView item;
  public final View imageView;

  public SliderImageCallback(SliderItem holder,
                             View imageView,
                             BaseSliderView item) {

    this.holder = holder;
    this.imageView = imageView;
    this.item = item;
  }

  @Override
  public void onError() {
    SliderAdapter sliderAdapter = this.holder.sliderAdapter;
    // The adapter is told the load ended unsuccessfully for this item; with no adapter set, that
    // report is skipped.
    if (sliderAdapter != null)
      sliderAdapter.onEnd(false, this.item);

    // INVISIBLE hides the bar but keeps its space in the layout; a view without loading_bar is
    // left untouched.
    if (this.imageView.findViewById(R.id.loading_bar) != null)
      this.imageView.findViewById(R.id.loading_bar).setVisibility(View.INVISIBLE);
  }

  @Override
  public void onSuccess() {
    // Success is not reported to the adapter; only the loading bar is hidden.
    if (this.imageView.findViewById(R.id.loading_bar) != null)
      this.imageView.findViewById(R.id.loading_bar).setVisibility(View.INVISIBLE);
  }
}
