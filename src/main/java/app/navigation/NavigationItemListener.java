package app.navigation;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Adds no members; it only gives OnItemReselectedListener a name in this package.
 */
public interface NavigationItemListener extends NavigationBarView.OnItemReselectedListener {
}
