/*
 * A raw ArrayList subclass that adds no fields or methods of its own.
 */
package com.testin.agent.collect;

import java.util.ArrayList;

public class TrackedList extends ArrayList {
}
