/*
 * Wraps one boolean execute flag, given at construction and publicly writable.
 */
package com.pririvel.seller.event;

public class DistributionExecEvent {
    public boolean execute;

    public DistributionExecEvent (boolean execute) {
        this.execute = execute;
    }
}
