/*
 * Runnable that records its last start time in wall-clock milliseconds before calling animateStep
 * on its CarOverlay. Because the time is set first, it marks the attempt even if the step throws.
 * Any Throwable is printed, so nothing escapes run.
 */
package com.qualerel.cardriver.activities.journey_new.view;

class RefreshTask implements Runnable {

    long lastRunTime;
    final CarOverlay callback;

    RefreshTask(CarOverlay callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            lastRunTime = System.currentTimeMillis();
            callback.animateStep();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}
