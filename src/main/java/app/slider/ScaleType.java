/*
 * Lists the four ways a slider image can be scaled into its view.
 */
package app.slider;

public enum ScaleType {
  CenterCrop,
  CenterInside,
  Fit,
  FitCenterCrop;
}
