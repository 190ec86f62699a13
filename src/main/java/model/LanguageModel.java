/*
 * A mutable holder for one language option; isDefault is kept as text.
 */
package model;

public class LanguageModel {
    public String title;
    public String locale;
    public String direction;
    public String isDefault;
}
