/*
 * A plain holder for one advertisement's id, title, image and link.
 */
package model;

public class AdModel {
    public String id;
    public String title;
    public String image;
    public String link;
}
