/*
 * A mutable holder pairing one gallery image's id with its image.
 */
package model;

public class ImageGalleryModel {
    public String id;
    public String image;
}
