/*
 * Stand-in for XCL-Charts' XEnum (a chart library that no registry serves). The styles that its callers choose.
 */
package org.xclcharts.renderer;

public class XEnum {

    public enum AxisLineStyle {
        NONE, CAP
    }

    public enum BarStyle {
        FILL, OUTLINE
    }

    public enum BarCenterStyle {
        SPACE, TICKMARKS
    }
}
