/*
 * Declares a JFMallActivity subclass that adds no members.
 */
package com.valvalio.ech.jfmall.product;

import com.valvalio.ech.jfmall.JFMallActivity;

public class SubjectActivity extends JFMallActivity {
}
