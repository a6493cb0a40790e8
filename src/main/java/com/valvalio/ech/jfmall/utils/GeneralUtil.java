package com.valvalio.ech.jfmall.utils;

/**
 * The older screens' name for {@link com.valvalio.ech.jfmall.ipu.util.GeneralUtil}.
 */
public class GeneralUtil extends com.valvalio.ech.jfmall.ipu.util.GeneralUtil {
}
