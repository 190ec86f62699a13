/*
 * A mutable holder for one category, including its parent and type ids.
 */
package model;

public class CategoryModel {
    public String id;
    public String parentId;
    public String typeId;
    public String title;
    public String image;
}
