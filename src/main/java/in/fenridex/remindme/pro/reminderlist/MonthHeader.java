/*
 * Immutable month section: a display name plus the month and year that rows are matched against.
 */
package in.fenridex.remindme.pro.reminderlist;

/**
 * Month Header Object
 */
public class MonthHeader {

    public final String monthName;
    public final int month;
    public final int year;

    public MonthHeader(String monthName, int month, int year) {

        this.monthName = monthName;
        this.month = month;
        this.year = year;
    }
}
