/*
 * Stand-in for XCL-Charts' IFormatterTextCallBack (a chart library that no registry serves).
 */
package org.xclcharts.common;

public interface IFormatterTextCallBack {

    String textFormatter(String value);
}
