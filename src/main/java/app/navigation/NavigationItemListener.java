package app.navigation;

import com.google.android.material.navigation.i_2;

/**
 * Adds no members; it only gives i_2 a name in this package.
 */
public interface NavigationItemListener extends i_2 {
}
