// Stand-in for the UMP consent SDK (not served) consent store: its preferences.
package consent;

import android.content.SharedPreferences;

public class ConsentStore {
    public SharedPreferences preferences;
}
