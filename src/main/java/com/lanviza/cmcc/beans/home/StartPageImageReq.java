package com.lanviza.cmcc.beans.home;

import java.io.Serializable;

/**
 * 启动页请求Bean
 *
 */
public class StartPageImageReq implements Serializable {
}
