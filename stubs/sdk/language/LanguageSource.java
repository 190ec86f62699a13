package language;

/** Stand-in for a OneSignal internal (not served by any registry; R8-renamed in the tree): where the user's language is read from. */
public interface LanguageSource {
    String getLanguage();
}
