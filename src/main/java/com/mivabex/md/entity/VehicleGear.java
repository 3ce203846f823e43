/*
 * The vehicle gears; status frames map byte codes 0 to 3 onto N, D, R and P.
 */
package com.mivabex.md.entity;

public enum VehicleGear {
    N, D, R, P
}
