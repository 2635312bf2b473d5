/*
 * A VIP icon's URL with its width and height, looked up by key in ConfigManager.
 */
package app.core.data.model.entity;

public class VipItem {
    public String iconurl;
    public int width;
    public int height;

    public String getIconUrl() {
        return iconurl;
    }

    public int getIconWidth() {
        return width;
    }

    public int getIconHeight() {
        return height;
    }
}
