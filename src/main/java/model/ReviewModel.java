/*
 * A mutable holder for one review; the rating and the date are kept as strings.
 */
package model;

public class ReviewModel {
    public String firstName;
    public String lastName;
    public String profileImage;
    public String description;
    public String rating;
    public String createdAt;
}
