/*
 * A raw HashMap subclass that adds no members, so its keys and values are untyped.
 */
package com.testin.agent.a;

import java.util.HashMap;

public class a extends HashMap {
}
