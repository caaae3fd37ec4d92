package in.fenridex.remindme.pro.reminderlist;

public class ReminderRecord {

    public final int reminderId;
    public final long triggerTime;
    public final String message;
    public final int repeatType;
    public final long disabled;
    public final long snooze;

    /**
     * The argument order differs from the field order: repeat comes last, after disabled and
     * snooze.
     */
    public ReminderRecord(int id, long time, String message, long disabled, long snooze, int repeat) {
        this.reminderId = id;
        this.triggerTime = time;
        this.message = message;
        this.disabled = disabled;
        this.snooze = snooze;
        this.repeatType = repeat;
    }
}
