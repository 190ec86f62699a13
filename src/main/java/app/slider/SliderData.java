/*
 * Carries the state one slider entry needs: its host activity and adapter, what to display and how
 * to scale it, extra data in a bundle, and the dispatcher that routes its clicks. Callers set the
 * public fields directly.
 */
package app.slider;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.obrotix.appstore.fragment.ResponseDispatcher;
import com.daimajia.slider.library.SliderAdapter;

public abstract class SliderData {
  public FragmentActivity activity;
  public SliderAdapter sliderAdapter;
  public boolean enabled;
  public String imageUrl;
  public String title;
  public ResponseDispatcher fragment;
  public ScaleType scaleType;
  public Bundle bundle;
}
