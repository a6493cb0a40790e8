package com.valvalio.ech.jfmall;

/**
 * 自动生成类
 */

public final class R {
}
