/*
 * A mutable holder for one page's title and its contents, both as text.
 */
package model;

public class PageModel {
    public String title;
    public String pageContents;
}
