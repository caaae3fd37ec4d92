/*
 * Declares one callback, onRemindersChanged, so implementers can react when reminders change.
 */
package in.fenridex.remindme.pro.main;

public interface RefreshListener {
    void onRemindersChanged();
}
