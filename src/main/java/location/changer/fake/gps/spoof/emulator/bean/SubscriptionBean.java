/*
 * Holds one subscription option: an integer discount, price and frequency as display strings, and
 * a selection flag. The only constructor sets all four values, and setters change them afterwards.
 */
package location.changer.fake.gps.spoof.emulator.bean;

public class SubscriptionBean {
    private int discount;
    private String price;
    private String frequency;
    /**
     * Read through isSelected() and written through setSelected().
     */
    private boolean isSelected;

    public SubscriptionBean(int discount, String price, String frequency, boolean isSelected) {
        this.discount = discount;
        this.price = price;
        this.frequency = frequency;
        this.isSelected = isSelected;
    }

    public int getDiscount() {
        return discount;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
