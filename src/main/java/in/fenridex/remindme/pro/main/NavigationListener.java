package in.fenridex.remindme.pro.main;

public interface NavigationListener {
    /**
     * Called when a delete leaves the list of that type (ReminderAdapter's listType) empty.
     */
    void onListEmpty(int listType);
}
