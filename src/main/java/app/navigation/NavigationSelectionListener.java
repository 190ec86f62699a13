package app.navigation;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Adds no members; it only gives OnItemSelectedListener a name in this package.
 */
public interface NavigationSelectionListener extends NavigationBarView.OnItemSelectedListener {
}
