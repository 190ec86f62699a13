package app.navigation;

import com.google.android.material.navigation.j_2;

/**
 * Adds no members; it only gives j_2 a name in this package.
 */
public interface NavigationSelectionListener extends j_2 {
}
