package com.pelberel.btssings.app.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;

import com.pelberel.btssings.app.AppState;
import com.pelberel.btssings.ui.page.main.ACMain;
import com.pelberel.btssings.ui.page.play.ACPlay;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Responsible for knowing what the current Activity is and keeping track of
 * live activities grouped by task ID.
 */
public class ActivityStack {
    /**
     * static instance stuff
     */
    private static int instanceCounter = 0;
    /**
     * One instance is created lazily on first use; only that creation is synchronized, and the
     * other methods take no lock.
     */
    private static ActivityStack instance = null;
    private Activity currentActivity = null;
    private ArrayList<ActivityRecord> records = new ArrayList<ActivityRecord>();


    /**
     * Holds the activity only weakly so the stack does not keep it alive.
     */
    private class ActivityRecord {
        /**
         * A new record starts with visible false and stays so until markVisible finds it.
         */
        WeakReference<Activity> activityRef = new WeakReference<Activity>(null);
        String label = "";
        int taskId = 0;
        boolean visible;
    }


    /**
     * Please use pushActivity and popActivity.
     */
    private void addRecord(Activity newActivity) {
        ActivityRecord record = createRecord(newActivity);
        records.add(record);
    }


    /**
     * Caller must pass a non-null activity, since its class name and task ID are read here.
     */
    private ActivityRecord createRecord(Activity newActivity) {
        ActivityRecord record = new ActivityRecord();
        record.activityRef = new WeakReference<Activity>(newActivity);
        record.label = makeLabel(newActivity);
        record.taskId = newActivity.getTaskId();
        return record;
    }


    /**
     * Please use pushActivity and popActivity.
     */
    private ActivityRecord findRecord(Activity activity) {
        // Matches by identity (==), not equals, so only the same Activity object is found. Cleared
        // references are skipped, so a null argument never matches.
        for (ActivityRecord record : records) {
            Activity activityP = record.activityRef.get();
            if ((activityP != null) && (activityP == activity)) {
                return record;
            }
        }

        return null;
    }


    /**
     * Do not use outside of class.
     */
    private String makeLabel(Activity activity) {
        // The counter is static and never reset, so labels are unique within the process and show
        // push order, e.g. "0:com.pelberel.btssings.ui.page.main.ACMain".
        String result = "";
        result += instanceCounter++;
        result += ":";
        result += activity.getClass().getName();
        return result;
    }


    /**
     * Please use pushActivity and popActivity.
     */
    private boolean removeRecord(Activity activity) {
        // Removes only the first matching record. Returns false when the activity is not tracked,
        // including when its entry was already purged.
        Iterator<ActivityRecord> walk = records.iterator();
        while (walk.hasNext()) {
            ActivityRecord item = walk.next();
            Activity itemActivity = item.activityRef.get();
            if ((item.activityRef.get() != null) && (activity == itemActivity)) {
                walk.remove();
                return true;
            }
        }

        return false;
    }


    /**
     * Push the activity onto the activity stack of its task. A main activity
     * also becomes the current Activity.
     *
     * Returns true if it is the only tracked activity.
     */
    public final boolean pushActivity(Activity activity) {
        // Only ACMain becomes the current Activity; other activities leave it unchanged.
        if(activity instanceof ACMain) {
            setCurrentActivity(activity);
        } else if(activity instanceof ACPlay) {
            // The flag is set on push and cleared in popActivity, so each ACPlay push should be
            // paired with a pop.
            AppState.getInstance().playActivityOpen = true;
        }

        // Purging before adding makes the "only tracked" result count live activities only.
        // Pushing the same activity twice adds a second record.
        purgeDestroyed();
        addRecord(activity);

        return records.size() == 1;

    }


    /**
     * Pop activity from its activity stack.
     */
    public final boolean popActivity(Activity activity) {
        if(activity instanceof ACPlay) {
            AppState.getInstance().playActivityOpen = false;
        } else if (activity == currentActivity) {
            setCurrentActivity(null);
        }

        return removeRecord(activity);
    }


    /**
     * Finishes every tracked activity that is not already finishing and
     * clears the stack.
     */
    public void finishAll() {
        for (ActivityRecord record : records) {
            Activity activity = record.activityRef.get();
            // Activities already finishing are skipped, but their records are still dropped by the
            // clear below.
            if ((record.activityRef.get() != null) && (activity.isFinishing() == false)) {
                try {
                    activity.finishAffinity();
                } catch (Exception ex) {
                    // If finishAffinity throws, only this activity is finished, not the rest of
                    // its task.
                    activity.finish();
                }
            }
        }

        records.clear();
    }


// ----------------------------------------------------------------------
// accessors
// ----------------------------------------------------------------------
    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }

        return instance;
    }

    public boolean markHidden(Activity activity) {
        purgeDestroyed();

        boolean result = false;
        ActivityRecord record = findRecord(activity);
        if (record != null) {
            record.visible = false;
            result = true;
        }

        return result;
    }

    public boolean markVisible(Activity activity) {
        purgeDestroyed();

        boolean result = false;
        ActivityRecord record = findRecord(activity);
        if (record != null) {
            record.visible = true;
            result = true;
        }

        return result;
    }

    @SuppressLint("NewApi")
    private void purgeDestroyed() {
        // On API levels below 17 isDestroyed is unavailable, so only entries whose activity was
        // garbage collected are removed there. The lint suppression covers that guarded call.
        Iterator<ActivityRecord> walk = records.iterator();
        while (walk.hasNext()) {
            ActivityRecord item = walk.next();
            if ((item.activityRef.get() == null) ||
                    ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) &&
                            (item.activityRef.get().isDestroyed() == true))) {

                walk.remove();
            }
        }
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Integer[] getTaskIds() {
        purgeDestroyed();

        // The set removes duplicate IDs; the array order is whatever the HashSet yields, not push
        // order.
        Set<Integer> taskIds = new HashSet<Integer>();
        for (ActivityRecord activityRecord : records) {
            taskIds.add(activityRecord.taskId);
        }

        return taskIds.toArray(new Integer[0]);
    }



    /**
     * JSON-like listing of the activity labels of each task.
     */
    @Override
    public String toString() {
        purgeDestroyed();

        StringBuilder buf = new StringBuilder();

        // Each element is followed by a comma, e.g.
        // [{"taskId":5,"activityStack":["0:com.pelberel.btssings.ui.page.main.ACMain",]},]. Tasks
        // follow getTaskIds order; labels within a task follow push order.
        buf.append("[");
        for (Integer taskId : getTaskIds()) {
            buf.append("{");
            buf.append("\"taskId\":");
            buf.append(taskId);

            buf.append(",\"activityStack\":");
            buf.append("[");
            for (ActivityRecord record : recordsForTask(taskId)) {
                buf.append("\"");
                buf.append(record.label);
                buf.append("\",");
            }
            buf.append("]");

            buf.append("},");
        }
        buf.append("]");

        return buf.toString();
    }

    /**
     * Keeps the push order of records with this task ID; an unknown ID gives an empty list.
     */
    private ArrayList<ActivityRecord> recordsForTask(int taskIdToMatch) {
        ArrayList<ActivityRecord> result = new ArrayList<ActivityRecord>();

        for (ActivityRecord record : records) {
            if (record.taskId == taskIdToMatch) {
                result.add(record);
            }
        }

        return result;
    }

}
