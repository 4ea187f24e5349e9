// Stand-in for the AMap map SDK (renderer): a 3D junction overlay held in memory; nothing is drawn.
package com.amap.api.maps.model;

public class CrossOverlay {
    private final CrossOverlayOptions options;
    private byte[] data;
    private boolean visible = true;

    public CrossOverlay(CrossOverlayOptions options) {
        this.options = options;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        visible = false;
        data = null;
    }
}
