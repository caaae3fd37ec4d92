/*
 * Plain data for one drawer row: its title text and icon resource id.
 */
package in.fenridex.remindme.pro.navigation;

public class NavigationItem {

    public String title;
    public int iconResId;

    public NavigationItem(int iconResId, String title) {
        this.iconResId = iconResId;
        this.title = title;
    }
}
