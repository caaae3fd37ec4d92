package in.fenridex.remindme.pro.main;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import in.fenridex.remindme.pro.R;
import in.fenridex.remindme.pro.reminderlist.MonthHeader;
import in.fenridex.remindme.pro.reminderlist.ReminderAdapter;
import in.fenridex.remindme.pro.reminderlist.ReminderItem;
import in.fenridex.remindme.pro.reminderlist.ReminderRecord;

import java.util.Calendar;

/**
 * Helper over two tables of identical shape: pending reminders and past reminders. It also sets
 * and cancels alarms keyed by row _id, and fills the adapter eight rows at a time, adding a month
 * header whenever the month or year changes.
 */
public class ReminderDatabase extends SQLiteOpenHelper {

    // Attributes
    private final ReminderAdapter reminders;
    private Context context;
    /**
     * Number of rows already requested for the current listing. It advances by 8 per page, and
     * only searchReminders resets it.
     */
    private int offset;
    /**
     * Month and year of the most recent header. -1 means no header yet, so the first row always
     * opens one. These persist between page loads, so a month that spans two pages gets only one
     * header.
     */
    private int lastMonth;
    private int lastYear;
    /**
     * Index of the newest header in reminders.headers. It starts at -1 so that the first header
     * becomes index 0.
     */
    private int headerCount;

    // Constructor
    public ReminderDatabase (Context context, ReminderAdapter reminderAdapter) {

        // Database name and schema version 1. onUpgrade runs only when the number passed here is
        // higher than the stored one.
        super (context, "Reminders_Database", null,1);

        reminders = reminderAdapter;
        lastMonth = -1;
        lastYear = -1;
        headerCount = -1;
        this.context = context;

    }

    // Method :> to create the database
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The column order fixes the numeric indexes read through cursor.getX(n) everywhere: 0
        // _id, 1 _date_time, 2 _day, 3 _date, 4 _month, 5 _month_number, 6 _year, 7
        // _short_description, 8 _description, 9 _repeat_type, 10 _disabled, 11 _snooze. Adding or
        // reordering a column shifts them all.
        sqLiteDatabase.execSQL("CREATE TABLE Reminders(_id INTEGER PRIMARY KEY AUTOINCREMENT, _date_time INTEGER, _day TEXT, _date INTEGER, _month TEXT, _month_number INTEGER, _year INTEGER, _short_description TEXT, _description TEXT, _repeat_type INTEGER, _disabled INTEGER, _snooze INTEGER )");
        // This table must keep exactly the same layout, because insertReminder and the same column
        // indexes serve both tables.
        sqLiteDatabase.execSQL("CREATE TABLE Past_Reminders(_id INTEGER PRIMARY KEY AUTOINCREMENT, _date_time INTEGER, _day TEXT, _date INTEGER, _month TEXT, _month_number INTEGER, _year INTEGER, _short_description TEXT, _description TEXT, _repeat_type INTEGER, _disabled INTEGER, _snooze INTEGER )");
    }

    // Method :> upgrade the database
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Reminders");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Past_Reminders");
    }

    // Method :> to count the number of rows for a table passed in as parameter
    public int countRows(String tableName) {
        // Open the database for reading
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // Create a query
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + tableName ,null);
        // getCount gives the number of rows the query returned; an empty table yields 0.
        cursor.moveToFirst();
        int rowCount = cursor.getCount();
        cursor.close();
        // Close the database
        sqLiteDatabase.close();
        // Return the number of rows
        return rowCount;
    }

    // Method :> to insert a reminder into the given table
    public long insertReminder (long dateTime, String description, int repeatType, int disabled, int snooze, String table) {
        // Open the database for writing
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // Get the calendar object
        Calendar calendar = Calendar.getInstance();
        // Set the time in the calendar object
        calendar.setTimeInMillis(dateTime);
        // Create container object
        ContentValues values = new ContentValues();
        // Get the day name
        String dayName = context.getResources().getStringArray(R.array.day_short_names)[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        // Get the month name
        String monthName = context.getResources().getStringArray(R.array.month_names)[calendar.get(Calendar.MONTH)];
        // Normalize the whitespace in the description
        String fullDescription = description.trim().replaceAll(" +", " ").replaceAll("[\n\r]", " ");
        // Get the short description
        String shortDescription = fullDescription;
        // Example: a 150-character description keeps its first 100 characters plus " . . .",
        // giving 106 characters. Texts of 100 characters or fewer are stored unchanged.
        if (shortDescription.length() > 100){
            shortDescription = fullDescription.substring(0,100) + " . . .";
        }

        // Put data into the container
        values.put("_date_time", dateTime);
        // day_short_names is indexed by DAY_OF_WEEK - 1 (Sunday 0 to Saturday 6) and month_names
        // by the 0-based MONTH. The arrays need at least 7 and 12 entries in those orders.
        values.put("_day", dayName);
        values.put("_date", calendar.get(Calendar.DATE));
        values.put("_month", monthName);
        // Stored 0-based (January is 0). Together with _year, it decides where month headers are
        // placed in the list.
        values.put("_month_number", calendar.get(Calendar.MONTH));
        values.put("_year", calendar.get(Calendar.YEAR));
        // The shortened text is what list rows show. Search, alarm messages and ReminderRecord use
        // the full _description.
        values.put("_short_description", shortDescription);
        values.put("_description", fullDescription);
        values.put("_repeat_type", repeatType);
        // 1 keeps the row out of both alarm scheduling and the move to Past_Reminders.
        values.put("_disabled", disabled);
        // snoozeReminder passes 1 for the rows it creates.
        values.put("_snooze", snooze);
        // Insert the row
        long returnValue = sqLiteDatabase.insert(table, null, values);
        // Close the database
        sqLiteDatabase.close();
        // Return the row ID of the new row
        return returnValue;

    }


    // Method :> to reschedule all the reminders
    public void rescheduleAll() {
        // Move reminders due to past table
        moveDueToPast();
        // Reschedule future reminders
        scheduleFutureAlarms();
    }

    // Method :> to disable a reminder
    public void disableReminder(int reminderID) {
        // Get the sqlite database for reading and writing
        SQLiteDatabase db = this.getWritableDatabase();
        // Disable the reminder
        db.execSQL("UPDATE Reminders SET _disabled = 1  WHERE _id = " + reminderID);
        // Close the database
        db.close();
    }


    // Method :> to snooze a reminder
    public void snoozeReminder(int _id, int waitPeriod) {
        // Open the database for reading
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // Select the reminder from the Reminders table


        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM Reminders WHERE _id = " + _id,null);

        // An unknown _id does nothing: no row is inserted, no alarm is set and nothing is deleted.
        if(cursor.moveToFirst()) {
            // Repeat type -1 means no repeat, 0 hourly and 1 daily.
            int repeatType = cursor.getInt(9);
            int snooze = cursor.getInt(11);
            // Insert as snooze reminder
            if (waitPeriod != 0) {
                // waitPeriod is in minutes and is added to the reminder's stored time, not to the
                // current time. For example, 10 gives 600,000 ms. The product is computed in int,
                // so waitPeriod must stay below 35,792 minutes.
                long newTime = cursor.getLong(1) + (waitPeriod * 60 * 1000);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(newTime);
                // Schedule the alarm
                // Get an alarm manager
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // Create an intent
                Intent intent = new Intent(context, ReminderReceiver.class);
                // Insert new reminder
                long newId = insertReminder(calendar.getTimeInMillis(), cursor.getString(8), -1, 0, 1, "Reminders");
                // Add extra data to the intent
                intent.putExtra("message",cursor.getString(8));
                // The new row's _id is used both as the "id" extra and as the PendingIntent
                // request code. That gives each reminder its own alarm, and later cancels can find
                // it again from the _id alone.
                intent.putExtra("id",(int)newId);
                // Create a pending intent
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) newId, intent, 0);
                // Turn on the alarm
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }

            // Insert the repeat reminder
            if (repeatType != -1){
                // The next repeat is measured from the reminder's own stored time, not from now or
                // from the snoozed time. If a repeating reminder is also snoozed, both blocks run
                // and two new rows are created.
                long time = cursor.getLong(1);
                // Calculate the time for next alarm
                if (repeatType == 0){
                    // One hour, 3,600,000 ms. These are fixed millisecond steps, so across a
                    // daylight-saving change the wall-clock time of the next alarm shifts by the
                    // change.
                    time += 60 * 60 * 1000;
                } else if (repeatType == 1){
                    time += 24 * 60 * 60 * 1000;
                } else {
                    // Any repeat type other than -1, 0 or 1 is treated as weekly: 604,800,000 ms,
                    // which still fits in int.
                    time += 7 * 24 * 60 * 60 * 1000;
                }

                // Schedule the alarm
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time);
                // Schedule the alarm
                // Get an alarm manager
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // Create an intent
                Intent intent = new Intent(context, ReminderReceiver.class);
                // Insert new reminder
                long newId = insertReminder(calendar.getTimeInMillis(), cursor.getString(8), repeatType, 0, 0, "Reminders");
                // Add extra data to the intent
                intent.putExtra("message",cursor.getString(8));
                intent.putExtra("id",(int)newId);
                // Create a pending intent
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) newId, intent, 0);
                // Turn on the alarm
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }


            // Only a one-off reminder dismissed without snoozing is archived, and only while the
            // "past" preference is true (the default). A snoozed or repeating reminder lives on as
            // a new row instead. The original row is deleted in every case once it is found.
            if (waitPeriod == 0 && repeatType == -1) {
                // Get the shared preference
                if (context.getSharedPreferences("com.remind.me", Context.MODE_PRIVATE).getBoolean("past", true)) {

                    // The archived copy keeps the original time and description, with _disabled
                    // and _snooze reset to 0.
                    insertReminder(cursor.getLong(1), cursor.getString(8), repeatType, 0, 0, "Past_Reminders");
                }
            }


            // Delete the reminder from the Reminders table
            deleteRow(_id, "Reminders");
        }
        cursor.close();

        // Close the database
        sqLiteDatabase.close();
    }


    // Method :> to delete a row from a table
    public void deleteRow(int _id, String table) {
        // Open the database for writing
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // Create a where string
        String where = "_id = '" + _id + "'";
        // Delete the row from the database
        sqLiteDatabase.delete(table, where, null);
        // Close the database
        sqLiteDatabase.close();
    }


    // Method :> Load the next page of reminders
    public void loadReminders(String sortOrder, String tableName) {
        // Get a Calendar object
        Calendar calendar = Calendar.getInstance();
        // Get the SQLite Database for Reading
        SQLiteDatabase db = this.getReadableDatabase();
        // Create query
        Cursor cursor = db.rawQuery("SELECT * FROM " + tableName + " ORDER BY _DATE_TIME " + sortOrder + " LIMIT " + offset  + ",8",null);
        // Increment the number of reminders loaded
        offset += 8;

        // An empty page adds nothing, but offset has already moved on by 8.
        if (cursor.moveToFirst()) {

            // A header is added whenever a row's month or year differs from the previous one.
            // Grouping therefore relies on ORDER BY _date_time keeping each month's rows together.
            do {
                // Set the date time in the calendar object
                calendar.setTimeInMillis(cursor.getLong(1));

                // Add header if the month or year changed
                if ( lastMonth == cursor.getInt(5) && lastYear == cursor.getInt(6)) {
                    // INSERT REMINDER

                    // Creates a new reminder Object from the data
                    // Add the object to the list
                    ReminderItem item = new ReminderItem(
                            cursor.getInt(0),
                            headerCount,
                            cursor.getString(2),
                            cursor.getInt(3),
                            cursor.getString(7),
                            cursor.getInt(10),
                            false,
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE),
                            cursor.getLong(1)
                            );

                    reminders.addItem(item);


                } else {

                    lastMonth = cursor.getInt(5);
                    lastYear = cursor.getInt(6);
                    // Create a new header object
                    // Add the object into the list

                    MonthHeader header = new MonthHeader(cursor.getString(4), cursor.getInt(5), lastYear);
                    reminders.headers.add(header);

                    // Incremented after the header is added, so it equals that header's index,
                    // which the following items carry.
                    headerCount++;


                    // INSERT REMINDER

                    // Creates a new reminder Object from the data
                    // Add the object to the list
                    ReminderItem item = new ReminderItem(
                            cursor.getInt(0),
                            headerCount,
                            cursor.getString(2),
                            cursor.getInt(3),
                            cursor.getString(7),
                            cursor.getInt(10),
                            true,
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE),
                            cursor.getLong(1)
                    );


                    reminders.addItem(item);


                }

            } while(cursor.moveToNext());

        }
        cursor.close();
        db.close();

    }

    // Method :> searches the database
    public void searchReminders(String searchText, String sortOrder, String table) {
        // Clear the list and set all variables to default values
        this.reminders.clearAll();
        // Resets paging and header state so that the new result list starts with its own first
        // header at index 0.
        offset = 0;
        headerCount = -1;
        lastMonth = -1;
        lastYear = -1;
        // Open a connection with the database
        SQLiteDatabase db = this.getReadableDatabase();
        Calendar calendar = Calendar.getInstance();
        // Empty search text leaves the list cleared and loads nothing. Otherwise the match is a
        // substring match on the full description; any % or _ typed by the user acts as a LIKE
        // wildcard.
        if(!searchText.equals("")){
            // Create a query
            Cursor cursor = db.rawQuery("SELECT * FROM " + table + " WHERE _description LIKE ? ORDER BY _DATE_TIME " + sortOrder + " LIMIT " + offset  + ",8", new String[]{"%" + searchText + "%"});
            // Increment the number of reminders loaded
            offset += 8;

            if (cursor.moveToFirst()) {

                do {
                    // Set the date time in the calendar object
                    calendar.setTimeInMillis(cursor.getLong(1));

                    // Add header if the month or year changed
                    if ( lastMonth == cursor.getInt(5) && lastYear == cursor.getInt(6)) {
                        // INSERT REMINDER

                        // Creates a new reminder Object from the data
                        // Add the object to the list
                        ReminderItem item = new ReminderItem(
                                cursor.getInt(0),
                                headerCount,
                                cursor.getString(2),
                                cursor.getInt(3),
                                cursor.getString(7),
                                cursor.getInt(10),
                                false,
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE),
                                cursor.getLong(1)
                        );

                        reminders.addItem(item);


                    } else {

                        lastMonth = cursor.getInt(5);
                        lastYear = cursor.getInt(6);
                        // Create a new header object
                        // Add the object into the list

                        MonthHeader header = new MonthHeader(cursor.getString(4), cursor.getInt(5), lastYear);
                        reminders.headers.add(header);

                        headerCount++;


                        // INSERT REMINDER

                        // Creates a new reminder Object from the data
                        // Add the object to the list
                        ReminderItem item = new ReminderItem(
                                cursor.getInt(0),
                                headerCount,
                                cursor.getString(2),
                                cursor.getInt(3),
                                cursor.getString(7),
                                cursor.getInt(10),
                                true,
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE),
                                cursor.getLong(1)
                        );


                        reminders.addItem(item);


                    }

                } while(cursor.moveToNext());

            }
            cursor.close();
        }
        db.close();



    }

    // Method :> to get a reminder from the database in a ReminderRecord Object
    public ReminderRecord getReminder(int _id, String table) { // Parameters :> id - The _id of the row of the reminder
        // Get the db for reading
        SQLiteDatabase db = this.getReadableDatabase();
        // Create query string
        Cursor cursor = db.rawQuery("SELECT * FROM " + table + " WHERE _id = " + _id, null);
        // Create a return object reference
        ReminderRecord reminder = null;
        // Returns null when no row has this _id.
        if(cursor.getCount() != 0) {
            cursor.moveToFirst();

            db.close();

            reminder = new ReminderRecord(
                    cursor.getInt(0),
                    cursor.getLong(1),
                    cursor.getString(8),
                    cursor.getInt(10),
                    cursor.getInt(11),
                    cursor.getInt(9)
            );
        }

        return reminder;
    }

    // Method :> to move the reminders due in the past to the Past_Reminders table
    public void moveDueToPast() {
        // Current time
        // Get a calendar object
        Calendar calendar = Calendar.getInstance();
        // Set the seconds field to zero
        calendar.set(Calendar.SECOND, 0);
        // Open a connection with the database for reading
        SQLiteDatabase db = this.getReadableDatabase();
        // Create a query
        Cursor cursor = db.rawQuery("SELECT * FROM 'Reminders' WHERE _disabled = 0 AND _date_time <= " + calendar.getTimeInMillis(), null);
        // Move the cursor to the first element
        if(cursor.moveToFirst()) {
            // Each enabled row due at or before the cutoff is copied to Past_Reminders and then
            // deleted. Disabled rows stay in Reminders even when overdue. Only the seconds are
            // zeroed, so the cutoff is the start of this minute plus the current milliseconds.
            do {
                // Insert row into Past_Reminders table
                insertReminder(cursor.getLong(1), cursor.getString(8), cursor.getInt(9), 0, cursor.getInt(11), "Past_Reminders");
                // Delete row from Reminders table
                deleteRow(cursor.getInt(0), "Reminders");

            } while(cursor.moveToNext());
        }
        cursor.close();
        // Close the database connection
        db.close();
    }

    // Method :> to enable a disabled reminder
    public void enableReminder(int _id) {
        // Get the sqlite database for reading and writing
        SQLiteDatabase db = this.getWritableDatabase();
        // Enable the reminder
        db.execSQL("UPDATE Reminders SET _disabled = 0  WHERE _id = " + _id);
        // Close the database
        db.close();
    }


    // Method :> to clear any table
    public void clearTable(String tableName) {
        // Get the database for reading
        SQLiteDatabase db = this.getReadableDatabase();
        // Create query
        Cursor cursor = db.rawQuery("SELECT * FROM " + tableName, null);
        //Loop through rows

        if (tableName.equals("Reminders")) {

            // Alarms are cancelled only for the Reminders table. The PendingIntent matches the
            // scheduled one because it uses the same receiver and request code, and extras are
            // ignored when matching.
            if(cursor.moveToFirst()) {

                do {
                    // Delete the row from table
                    deleteRow(cursor.getInt(0), tableName);
                    // Cancel the alarm
                    // Get an alarm manager
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    // Create an intent
                    Intent intent = new Intent(context, ReminderReceiver.class);
                    // Create a pending intent
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, cursor.getInt(0), intent, 0);
                    // Cancel the alarm
                    alarmManager.cancel(pendingIntent);

                } while(cursor.moveToNext());
            }

        } else {
            // Rows in any other table have no alarms, so they are only deleted.
            if(cursor.moveToFirst()) {
                do {
                    // Delete the row from table
                    deleteRow(cursor.getInt(0), tableName);

                } while(cursor.moveToNext());
            }

        }
        // Close the database
        db.close();
    }


    // Method :> load next reminders that match the search parameters
    public void loadNextSearchPage(String searchText, String sortOrder, String table) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Create a query
        Cursor cursor = db.rawQuery("SELECT * FROM " + table + " WHERE _description LIKE ? ORDER BY _DATE_TIME " + sortOrder + " LIMIT " + offset  + ",8", new String[]{"%" + searchText + "%"});
        // Increment the number of reminders loaded
        offset += 8;


        // Get a Calendar object
        Calendar calendar = Calendar.getInstance();
        // Grouping continues from the lastMonth, lastYear and headerCount left by the previous
        // page. A month that continues onto this page adds no second header.
        if (cursor.moveToFirst()) {
            do {
                // Set the date time in the calendar object
                calendar.setTimeInMillis(cursor.getLong(1));

                    // Add header if the month or year changed
                    if ( lastMonth == cursor.getInt(5) && lastYear == cursor.getInt(6)) {
                        // INSERT REMINDER

                        // Creates a new reminder Object from the data
                        // Add the object to the list
                        ReminderItem item = new ReminderItem(
                                cursor.getInt(0),
                                headerCount,
                                cursor.getString(2),
                                cursor.getInt(3),
                                cursor.getString(7),
                                cursor.getInt(10),
                                false,
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE),
                                cursor.getLong(1)
                        );

                        reminders.addItem(item);


                    } else {

                        lastMonth = cursor.getInt(5);
                        lastYear = cursor.getInt(6);
                        // Create a new header object
                        // Add the object into the list

                        MonthHeader header = new MonthHeader(cursor.getString(4), cursor.getInt(5), lastYear);
                        reminders.headers.add(header);

                        headerCount++;


                        // INSERT REMINDER

                        // Creates a new reminder Object from the data
                        // Add the object to the list
                        ReminderItem item = new ReminderItem(
                                cursor.getInt(0),
                                headerCount,
                                cursor.getString(2),
                                cursor.getInt(3),
                                cursor.getString(7),
                                cursor.getInt(10),
                                true,
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE),
                                cursor.getLong(1)
                        );


                        reminders.addItem(item);


                }

            } while(cursor.moveToNext());

            }

        db.close();
    }



    // Method :> to get reminder date time in milli seconds
    public long getReminderTime(int _id) { // Parameter :> _id :> id of the reminder
        // Open the database for reading
        SQLiteDatabase db = this.getReadableDatabase();
        // Create a query string
        Cursor cursor = db.rawQuery("SELECT * FROM Reminders WHERE _id = " + _id, null);
        // Move the cursor to the first element
        cursor.moveToFirst();
        // Close the database connect
        db.close();


        return cursor.getLong(1);
    }


    // Method :> to schedule alarms
    public void scheduleFutureAlarms() {
        // Present time
        // Get a calendar object
        Calendar calendar = Calendar.getInstance();
        // Set the seconds field to zero
        calendar.set(Calendar.SECOND, 0);
        // Open a connection with the database for reading
        SQLiteDatabase db = this.getReadableDatabase();
        // Create a query
        Cursor cursor = db.rawQuery("SELECT * FROM 'Reminders' WHERE _disabled = 0 AND _date_time > " + calendar.getTimeInMillis(), null);


        // Move the cursor to the first element
        if(cursor.moveToFirst()) {
            // Uses "greater than" against the same kind of cutoff that moveDueToPast uses with "at
            // or before". When rescheduleAll runs both, each enabled row is either archived or
            // scheduled. Because the request code is the row _id, AlarmManager replaces an
            // existing alarm instead of adding a second one.
            do {


                // Get an alarm manager
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // Create an intent
                Intent intent = new Intent(context, ReminderReceiver.class);
                // Add extra data to the intent
                intent.putExtra("message",cursor.getString(8));
                intent.putExtra("id",cursor.getInt(0));
                // Create a pending intent
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, cursor.getInt(0), intent, 0);
                // Turn on the alarm
                alarmManager.set(AlarmManager.RTC_WAKEUP, cursor.getLong(1), pendingIntent);



            } while(cursor.moveToNext());
        }
        // Close the database connection
        db.close();

    }


    // Method :> to get description from Reminders tables
    public String getDescription(int _id) { // Parameter :> _id :> id of the reminder
        // Open the database for reading
        SQLiteDatabase db = this.getReadableDatabase();
        // Create a query string
        Cursor cursor = db.rawQuery("SELECT * FROM Reminders WHERE _id = " + _id, null);
        // Move the cursor to the first element
        cursor.moveToFirst();
        // Close the database connect
        db.close();


        return cursor.getString(8);
    }


    // Method :> to cancel all alarms
    public void cancelAllAlarms() {
        SQLiteDatabase db = this.getReadableDatabase();

        // Create query
        Cursor cursor = db.rawQuery("SELECT * FROM 'Reminders' WHERE _disabled = 0",null);

        if (cursor.moveToFirst()) {
            // Each enabled row is marked disabled and its alarm is cancelled by _id.
            // enableFutureReminders reverses this, but only for rows still in the future.
            do {
                // Disable the alarms
                disableReminder(cursor.getInt(0));
                // Get an alarm manager
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // Create an intent
                Intent intent = new Intent(context, ReminderReceiver.class);
                // Create a pending intent
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, cursor.getInt(0), intent, 0);
                // Cancel the alarm
                alarmManager.cancel(pendingIntent);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

    }

    // Method :> to get time of past reminder
    public long getPastReminderTime(int _id) { // Parameter :> _id :> id of reminder
        // Open the database for reading
        SQLiteDatabase db = this.getReadableDatabase();
        // Create a query string
        Cursor cursor = db.rawQuery("SELECT * FROM Past_Reminders WHERE _id = " + _id, null);
        // Move the cursor to the first element
        cursor.moveToFirst();
        // Close the database connect
        db.close();


        return cursor.getLong(1);
    }

    // Method :> to enable all the future reminders
    public void enableFutureReminders() {
        // Present time
        // Get a calendar object
        Calendar calendar = Calendar.getInstance();
        // Set the seconds field to zero
        calendar.set(Calendar.SECOND, 0);
        // Open a connection with the database for reading
        SQLiteDatabase db = this.getReadableDatabase();
        // Create a query
        Cursor cursor = db.rawQuery("SELECT * FROM 'Reminders' WHERE _disabled = 1 AND _date_time > " + calendar.getTimeInMillis(), null);

        // Move the cursor to the first element
        if(cursor.moveToFirst()) {
            // Only disabled rows due after now are re-enabled; overdue disabled rows stay
            // disabled. Alarms are then set again for all enabled future rows.
            do {
                enableReminder(cursor.getInt(0));
            } while(cursor.moveToNext());
        }
        // Close the database connection
        db.close();
        // Schedule alarms
        scheduleFutureAlarms();
    }


    // Method :> to get description from Past_Reminder tables
    public String getPastDescription(int _id) { // Parameter :> _id :> id of the reminder
        // Open the database for reading
        SQLiteDatabase db = this.getReadableDatabase();
        // Create a query string
        Cursor cursor = db.rawQuery("SELECT * FROM Past_Reminders WHERE _id = " + _id, null);
        // Move the cursor to the first element
        cursor.moveToFirst();
        // Close the database connect
        db.close();


        return cursor.getString(8);
    }
}
