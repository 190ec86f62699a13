/*
 * A mutable holder for one file list entry, with every field a string.
 */
package model;

public class FileModel {
    public String id;
    public String title;
    public String image;
    public String powerRibbon;
}
