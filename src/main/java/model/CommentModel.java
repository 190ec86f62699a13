/*
 * A mutable holder for one comment: its author, text and creation time.
 */
package model;

public class CommentModel {
    public String authorName;
    public String comment;
    public String createdAt;
}
