/*
 * Row model for one reminder. It keeps the grouping and display fields as given and derives
 * 12-hour clock text from an epoch time in the device's default time zone.
 */
package in.fenridex.remindme.pro.reminderlist;

import java.util.Calendar;

/**
 * Reminder List Item Object
 */
public class ReminderItem {

    public final int reminderId;
    public final int headerIndex;
    public final String weekday;
    public final int dayOfMonth;
    public final int hour;
    public final String minuteText;
    public final String amPm;
    public final String description;
    /**
     * Mutable because toggleEnabled flips it; 1 is disabled and 0 is enabled.
     */
    public int status;
    /**
     * Mutable because deleteItem hands it on to the next row.
     */
    public boolean isFirst;

    public ReminderItem(int id, int headerIndex, String weekday, int dayOfMonth, String description, int status, boolean isFirst, int hour, int minute, long time) {

        this.reminderId = id;
        this.headerIndex = headerIndex;
        this.weekday = weekday;
        this.dayOfMonth = dayOfMonth;
        this.description = description;
        this.status = status;
        this.isFirst = isFirst;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // The minute argument is overwritten, so only time decides the shown minute; for example,
        // 7 becomes "07".
        minute = calendar.get(Calendar.MINUTE);
        if(minute<10){
            minuteText = "0" + Integer.toString(minute);
        } else{
            minuteText = Integer.toString(minute);
        }
        // Calendar.HOUR runs from 0 to 11, so 0 (midnight or noon) is shown as 12.
        if(calendar.get(Calendar.HOUR)==0){
            this.hour = 12;
        } else{
            this.hour = calendar.get(Calendar.HOUR);
        }
        // AM_PM 0 is AM; the leading space separates the marker from the time.
        if(calendar.get(Calendar.AM_PM) == 0){
            this.amPm = " AM";
        } else{
            this.amPm = " PM";
        }
    }
}
