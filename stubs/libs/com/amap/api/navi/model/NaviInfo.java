// Stand-in for the AMap navigation SDK (remote service): guidance at the car's place on the route.
package com.amap.api.navi.model;

public class NaviInfo {
    private final int curStep;
    private final int curStepRetainDistance;
    private final int pathRetainDistance;
    private final int pathRetainTime;
    private final String nextRoadName;

    public NaviInfo(int curStep, int curStepRetainDistance, int pathRetainDistance, int pathRetainTime, String nextRoadName) {
        this.curStep = curStep;
        this.curStepRetainDistance = curStepRetainDistance;
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
        this.nextRoadName = nextRoadName;
    }

    public int getCurStep() {
        return curStep;
    }

    /** Metres to the end of the current step. */
    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    /** Seconds. */
    public int getPathRetainTime() {
        return pathRetainTime;
    }

    /** Straight legs only: always 9, AMap's "go straight" icon. */
    public int getIconType() {
        return 9;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }
}
