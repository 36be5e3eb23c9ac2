package com.valtabex.qq.normalschooleducation.constants;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, in the order they were created. finishAllAct finishes only these: an activity
 * started just before the call is not created yet, so it stays open (see FirstPresenter).
 */
public class AllActivitiesHolder {
    /**
     * Holds strong references; a screen stays here until removeAct or finishAllAct drops it.
     */
    private static final List<Activity> mActivities = new ArrayList<>();

    public static void addAct(Activity activity) {
        mActivities.add(activity);
    }

    public static void removeAct(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * The screen created last that is still open.
     */
    public static Activity getCurrentActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public static void finishAllAct() {
        // Loops over a copy so removeAct, reached from onDestroy, cannot change the list mid-loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared now because onDestroy comes later; its removeAct then finds nothing and does
        // nothing.
        mActivities.clear();
    }
}
