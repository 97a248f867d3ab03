package work.constraints;

import android.content.Context;

import controllers.ConstraintController;
import controllers.ConstraintListener;
import controllers.NetworkController;
import controllers.StorageNotLowController;
import controllers.TrackedConstraintController;
import executor.TaskExecutor;
import logging.Logger;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Tracks work constraints through a set of {@link ConstraintController}s
 * and listens to their changes.
 */
public final class WorkConstraintsTracker implements ConstraintListener {

    public static final String TAG = Logger.createTag("WorkConstraintsTracker");
    public final ConstraintController[] controllers;
    public final ConstraintsCallback callback;
    public final Object lock;

    public WorkConstraintsTracker(
            Context context,
            TaskExecutor taskExecutor,
            ConstraintsCallback callback) {

        // The controllers get the application context, so they do not hold on to the caller's
        // context beyond its lifetime.
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        // Controllers are checked in this order, so the first matching one here is the one named
        // in the debug log.
        controllers = new ConstraintController[]{
                new TrackedConstraintController(appContext, taskExecutor, 0),
                new TrackedConstraintController(appContext, taskExecutor, 1),
                new TrackedConstraintController(appContext, taskExecutor, 4),
                new TrackedConstraintController(appContext, taskExecutor, 2),
                new TrackedConstraintController(appContext, taskExecutor, 3),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkController(appContext, taskExecutor)
        };
        lock = new Object();
    }

    /**
     * Checks if constraints are met or not for a given {@code workId}.
     *
     * @param workId Work spec id for checking.
     * @return True if constraints are met for the {@code workId}.
     */
    public final boolean areConstraintsMet(String workId) {

        // reportMetWork calls this while holding the same lock; Java monitors are reentrant, so
        // the nested lock does not deadlock.
        synchronized (lock) {

            for (ConstraintController controller : controllers) {
                Object currentValue = controller.currentValue;
                // A controller with no current value yet never blocks work. Work is blocked only
                // when the controller both constrains its current value and tracks this id.
                if (currentValue != null && controller.isConstrained(currentValue)
                        && controller.matchingWorkSpecIds.contains(workId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Reports the {@code workSpecId}s whose constraints are met to the callback.
     *
     * @param workSpecIds           A list of {@code workSpecId}s.
     */
    public final void reportMetWork(ArrayList workSpecIds) {

        synchronized (lock) {
            ArrayList<String> metWorkItems = new ArrayList<>();

            for (String workSpecId : (ArrayList<String>) workSpecIds) {
                if (areConstraintsMet(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    metWorkItems.add(workSpecId);
                }
            }
            // With a null callback the met list is still computed, then dropped.
            if (callback != null) {
                callback.onConstraintsMet(metWorkItems);
            }
        }
    }

    /**
     * Replaces the work tracked by all {@link ConstraintController}s.
     *
     * @param workSpecs The work specs to monitor constraints for.
     */
    public final void replaceWork(Collection workSpecs) {

        synchronized (lock) {
            // Three passes: detach this listener from every controller, give every controller the
            // new work, then reattach. No controller is listened to while others still hold the
            // old work set.
            for (ConstraintController controller : controllers) {
                if (controller.listener != null) {
                    controller.listener = null;
                    controller.updateListener(null, controller.currentValue);
                }
            }
            for (ConstraintController controller : controllers) {
                controller.replace(workSpecs);
            }
            for (ConstraintController controller : controllers) {
                if (controller.listener != this) {
                    controller.listener = this;
                    controller.updateListener(this, controller.currentValue);
                }
            }
        }
    }

    /**
     * Clears the tracked work of all controllers.
     */
    public final void reset() {

        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // Only controllers that track some work are cleared and removed from their
                // tracker. Empty ones are left untouched.
                if (!controller.matchingWorkSpecIds.isEmpty()) {
                    controller.matchingWorkSpecIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}
