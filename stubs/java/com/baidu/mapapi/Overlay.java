/*
 * Stand-in for the Baidu Map SDK's Overlay (1.x API) (a map renderer and service that can't run here; no registry
 * serves the SDK). The base of what a MapView holds.
 */
package com.baidu.mapapi;

public abstract class Overlay {
}
