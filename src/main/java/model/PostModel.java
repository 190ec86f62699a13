/*
 * A mutable holder for one post summary; every field, including views, is a string.
 */
package model;

public class PostModel {
    public String id;
    public String title;
    public String image;
    public String categoryTitle;
    public String createdAt;
    public String views;
}
