package com.echo.holographlibrary;

/**
 * 流量环形图的一块（与饼图的一块相同）
 */
public class Slice extends PieSlice {
}
