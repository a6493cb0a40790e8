/*
 * Stand-in for the Baidu Map SDK's MKGeneralListener (1.x API) (a map renderer and service that can't run here; no registry
 * serves the SDK). The tree hands in none, so it has no callbacks.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
}
