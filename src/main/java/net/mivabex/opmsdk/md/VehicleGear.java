/*
 * Four gear constants, P, R, N and D, carrying no data.
 */
package net.mivabex.opmsdk.md;

public enum VehicleGear {
    P, R, N, D
}
