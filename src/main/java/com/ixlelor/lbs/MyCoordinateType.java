/*
 * Coordinate system types with fixed numeric ids, which requestConvert sends as the from and to
 * values.
 */
package com.ixlelor.lbs;

public enum MyCoordinateType {
    WGS84(1), WGS84_M(2), GCJ02(3), GCJ02_M(4), BD09LL(5), BD09_M(6), MAPBAR(7), _51DITU(8);

    int id;

    private MyCoordinateType(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }
}
