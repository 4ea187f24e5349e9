/*
 * Closes the journey route screen when the Rx stream delivers the string "back2"; any other string
 * is ignored.
 */
package com.qualerel.cardriver.activities.journey;

import io.reactivex.functions.Consumer;

class BackCommandConsumer implements Consumer<String> {

    final JourneyRouteDrawActivity activity;

    BackCommandConsumer(JourneyRouteDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String s) throws Exception {
        if (s.equals("back2")) {
            activity.finish();
        }
    }

}
