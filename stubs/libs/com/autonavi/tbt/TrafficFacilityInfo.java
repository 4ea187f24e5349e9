// Stand-in for the AMap navigation SDK (remote service): a traffic facility on the route (none are reported here).
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
