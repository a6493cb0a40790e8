/*
 * Stand-in for XCL-Charts' PlotLegend (a chart library that no registry serves).
 */
package org.xclcharts.renderer.plot;

public class PlotLegend {

    public boolean visible = true;

    public void hide() {
        visible = false;
    }
}
