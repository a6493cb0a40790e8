/*
 * Stand-in for XCL-Charts' IFormatterDoubleCallBack (a chart library that no registry serves).
 */
package org.xclcharts.common;

public interface IFormatterDoubleCallBack {

    String doubleFormatter(Double value);
}
