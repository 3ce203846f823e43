package com.jalrator.android.framework.data;

/**
 * Marker of the *Miners interfaces: ZData.getFactory turns one into a proxy whose methods return
 * DataMiners (DataMinerInvocationHandler).
 */
public interface MinerFactory {
}
