package in.fenridex.remindme.pro.reminderlist;

public class ReminderRecord {

    public final int reminderId;
    public final long triggerTime;
    public final String message;
    public final int repeatType;
    public final long createdTime;
    public final long modifiedTime;

    /**
     * The argument order differs from the field order: repeat comes last, after createTime and
     * modifyTime.
     */
    public ReminderRecord(int id, long time, String message, long createTime, long modifyTime, int repeat) {
        this.reminderId = id;
        this.triggerTime = time;
        this.message = message;
        this.createdTime = createTime;
        this.modifiedTime = modifyTime;
        this.repeatType = repeat;
    }
}
