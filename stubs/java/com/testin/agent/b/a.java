/*
 * Stand-in for the Testin crash-report agent's core (com.testin.agent.b.a, an outside SDK that no
 * registry serves and whose service can't be reached here): the partial agent in src/main/java only
 * creates one. It reports nothing.
 */
package com.testin.agent.b;

public class a {
}
