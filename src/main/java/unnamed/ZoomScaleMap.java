/*
 * Maps zoom levels 5 to 17 to a value that doubles with each lower level, so 17 maps to 600, 16 to
 * 1200 and 5 to 2457600.
 */
package unnamed;

import java.util.HashMap;

public final class ZoomScaleMap extends HashMap<Integer, Double> {

    public ZoomScaleMap() {
        this.put(17, 600d);
        this.put(16, 1200d);
        this.put(15, 2400d);
        this.put(14, 4800d);
        this.put(13, 9600d);
        this.put(12, 19200d);
        this.put(11, 38400d);
        this.put(10, 76800d);
        this.put(9, 153600d);
        this.put(8, 307200d);
        this.put(7, 614400d);
        this.put(6, 1228800d);
        // Levels outside 5 to 17 have no entry, so get returns null for them.
        this.put(5, 2457600d);
    }

}
