/*
 * Mutable text of a card; each field starts empty rather than null.
 */
package promo;

public final class CardText {
    public String title = "";
    public String description = "";
    public String buttonText = "";
}
